/*
 * Builds a SearchItemBinding from an inflated view tree. mapBindings fills a seven-slot array with
 * the ConstraintLayout root in slot 0 and the six IDs from the static table in slots 1 to 6. The
 * private constructor reorders those slots to fit the parent's parameters and then calls
 * invalidateAll. With no variables bound, executeBindings only resets the dirty flag.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretix.sony.xperia.music.R;

public class SearchItemBindingImpl extends SearchItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The view with ID textDes goes to slot 3, which the constructor passes as textDescription.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.textTitle, 2);
    sViewsWithIds.put(R.id.textDes, 3);
    sViewsWithIds.put(R.id.imageSetting, 4);
    sViewsWithIds.put(R.id.imagePlaying, 5);
    sViewsWithIds.put(R.id.viewLine, 6);
  }

  /**
   * Every bit is set at construction, and invalidateAll narrows the flag to 0x1; any nonzero value
   * is a pending pass.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passed in parameter order: slot 5 becomes imagePlaying and slot 4 becomes imageSetting, even
    // though imagePlaying appears later in the ID table.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[6]
        );
    // set the parent tag of this binding
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the tag that mapBindings matched on the root, before setRootTag uses it.
    this.rootLayout.setTag(null);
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
      // The pass only clears the flag; nothing in this row is bound to data.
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
