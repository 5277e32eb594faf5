/*
 * Binds a Song to a list-row layout. setSong stores the song, sets bit 0 of the dirty flags,
 * notifies BR.song and requests a rebind. The next executeBindings writes the song's title and
 * artist name into the two text views. invalidateAll sets bit 1, and because executeBindings tests
 * the 0x3 mask, both a new song and a full rebind refresh the text. setVariable forwards the
 * BR.song id to setSong.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

public class ItemSongBindingImpl extends ItemSongBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The three ImageViews are found by id in slots 3, 4 and 5. The constructor passes them as
        // image, imagePlaying (slot 5) and imageSetting (slot 4), not in slot order.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.imageSetting, 4);
        sViewsWithIds.put(R.id.imagePlaying, 5);
    }
    private final ConstraintLayout rootLayout;

    public ItemSongBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size is 6. Slot 0 is the root and slots 1 and 2, textTitle and textArtist, have no
        // id entry, so they are located through layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears tags only on the views that mapBindings found by tag: the root, textArtist (slot
        // 2) and textTitle (slot 1).
        this.rootLayout.setTag(null);
        this.textArtist.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, and the 0x3 mask in executeBindings treats it
                // the same as a song change.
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
    public void setSong(Song Song) {
        this.mSong = Song;
        synchronized(this) {
            // The OR keeps any pending full-rebind bit. For example, 0x2 after construction
            // becomes 0x3 after setSong.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the song property before the rebind is scheduled.
        notifyPropertyChanged(com.ralretix.sony.xperia.music.BR.song);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing under one lock means a setSong that runs during binding
            // sets a new bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String songTitle = null;
        java.lang.String songArtist = null;
        com.elroren.musicplayer.core.data.model.Song song = mSong;

        // With a null song, songTitle and songArtist stay null and null is passed to both setText
        // calls. With flags 0x0 both blocks are skipped and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (song != null) {
                    songTitle = song.getTitle();
                    songArtist = song.getArtistName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textArtist, songArtist);
            TextViewBindingAdapter.setText(this.textTitle, songTitle);
        }
    }
    // dirty flag: bit 0 song changed, bit 1 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.song and returns true for it. A value of the wrong type fails the cast
        // with ClassCastException, and any other id returns false.
        if (com.ralretix.sony.xperia.music.BR.song == variableId) {
            setSong((com.elroren.musicplayer.core.data.model.Song) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field of Song is observed. Changing the same Song object in
        // place is not reflected until setSong or invalidateAll runs.
        return false;
    }
}
