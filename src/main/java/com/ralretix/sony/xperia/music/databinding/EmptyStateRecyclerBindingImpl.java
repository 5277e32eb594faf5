/*
 * Binds a layout that declares no variables. The public constructor collects the views once
 * through mapBindings, passes three of them to the parent's fields, keeps the root and schedules
 * one rebind. Because nothing is bound, executeBindings only clears the dirty flag, and
 * hasPendingBindings reports whether that flag is still set.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretix.sony.xperia.music.R;

public class EmptyStateRecyclerBindingImpl extends EmptyStateRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry puts the view with that id into the given slot of the bindings array. Slot 0
        // is the root, which gives the array size of 4 passed to mapBindings. The view with id
        // llEmptyState fills slot 2 and becomes emptyStateLayout.
        sViewsWithIds.put(R.id.recyclerContent, 1);
        sViewsWithIds.put(R.id.llEmptyState, 2);
        sViewsWithIds.put(R.id.textEmpty, 3);
    }
    private final RelativeLayout root;

    public EmptyStateRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptyStateRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it. setRootTag then links this binding
        // to the root view so the binding can be found from that view later.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
