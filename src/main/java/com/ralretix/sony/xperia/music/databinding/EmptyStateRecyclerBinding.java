/*
 * Holds three views of a layout, a linear container, a recycler list and a text view, as final
 * fields. The protected constructor sets them once, and EmptyStateRecyclerBindingImpl supplies
 * them from its bindings array.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyStateRecyclerBinding extends ViewDataBinding {
    public final LinearLayout emptyStateLayout;
    public final RecyclerView recyclerContent;
    public final TextView textEmpty;

    /**
     * Argument order must match the Impl's call. The Impl passes bindings slots 2, 1 and 3 for
     * these three views.
     */
    protected EmptyStateRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout emptyStateLayout, RecyclerView recyclerContent,
                                        TextView textEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateLayout = emptyStateLayout;
        this.recyclerContent = recyclerContent;
        this.textEmpty = textEmpty;
    }
}
