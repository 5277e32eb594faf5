/*
 * Fills a playlist item from a Playlist: the title text gets the playlist name and the count text
 * a song count formatted from number_song. setPlaylist stores the value, sets dirty flag 0x1 and
 * requests a rebind, while invalidateAll sets 0x2 for a full refresh. executeBindings takes and
 * clears both flags under the lock, reads the playlist once into a local and writes the two
 * strings; the image view and layout are located but not set here.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Playlist;
import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

import java.util.List;

public class ItemPlaylistBindingImpl extends ItemPlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 is the view with id textView, cast to the RelativeLayout field layout, and slot 4
        // the view with id imageAlbum; slots 1 and 2 are the title and count texts and slot 0 the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.imageAlbum, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is image, count, title, layout, which maps to slots 4, 2, 1
        // and 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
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
        flag 0 (0x1L): playlist
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setPlaylist(@Nullable Playlist playlist) {
        this.mPlaylist = playlist;
        // Or-ing keeps any pending invalidation flag set alongside the new playlist flag.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralretix.sony.xperia.music.BR.playlist);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a setPlaylist arriving
            // mid-pass schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // playlist
        Playlist playlist = mPlaylist;
        // playlist.songs
        List<Song> playlistSongs = null;
        // playlist.name
        String playlistName = null;
        // playlist.songs.size()
        int playlistSongsSize = 0;
        // @string/number_song with playlist.songs.size()
        String songCountText = null;



        // Mask 0x3 matches either flag. Example: setPlaylist with 3 songs leaves flags 0x1, 0x1 &
        // 0x3 is 1, so the size 3 is formatted through number_song.
        if ((dirtyFlags & 0x3L) != 0) {
            if (playlist != null) {
                playlistSongs = playlist.getSongs();
                playlistName = playlist.getName();
            }


            // A null playlist or null song list counts as 0 songs, and the name stays null.
            playlistSongsSize = ((playlistSongs) != (null)) ? (playlistSongs.size()) : (0);

            songCountText = countText.getResources().getString(R.string.number_song, playlistSongsSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText from the data binding adapters skips the update when the new text matches
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, songCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, playlistName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.ralretix.sony.xperia.music.BR.playlist == variableId) {
            setPlaylist((com.elroren.musicplayer.core.data.model.Playlist) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
