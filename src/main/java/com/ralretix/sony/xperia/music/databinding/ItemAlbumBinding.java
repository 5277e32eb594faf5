package com.ralretix.sony.xperia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Album;
import com.ralretix.sony.xperia.music.R;

/**
 * Binding for one album card, with an Album variable whose text the Impl writes into name and
 * artist.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {
    public final ImageView imageAlbum;
    public final AppCompatTextView name;
    public final AppCompatTextView artist;

    /**
     * Holds the last value passed to setAlbum, which may be null.
     */
    protected Album mAlbum;

    /**
     * Inflates the layout and creates its binding with the default binding component.
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view of the inflated layout.
     * @param attachToRoot Whether the binding root should be attached to root
     *                     upon creation.
     * @return An instance of the binding
     */
    public static ItemAlbumBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        // Uses the default component so app-wide binding adapters apply to album rows.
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
    public static ItemAlbumBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean add, Object bindingComponent) {
        // The cast relies on R.layout.item_album inflating to this binding type.
        return (ItemAlbumBinding) inflateInternal(inflater,
                R.layout.item_album, root, add, bindingComponent);
    }

    /**
     * Schedules a rebind instead of writing at once; executePendingBindings forces it before a row
     * is measured.
     */
    public abstract void setAlbum(Album album);

    /**
     * Order is imageAlbum, name, artist; the Impl passes slots 3, 2 and 1 in that order.
     */
    protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imageAlbum, AppCompatTextView name,
                               AppCompatTextView artist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAlbum = imageAlbum;
        this.name = name;
        this.artist = artist;
    }
}
