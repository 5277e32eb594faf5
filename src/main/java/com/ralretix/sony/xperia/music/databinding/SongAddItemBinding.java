/*
 * Declares a binding of a Song to a row used for picking songs, with a CheckBox, a cover image and
 * title and artist text views. mSong holds the bound song, and subclasses set it through setSong.
 * Both static inflate methods inflate R.layout.item_song_add_to_playlist, and the three-argument
 * form passes the default component on. The checkbox has no bound state here, so its checked value
 * is not set by this class.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

public abstract class SongAddItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textArtist;

  /**
   * May be null; the subclass reads the title and artist from it during a binding pass.
   */
  protected Song mSong;

  protected SongAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView image, AppCompatTextView textTitle,
      AppCompatTextView textArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.image = image;
    this.textTitle = textTitle;
    this.textArtist = textArtist;
  }

  /**
   * Implementations must store the song and request a rebind, since the text is written only in
   * the binding pass.
   */
  public abstract void setSong(@Nullable Song song);

  @NonNull
  public static SongAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SongAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_song_add_to_playlist, root, attachToRoot, component);
  }
}
