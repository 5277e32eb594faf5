/*
 * Builds the main content binding by looking up eleven views and storing them in the parent's
 * fields; it binds no variables and includes no other layout. The constructor maps the view tree,
 * casts each slot and schedules a first bind, after which the lock-guarded dirty flag is the only
 * state that changes: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports whether it is set.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretix.sony.xperia.music.R;

public class ContentMainBindingImpl extends ContentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 are each keyed by a view id; slot 0, the root, is not listed and is found
        // through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.frameMiniPlayer, 2);
        sViewsWithIds.put(R.id.fakeTopElevation, 3);
        sViewsWithIds.put(R.id.miniPlayer, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.textTitleSong, 6);
        sViewsWithIds.put(R.id.textArtist, 7);
        sViewsWithIds.put(R.id.imageNext, 8);
        sViewsWithIds.put(R.id.imagePlayPause, 9);
        sViewsWithIds.put(R.id.imagePrevious, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; slot 3 is passed as a plain View since fakeTopElevation has
        // no narrower type.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (View) bindings[3]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // With no variables to read, a bind pass consists of nothing more than clearing the flag.
        synchronized(this) {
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
