/*
 * Builds a HomeBinding from an inflated home view tree. The public constructor has mapBindings
 * walk the tree into a nine-slot array, with the NestedScrollView root in slot 0 and the views
 * listed in the static ID table in slots 1 to 8. The private constructor casts those slots into
 * the parent's fields and then calls invalidateAll. No variables are bound, so the dirty flag only
 * marks that a first pass is pending, and executeBindings just clears it.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretix.sony.xperia.music.R;

public class HomeBindingImpl extends HomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array; for example R.id.recyclerQueue goes to
   * slot 4, and the private constructor passes slot 4 as the recyclerQueue argument.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rlQueueTitle, 1);
    sViewsWithIds.put(R.id.textQueue, 2);
    sViewsWithIds.put(R.id.textViewAllQueue, 3);
    sViewsWithIds.put(R.id.recyclerQueue, 4);
    sViewsWithIds.put(R.id.textTitleRecently, 5);
    sViewsWithIds.put(R.id.recyclerRecentPlayed, 6);
    sViewsWithIds.put(R.id.textTitleNewlyAdded, 7);
    sViewsWithIds.put(R.id.recyclerNewlyAdded, 8);
  }

  /**
   * Starts nonzero so hasPendingBindings reports work even before the constructor's invalidateAll
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final NestedScrollView scrollView;

  public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the HomeBinding parameter order, not slot order, so slot 8 comes first
    // because recyclerNewlyAdded is the first view parameter.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[6]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    // set the parent tag of this binding
    this.scrollView = (NestedScrollView) bindings[0];
    // Clears the tag that mapBindings read while scanning, so that setRootTag on the next line can
    // store this binding on the root.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Guards only the flag write; the rebind request is made outside the lock.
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
      // Clearing the flag is the whole pass here: once it is zero, hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
