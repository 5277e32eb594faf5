/*
 * Holds the views of a playlist detail screen: back, delete, playlist and shuffle images, an
 * action ConstraintLayout, a shuffle row, a content RecyclerView, and title and song-count
 * TextViews. Every field is final and is assigned once in the constructor in parameter order. The
 * class declares no binding variables, so the text, image and list content of these views is not
 * set by this class.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaylistDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonShuffle;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imagePlaylist;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final LinearLayout llShuffle;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final TextView textNumberSong;

  @NonNull
  public final TextView textTitle;

  /**
   * View arguments must arrive in the declared field order, and the subclass has to map each one
   * from its slot beforehand.
   */
  protected PlaylistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonShuffle, ImageView imageBack, ImageView imageDelete, ImageView imagePlaylist,
      ConstraintLayout layoutAction, LinearLayout llShuffle, RecyclerView recyclerContent,
      TextView textNumberSong, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShuffle = buttonShuffle;
    this.imageBack = imageBack;
    this.imageDelete = imageDelete;
    this.imagePlaylist = imagePlaylist;
    this.layoutAction = layoutAction;
    this.llShuffle = llShuffle;
    this.recyclerContent = recyclerContent;
    this.textNumberSong = textNumberSong;
    this.textTitle = textTitle;
  }
}
