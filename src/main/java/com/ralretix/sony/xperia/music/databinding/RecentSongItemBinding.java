/*
 * Declares a binding of a Song to a recently played row with cover, playing-indicator and settings
 * images plus title and artist text views. mSong holds the bound song, and subclasses set it
 * through setSong. Both static inflate methods inflate R.layout.item_recently_song, and the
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

import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

public abstract class RecentSongItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlaying;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textArtist;

  /**
   * May be null; the subclass's binding pass reads the title and artist from it.
   */
  protected Song mSong;

  protected RecentSongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imagePlaying, ImageView imageSetting, AppCompatTextView textTitle,
      AppCompatTextView textArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imagePlaying = imagePlaying;
    this.imageSetting = imageSetting;
    this.textTitle = textTitle;
    this.textArtist = textArtist;
  }

  /**
   * Implementations store the song and schedule a rebind, because the text views change only
   * during the binding pass.
   */
  public abstract void setSong(@Nullable Song song);

  @NonNull
  public static RecentSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recently_song, root, attachToRoot, component);
  }
}
