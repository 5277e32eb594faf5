/*
 * Binds a playlist layout with no variables. mapBindings fills a three-slot array by id:
 * textAction in slot 1 and recyclerPlaylist in slot 2, with the root LinearLayout in slot 0. Those
 * views go into the parent's fields, and one rebind is scheduled. executeBindings only clears the
 * dirty flag, so hasPendingBindings reports whether that rebind has run.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretix.sony.xperia.music.R;

public class PlaylistBindingImpl extends PlaylistBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The constructor reads these slots back by index, passing slot 2 first as
        // recyclerPlaylist and slot 1 as textAction.
        sViewsWithIds.put(R.id.textAction, 1);
        sViewsWithIds.put(R.id.recyclerPlaylist, 2);
    }
    private final LinearLayout root;

    public PlaylistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag, and setRootTag then links the binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x1 and requests the first rebind.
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
            // No view values are written here; clearing the flag is the only effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable field is registered.
        return false;
    }
}
