/*
 * Holds four views of a search layout, an EditText, an ImageView, a RelativeLayout container and a
 * recycler list, as final fields. SearchBindingImpl assigns them once through the protected
 * constructor from its bindings array.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
    public final EditText editSearch;
    public final ImageView ivSearch;
    public final RelativeLayout layoutSearch;
    public final RecyclerView recyclerContent;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            EditText editSearch, ImageView ivSearch,
                            RelativeLayout layoutSearch, RecyclerView recyclerContent) {
        // The parent receives the component, root and observed-field count before the view fields
        // are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.ivSearch = ivSearch;
        this.layoutSearch = layoutSearch;
        this.recyclerContent = recyclerContent;
    }
}
