/*
 * Binding for a genre list item: holds its image view and two text views, carries the Genre
 * variable that fills the texts, and offers static inflate methods that create the layout and its
 * binding in one call. The concrete subclass supplies setGenre and the binding logic.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Genre;
import com.ralretix.sony.xperia.music.R;

public abstract class ItemGenreBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final AppCompatTextView countText;

    public final AppCompatTextView titleText;

    /**
     * Last genre passed to setGenre; read by the subclass when a bind runs and may be null.
     */
    protected Genre mGenre;

    protected ItemGenreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , AppCompatTextView countText
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.countText = countText;
        this.titleText = titleText;
    }

    public abstract void setGenre(@Nullable Genre genre);

    @NonNull
    public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.item_genre through ViewDataBinding and returns the binding created for
     * that layout.
     */
    @NonNull
    @Deprecated
    public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_genre, root, attachToRoot, component);
    }
}
