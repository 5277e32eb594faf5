/*
 * Extension helpers the flow tests share: drawer navigation, finding the fragment now on screen,
 * tapping popup items and seeding stored playlists. Each step ends in TestHost.settle, so the
 * app's posted work has run before the caller asserts.
 */
package com.ralretix.sony.xperia.music

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.google.android.material.navigation.NavigationView
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowPopupMenu

/** Steps the flow tests share: a user's taps and the stored data they start from. */

/** Opens the drawer, taps the item and lets the drawer close, as a user does. */
fun MainActivity.pickDrawerItem(id: Int) {
    val nav = findViewById<NavigationView>(R.id.nav_view)
    val drawer = nav.parent as DrawerLayout
    // Opened without animation, so the drawer is visible at once and its menu item can be
    // performed.
    drawer.openDrawer(GravityCompat.START, false)
    nav.menu.performIdentifierAction(id, 0)
    // Robolectric draws no frames, so the drawer's closing slide is stepped here as each frame would.
    TestHost.settle { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) }
    // A plain settle after the drawer shuts lets the screen the item chose load.
    TestHost.settle()
}

/** The resumed fragment of type [F] whose view is on screen, once there is one. */
inline fun <reified F : Fragment> MainActivity.shown(crossinline pick: (F) -> Boolean = { true }): F {
    val find = {
        supportFragmentManager.fragments.filterIsInstance<F>()
            .lastOrNull { it.isResumed && it.view?.isAttachedToWindow == true && pick(it) }
    }
    TestHost.settle { find() != null }
    // Waits up to 600 settle rounds; if none appears, the test fails with the type's name.
    return find() ?: throw AssertionError("no ${F::class.java.simpleName} shown")
}

/** Clicks an item of the popup menu the last tap opened. */
fun clickMenuItem(id: Int) {
    ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(id, 0)
    TestHost.settle()
}

fun mediaSongs() = GlobalContext.get().get<SongRepository>().getSongs()

/** Stores a playlist named [name] with the first [count] songs of the media store; its id. */
fun storePlaylist(name: String, count: Int): Long {
    val repository = GlobalContext.get().get<PlaylistRepository>()
    val id = repository.createPlaylist(name)
    // Songs are added in the repository's order, so a count of 3 stores its first three songs.
    repository.addSongs(mediaSongs().take(count), id)
    return id
}
