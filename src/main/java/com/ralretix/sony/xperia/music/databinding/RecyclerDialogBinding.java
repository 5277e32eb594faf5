/*
 * Exposes the views of a dialog layout as public final fields: a RecyclerView, a RelativeLayout
 * named toolbar, an image view and a text view; it declares no bound variables.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDialogBinding extends ViewDataBinding {

    public final TextView actionDone;

    public final ImageView imageBack;

    public final RecyclerView recyclerContent;

    public final RelativeLayout toolbar;

    /**
     * Stores views a subclass has already located from the inflated layout.
     */
    protected RecyclerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionDone
        , ImageView imageBack
        , RecyclerView recyclerContent
        , RelativeLayout toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDone = actionDone;
        this.imageBack = imageBack;
        this.recyclerContent = recyclerContent;
        this.toolbar = toolbar;
    }
}
