/*
 * Binds a Song's title and artist to a song-picking row with a checkbox. setSong stores the song,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock, then writes both text views whenever either bit is set. The
 * checkbox and image are found by ID in slots 3 and 4, and the two text views by their binding
 * tags in slots 1 and 2.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

public class SongAddItemBindingImpl extends SongAddItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the checkbox and the image are mapped by ID; the text views in slots 1 and 2 are
    // located by tag.
    sViewsWithIds.put(R.id.checkbox, 3);
    sViewsWithIds.put(R.id.image, 4);
  }

  /**
   * Bit 0x1 is the song and bit 0x2 is a full invalidate; -1 sets both until the first pass.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SongAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SongAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes textTitle and slot 1 becomes textArtist, following the parent's parameter
    // order.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[3]
        , (ImageView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    // set the parent tag of this binding
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The tags that mapBindings used to find the text views are cleared, as the root's is.
    this.textTitle.setTag(null);
    this.textArtist.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 alone is enough because executeBindings tests against the mask 0x3.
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
  public void setSong(@Nullable Song Song) {
    this.mSong = Song;
    synchronized(this) {
      // OR keeps any pending invalidate bit instead of replacing it.
      mDirtyFlags |= 0x1L;
    }
    // binding id of the song variable
    notifyPropertyChanged(com.ralretix.sony.xperia.music.BR.song);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and zeroing the flags under the lock means a setSong during this pass queues
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String songGetTitle = null;
    java.lang.String songGetArtistName = null;
    com.elroren.musicplayer.core.data.model.Song song = mSong;

    if ((dirtyFlags & 0x3L) != 0) {
      // read song != null
      // With a null song both strings stay null, which clears a reused row instead of leaving
      // stale text.
      if (song != null) {
        // read song.getTitle()
        songGetTitle = song.getTitle();
        // read song.getArtistName()
        songGetArtistName = song.getArtistName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Both views are written whenever either dirty bit was set, so the title and the artist
      // always refresh together.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, songGetTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textArtist, songGetArtistName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts only the song variable id and routes it through setSong; a non-Song value fails the
    // cast.
    if (com.ralretix.sony.xperia.music.BR.song == variableId) {
      setSong((com.elroren.musicplayer.core.data.model.Song) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
