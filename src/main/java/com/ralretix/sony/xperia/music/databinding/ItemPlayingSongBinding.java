/*
 * Binding for a song row in the playing list: holds three images, title, artist and duration text
 * views and the Song variable that fills the texts, with static inflate methods that build
 * R.layout.item_playing_song and its binding together. The concrete subclass supplies setSong and
 * the bind logic.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

public abstract class ItemPlayingSongBinding extends ViewDataBinding {

    public final ImageView image;

    public final ImageView imagePlaying;

    public final ImageView imageSwipe;

    public final TextView textArtist;

    public final TextView textDuration;

    public final TextView textTitle;

    /**
     * Last song passed to setSong; read by the subclass on each bind and may be null.
     */
    protected Song mSong;

    protected ItemPlayingSongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , ImageView imagePlaying
        , ImageView imageSwipe
        , TextView textArtist
        , TextView textDuration
        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imagePlaying = imagePlaying;
        this.imageSwipe = imageSwipe;
        this.textArtist = textArtist;
        this.textDuration = textDuration;
        this.textTitle = textTitle;
    }

    public abstract void setSong(@Nullable Song song);

    @NonNull
    public static ItemPlayingSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlayingSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout via ViewDataBinding.inflateInternal, attaching it to root only if
        // attachToRoot is true, and returns the new binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_playing_song, root, attachToRoot, component);
    }
}
