/*
 * Fills a song row from a Song: title, artist name and a duration string produced by
 * MusicUtils.formatDuration. setSong stores the value, sets dirty flag 0x1 and requests a rebind;
 * invalidateAll sets flag 0x2 for a full refresh. executeBindings takes and clears the flags under
 * the lock, reads the song once into a local, derives the three strings and writes them to the
 * text views; the three image views are located but not set here.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;
import com.ralretix.sony.xperia.music.utils.MusicUtils;

public class ItemPlayingSongBindingImpl extends ItemPlayingSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three image views are found by id in slots 4 to 6; slots 1 to 3 hold the title,
        // artist and duration texts and slot 0 the root, found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.imageSwipe, 5);
        sViewsWithIds.put(R.id.imagePlaying, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemPlayingSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPlayingSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: image is slot 4,
        // imagePlaying slot 6 and imageSwipe slot 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the views that receive text, once mapping no longer needs
        // them.
        this.textArtist.setTag(null);
        this.textDuration.setTag(null);
        this.textTitle.setTag(null);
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
        flag 0 (0x1L): song
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setSong(@Nullable Song Song) {
        this.mSong = Song;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll until the next pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralretix.sony.xperia.music.BR.song);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step lets a setSong during the pass
            // schedule a fresh one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // song
        Song song = mSong;
        // song.duration
        long songDuration = 0L;
        // song.title
        String songTitle = null;
        // song.artistName
        String songArtistName = null;
        // MusicUtils.formatDuration(song.duration)
        String songDurationSongFormatDuration = null;



        // Either flag triggers a full recompute, since mask 0x3 covers both. Example: setSong
        // leaves flags 0x1, so the song's title, artist and duration are read and the duration is
        // formatted.
        if ((dirtyFlags & 0x3L) != 0) {


                if (song != null) {
                    // read song.title
                    songTitle = song.getTitle();
                    // read song.artistName
                    songArtistName = song.getArtistName();
                    // read song.duration
                    songDuration = song.getDuration();
                }

                // read MusicUtils.formatDuration(song.duration)
                songDurationSongFormatDuration = MusicUtils.formatDuration(songDuration);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textArtist, songArtistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDuration, songDurationSongFormatDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, songTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.ralretix.sony.xperia.music.BR.song == variableId) {
            setSong((com.elroren.musicplayer.core.data.model.Song) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
