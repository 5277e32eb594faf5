/*
 * Declares a binding of a Playlist to a playlist row with an image, a settings image and title and
 * song-count text views. mPlaylist holds the bound value, and subclasses store it through
 * setPlaylist. The two static inflate methods both inflate R.layout.item_playlist; the
 * three-argument form passes the default binding component on to the four-argument form.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Playlist;
import com.ralretix.sony.xperia.music.R;

public abstract class PlaylistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final AppCompatTextView textNumberSong;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * May be null; the subclass reads it during its binding pass to fill the two text views.
   */
  protected Playlist mPlaylist;

  protected PlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imageSetting, AppCompatTextView textNumberSong,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageSetting = imageSetting;
    this.textNumberSong = textNumberSong;
    this.textTitle = textTitle;
  }

  /**
   * Implementations must store the value and schedule a rebind, since the text views are only
   * updated in the binding pass.
   */
  public abstract void setPlaylist(@Nullable Playlist playlist);

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is attached to root only when attachToRoot is true; a RecyclerView adapter would
    // usually pass false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
  }
}
