/*
 * Lets a drawer listener be written as an anonymous subclass that overrides one callback. Each of
 * the four callbacks has an empty body.
 */
package com.ralretix.sony.xperia.music.views

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A DrawerLayout.DrawerListener whose callbacks do nothing, so a listener overrides only the ones
 * it needs.
 */
abstract class DrawerListenerAdapter : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {}

    override fun onDrawerClosed(drawerView: View) {}

    override fun onDrawerStateChanged(newState: Int) {}
}
