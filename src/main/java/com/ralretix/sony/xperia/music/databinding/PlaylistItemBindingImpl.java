/*
 * Binds a Playlist to a playlist row, writing its name and a formatted song count into two text
 * views. setPlaylist stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, then updates both text
 * views whenever either bit is set. setVariable sends the playlist binding id to setPlaylist and
 * rejects every other id.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Playlist;
import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

import java.util.List;

public class PlaylistItemBindingImpl extends PlaylistItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the two image views are found by ID, in slots 3 and 4; slots 1 and 2, the title and
    // count text views, are not in this table, so mapBindings has to find them by their binding
    // tags.
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.imageSetting, 4);
  }

  /**
   * Bit 0x1 marks a changed playlist and bit 0x2 marks a full invalidate; the initial -1 sets
   * both, along with every other bit.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public PlaylistItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root in slot 0, the two tagged text views in slots 1 and 2, and the two
    // ID-mapped images in slots 3 and 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    // set the parent tag of this binding
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The two text views carried binding tags for mapBindings, so their tags are cleared here
    // along with the root's.
    this.textNumberSong.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses 0x2 rather than 0x1 so that a full invalidate can be told apart from a playlist
      // change; executeBindings masks with 0x3, so it treats both the same.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPlaylist(@Nullable Playlist Playlist) {
    this.mPlaylist = Playlist;
    synchronized(this) {
      // OR keeps any full-invalidate bit that is already pending instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    // binding id of the playlist variable
    notifyPropertyChanged(com.ralretix.sony.xperia.music.BR.playlist);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing the flags under the lock means a setPlaylist that runs during this
    // pass sets a fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Playlist playlist = mPlaylist;
    List<Song> playlistGetSongs = null;
    java.lang.String localTextNumberSong = null;
    java.lang.String localTextTitle;

    // Mask 0x3 covers both the playlist bit and the invalidate bit, so the text is recomputed for
    // either.
    if ((dirtyFlags & 0x3L) != 0) {
      if (playlist != null) {
        // read playlist.getSongs()
        playlistGetSongs = playlist.getSongs();
        // read playlist.getName()
        localTextTitle = playlist.getName();
      } else {
        localTextTitle = null;
      }
      // A null playlist or a null song list counts as 0 songs; a playlist holding 12 songs passes
      // 12 as the format argument.
      int songCount = playlistGetSongs != null ? playlistGetSongs.size() : 0;
      // The count string is built even when the playlist is null, so a null playlist shows a zero
      // count instead of blank text, while the title is set to null.
      localTextNumberSong = textNumberSong.getResources().getString(R.string.number_song, songCount);
    } else {
      localTextTitle = null;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNumberSong, localTextNumberSong);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, localTextTitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Matches the playlist variable id and routes it through setPlaylist so that the dirty bit and
    // the rebind are handled; a value of another type fails the cast.
    if (com.ralretix.sony.xperia.music.BR.playlist == variableId) {
      setPlaylist((com.elroren.musicplayer.core.data.model.Playlist) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
