/*
 * Binds the main player layout, which has no variables or observed fields. The public constructor
 * calls mapBindings to gather 29 views into an array by the id-to-slot table, and the private
 * constructor casts each slot into the parent's fields. It then clears the root tag, registers the
 * root and schedules a rebind. executeBindings writes no values, so the dirty flag only tracks
 * whether a rebind is still pending.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretix.sony.xperia.music.R;

public class FragmentMainPlayerBindingImpl extends FragmentMainPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are fixed by this table and read back by index in the private constructor,
        // so changing an entry here means changing the matching cast there. The 28 ids plus the
        // root in slot 0 give the array size of 29.
        sViewsWithIds.put(R.id.imageBackground, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageBack, 4);
        sViewsWithIds.put(R.id.imagePlaylist, 5);
        sViewsWithIds.put(R.id.imageSearch, 6);
        sViewsWithIds.put(R.id.imageVisualizer, 7);
        sViewsWithIds.put(R.id.waveVisualizer, 8);
        sViewsWithIds.put(R.id.blastVisualizer, 9);
        // Filled by the view whose id is ciclieLineVisualizer, which the constructor casts to
        // CircleLineVisualizer for circleLineVisualizer.
        sViewsWithIds.put(R.id.ciclieLineVisualizer, 10);
        sViewsWithIds.put(R.id.viewVisualizer, 11);
        sViewsWithIds.put(R.id.hifiVisualizer, 12);
        sViewsWithIds.put(R.id.barVisualizer, 13);
        sViewsWithIds.put(R.id.textTitleSong, 14);
        sViewsWithIds.put(R.id.textArtist, 15);
        sViewsWithIds.put(R.id.imageAddToPlaylist, 16);
        sViewsWithIds.put(R.id.imageFavorite, 17);
        sViewsWithIds.put(R.id.layoutActionPlayer, 18);
        sViewsWithIds.put(R.id.imageShuffle, 19);
        sViewsWithIds.put(R.id.imagePrevious, 20);
        sViewsWithIds.put(R.id.imagePlayPause, 21);
        sViewsWithIds.put(R.id.imageNext, 22);
        sViewsWithIds.put(R.id.imagePlayMode, 23);
        sViewsWithIds.put(R.id.textCurrentTime, 24);
        sViewsWithIds.put(R.id.textDuration, 25);
        sViewsWithIds.put(R.id.seekbar, 26);
        sViewsWithIds.put(R.id.volumeSeekbar, 27);
        // Slot 28 becomes the parent's guideline field.
        sViewsWithIds.put(R.id.guideline2, 28);
    }

    public FragmentMainPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Every cast in the private constructor must match the view's type in the layout,
        // otherwise construction throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMainPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gauravk.audiovisualizer.visualizer.BarVisualizer) bindings[13]
            , (com.gauravk.audiovisualizer.visualizer.BlastVisualizer) bindings[9]
            , (com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (com.gauravk.audiovisualizer.visualizer.HiFiVisualizer) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[27]
            , (com.gauravk.audiovisualizer.visualizer.WaveVisualizer) bindings[8]
            );
        // rootLayout is slot 0, the root itself. Its tag is cleared after lookup, and setRootTag
        // then lets the binding be found from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the binding has no variables. Any set bit means a
                // full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run once, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
            // being half-applied. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, matching the 0 field count
        // given to the parent.
        return false;
    }
}
