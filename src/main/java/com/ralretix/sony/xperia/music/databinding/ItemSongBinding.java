package com.ralretix.sony.xperia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

/**
 * Binding for one song row. Unlike the player screen, it carries a Song variable whose title and
 * artist are written into the two text views.
 */
public abstract class ItemSongBinding extends ViewDataBinding {
    public final ImageView image;
    public final ImageView imagePlaying;
    public final ImageView imageSetting;
    public final AppCompatTextView textArtist;
    public final AppCompatTextView textTitle;

    /**
     * Holds the last value passed to setSong, which may be null; the Impl then writes null to both
     * text views.
     */
    protected Song mSong;

    /**
     * Inflates the layout and creates its binding with the default binding component.
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view of the inflated layout.
     * @param attachToRoot Whether the binding root should be attached to root
     *                     upon creation.
     * @return An instance of the binding
     */
    public static ItemSongBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // Uses the default component so app-wide binding adapters also apply to list rows.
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
    public static ItemSongBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean add, Object bindingComponent) {
        // The cast relies on R.layout.item_song inflating to this binding type.
        return (ItemSongBinding) inflateInternal(inflater,
                R.layout.item_song, root, add, bindingComponent);
    }

    /**
     * Setting a song schedules a rebind instead of updating the views at once. Call
     * executePendingBindings when a row must show its data before it is measured.
     */
    public abstract void setSong(Song song);

    /**
     * Order is image, imagePlaying, imageSetting, textArtist, textTitle; the Impl passes its views
     * in exactly this order.
     */
    protected ItemSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView image, ImageView imagePlaying,
                              ImageView imageSetting, AppCompatTextView textArtist,
                              AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imagePlaying = imagePlaying;
        this.imageSetting = imageSetting;
        this.textArtist = textArtist;
        this.textTitle = textTitle;
    }
}
