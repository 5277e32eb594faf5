/*
 * Binding for an artist list item: holds its image view and two text views, carries the Artist
 * variable that drives them, and offers static inflate methods that create the layout and its
 * binding in one call. The concrete subclass supplies setArtist and the binding logic.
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

import com.elroren.musicplayer.core.data.model.Artist;
import com.ralretix.sony.xperia.music.R;

public abstract class ItemArtistBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView countText;

    /**
     * Last artist passed to setArtist; read by the subclass when a bind runs and may be null.
     */
    protected Artist mArtist;

    protected ItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , AppCompatTextView titleText
        , AppCompatTextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.countText = countText;
    }

    public abstract void setArtist(@Nullable Artist artist);

    @NonNull
    public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.item_artist through ViewDataBinding, attaching to root only when
     * attachToRoot is true, and returns the binding created for that layout.
     */
    @NonNull
    @Deprecated
    public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_artist, root, attachToRoot, component);
    }
}
