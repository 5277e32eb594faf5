/*
 * Exposes the views of the app bar layout: the app bar, its toolbar and the nested binding of the
 * included main content layout, each set once by the subclass constructor.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarMainBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ContentMainBinding contentMain;

    public final Toolbar toolbar;

    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ContentMainBinding contentMain
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentMain = contentMain;
        this.toolbar = toolbar;
    }
}
