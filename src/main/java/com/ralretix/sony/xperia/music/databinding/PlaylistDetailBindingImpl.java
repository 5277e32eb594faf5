/*
 * Builds a PlaylistDetailBinding from an inflated view tree. mapBindings fills a ten-slot array,
 * with the LinearLayout root in slot 0 and the nine IDs from the static table in slots 1 to 9. The
 * private constructor casts those slots into the parent's fields in parameter order and then calls
 * invalidateAll. No variables are bound, so a binding pass only resets the dirty flag to zero.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretix.sony.xperia.music.R;

public class PlaylistDetailBindingImpl extends PlaylistDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow the table below; for example imageBack is slot 1 and buttonShuffle is slot
   * 8, so the constructor passes slot 8 first because buttonShuffle is the first view parameter.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageBack, 1);
    sViewsWithIds.put(R.id.imageDelete, 2);
    sViewsWithIds.put(R.id.layoutAction, 3);
    sViewsWithIds.put(R.id.imagePlaylist, 4);
    sViewsWithIds.put(R.id.textTitle, 5);
    sViewsWithIds.put(R.id.textNumberSong, 6);
    sViewsWithIds.put(R.id.llShuffle, 7);
    sViewsWithIds.put(R.id.buttonShuffle, 8);
    sViewsWithIds.put(R.id.recyclerContent, 9);
  }

  /**
   * Starts with every bit set, and invalidateAll narrows it to 0x1; any nonzero value means a pass
   * is pending.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout layoutRoot;

  public PlaylistDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 here is the slot count: the root plus nine mapped views, which fits index 9 used for
    // recyclerContent.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PlaylistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[7]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    // set the parent tag of this binding
    this.layoutRoot = (LinearLayout) bindings[0];
    // Clears the root tag that mapBindings matched on, so that setRootTag can use the root's tag
    // for this binding.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to zero is the entire pass, because nothing in this layout takes data.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
