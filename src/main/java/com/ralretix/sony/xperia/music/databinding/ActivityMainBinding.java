/*
 * Exposes the views of the main activity layout as public final fields: the nested binding of the
 * included app bar, the navigation view and the custom blur drawer layout.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final AppBarMainBinding appBarMain;

    public final NavigationView navigationView;

    public final com.ralretix.sony.xperia.music.views.BlurDrawerLayout drawerLayout;

    /**
     * Fields are set once here from views a subclass has already located; the base constructor
     * takes the root view and the count of observed local fields.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarMainBinding appBarMain
        , com.ralretix.sony.xperia.music.views.BlurDrawerLayout drawerLayout
        , NavigationView navigationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
