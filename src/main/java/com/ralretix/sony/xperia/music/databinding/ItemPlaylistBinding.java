/*
 * Binding for a playlist item: holds an image view, title and count text views and a
 * RelativeLayout, plus the Playlist variable that fills the texts. The concrete subclass supplies
 * setPlaylist and the bind logic.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Playlist;

public abstract class ItemPlaylistBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final AppCompatTextView countText;

    public final AppCompatTextView titleText;

    public final RelativeLayout layout;

    /**
     * Last playlist passed to setPlaylist; read by the subclass on each bind and may be null.
     */
    protected Playlist mPlaylist;

    protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , AppCompatTextView countText
        , AppCompatTextView titleText
        , RelativeLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.countText = countText;
        this.titleText = titleText;
        this.layout = layout;
    }

    public abstract void setPlaylist(@Nullable Playlist playlist);
}
