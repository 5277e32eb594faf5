/*
 * Fills an artist list item from an Artist: the title text shows the artist name and the count
 * text a formatted song count. setArtist stores the value, marks dirty flag 0x1 and requests a
 * rebind; executeBindings later takes and clears the flags under the lock, reads the artist once
 * into a local and pushes both strings to the views. invalidateAll marks flag 0x2, so a full
 * refresh runs the same path without a new artist.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Artist;
import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

import java.util.List;

public class ItemArtistBindingImpl extends ItemArtistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the image is found by id (slot 3); slot 0 is the root and slots 1 and 2 are the two
        // text views, found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the binding tags on the bound text views and the root leaves no marker behind
        // once they are mapped.
        this.titleText.setTag(null);
        this.countText.setTag(null);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): artist
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setArtist(@Nullable Artist Artist) {
        this.mArtist = Artist;
        synchronized(this) {
            // Or-ing keeps any flag already pending, such as 0x2 from invalidateAll, until the
            // next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralretix.sony.xperia.music.BR.artist);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setArtist arriving during the bind
            // sets a fresh flag and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // artist
        Artist artist = mArtist;
        // artist.songs
        List<Song> artistSongs = null;
        // artist.name
        String artistName = null;
        // artist.songs.size()
        int artistSongsSize = 0;
        // @string/number_song with artist.songs.size()
        String songCountText = null;



        // Mask 0x3 covers both flags, so either a new artist or a full invalidation recomputes.
        // Example: setArtist with five songs leaves flags 0x1, 0x1 & 0x3 is nonzero, the size is 5
        // and number_song is formatted with 5.
        if ((dirtyFlags & 0x3L) != 0) {
            if (artist != null) {
                artistSongs = artist.getSongs();
                artistName = artist.getArtistName();
            }


            // Null songs, or a null artist, count as 0 songs rather than failing, and the name
            // then stays null.
            artistSongsSize = ((artistSongs) != (null)) ? (artistSongs.size()) : (0);

            songCountText = countText.getResources().getString(R.string.number_song, artistSongsSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, artistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, songCountText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.ralretix.sony.xperia.music.BR.artist == variableId) {
            setArtist((com.elroren.musicplayer.core.data.model.Artist) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
