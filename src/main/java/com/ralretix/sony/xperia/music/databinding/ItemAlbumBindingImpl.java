/*
 * Binds an Album to a card layout. setAlbum stores the album, sets bit 0 of the dirty flags,
 * notifies BR.album and requests a rebind. The next executeBindings copies the album name and
 * artist name into the two text views. invalidateAll sets bit 1 instead, and because
 * executeBindings tests both bits together, a full rebind also rewrites the texts. setVariable
 * routes the BR.album id to setAlbum.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elroren.musicplayer.core.data.model.Album;
import com.ralretix.sony.xperia.music.R;

public class ItemAlbumBindingImpl extends ItemAlbumBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only imageAlbum is found by id, in slot 3. Slots 1 and 2, artist and name, have no entry
        // here, so mapBindings locates them through their layout tags, which the constructor
        // clears afterwards.
        sViewsWithIds.put(R.id.imageAlbum, 3);
    }
    private final CardView root;

    public ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size is 4: root in slot 0, the two tagged text views in slots 1 and 2, and
        // imageAlbum in slot 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.root = (androidx.cardview.widget.CardView) bindings[0];
        // Tags are cleared on the three views that were located by tag: the root, name (slot 2)
        // and artist (slot 1).
        this.root.setTag(null);
        this.name.setTag(null);
        this.artist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind and deliberately leaves bit 0 clear. The 0x3 mask in
                // executeBindings still catches it.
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
    public void setAlbum(Album Album) {
        this.mAlbum = Album;
        synchronized(this) {
            // Uses OR so that a pending full-rebind bit survives. For example, right after
            // construction the flags are 0x2, and setAlbum makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the album property before the rebind is scheduled.
        notifyPropertyChanged(com.ralretix.sony.xperia.music.BR.album);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside one lock. A setAlbum that arrives while views
            // are being updated therefore sets a fresh bit for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumArtistName = null;
        java.lang.String albumAlbumName = null;
        com.elroren.musicplayer.core.data.model.Album album = mAlbum;

        // Either flag passes the 0x3 mask, 0x1 from setAlbum or 0x2 from invalidateAll. With a
        // null album both strings stay null and null is passed to setText for both views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (album != null) {
                    albumArtistName = album.getArtistName();
                    albumAlbumName = album.getAlbumName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.name, albumAlbumName);
            TextViewBindingAdapter.setText(this.artist, albumArtistName);
        }
    }
    // dirty flag: bit 0 album changed, bit 1 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.album. A value of another type throws ClassCastException from
        // the cast, and any other id returns false without changing state.
        if (com.ralretix.sony.xperia.music.BR.album == variableId) {
            setAlbum((com.elroren.musicplayer.core.data.model.Album) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields on the album. A change inside the
        // same Album object is not shown until setAlbum or invalidateAll is called again.
        return false;
    }
}
