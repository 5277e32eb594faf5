/*
 * Holds a layout's recycler list and a LinearLayout named textAction as final fields.
 * PlaylistBindingImpl sets them once through the protected constructor.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaylistBinding extends ViewDataBinding {
    public final RecyclerView recyclerPlaylist;
    public final LinearLayout textAction;

    protected PlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView recyclerPlaylist, LinearLayout textAction) {
        // The parent keeps the root and component, and the Impl passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerPlaylist = recyclerPlaylist;
        this.textAction = textAction;
    }
}
