package com.ralretix.sony.xperia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretix.sony.xperia.music.R;

/**
 * Binding for R.layout.item_title_search, exposing its single TextView.
 */
public abstract class ItemTitleSearchBinding extends ViewDataBinding {
    public final TextView textTitle;

    /**
     * Inflates the layout and creates its binding with the default binding component.
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view of the inflated layout.
     * @param attachToRoot Whether the binding root should be attached to root
     *                     upon creation.
     * @return An instance of the binding
     */
    public static ItemTitleSearchBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        // Uses the default component so app-wide binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and creates its binding with the given binding component.
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view of the inflated layout.
     * @param add Whether to add the binding root view to the given root.
     * @param bindingComponent The binding component to use with this binding.
     * @return An instance of the binding
     */
    @Deprecated
    public static ItemTitleSearchBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean add, Object bindingComponent) {
        // The cast holds only while R.layout.item_title_search inflates to this binding type.
        return (ItemTitleSearchBinding) inflateInternal(inflater,
                R.layout.item_title_search, root, add, bindingComponent);
    }

    /**
     * textTitle is set once here. No variable exists, so callers write its text directly.
     */
    protected ItemTitleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
    }
}
