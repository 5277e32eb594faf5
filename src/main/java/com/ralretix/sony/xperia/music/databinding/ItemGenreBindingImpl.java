/*
 * Fills a genre list item from a Genre: the title text gets the genre name and the count text a
 * song count formatted from the number_song string. setGenre stores the value, sets dirty flag 0x1
 * and requests a rebind; executeBindings then takes and clears the flags under the lock and
 * computes both strings from a local copy of the genre. invalidateAll sets flag 0x2 instead, which
 * sends a full refresh down the same path.
 */
package com.ralretix.sony.xperia.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elroren.musicplayer.core.data.model.Genre;
import com.elroren.musicplayer.core.data.model.Song;
import com.ralretix.sony.xperia.music.R;

import java.util.List;

public class ItemGenreBindingImpl extends ItemGenreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 is the view with id imageAlbum, cast to the imageView field; slot 1 is the title
        // text, slot 2 the count text and slot 0 the root, all found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageAlbum, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x2 and schedules the first bind,
        // so the views are filled once even if setGenre is never called.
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
        flag 0 (0x1L): genre
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setGenre(@Nullable Genre Genre) {
        this.mGenre = Genre;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralretix.sony.xperia.music.BR.genre);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step, so a setGenre during this pass marks a
        // new flag and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // genre
        Genre genre = mGenre;
        // genre.songs
        List<Song> genreSongs = null;
        // genre.name
        String genreName = null;
        // genre.songs.size()
        int genreSongsSize = 0;
        // @string/number_song with genre.songs.size()
        String songCountText = null;



        // Mask 0x3 matches either flag. Example: after invalidateAll the flags are 0x2, 0x2 & 0x3
        // is nonzero, and a genre of 12 songs gives number_song formatted with 12.
        if ((dirtyFlags & 0x3L) != 0) {
            if (genre != null) {
                genreSongs = genre.getSongs();
                genreName = genre.getName();
            }


            // A null genre or null song list yields a count of 0, and the name then stays null.
            genreSongsSize = ((genreSongs) != (null)) ? (genreSongs.size()) : (0);

            songCountText = countText.getResources().getString(R.string.number_song, genreSongsSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, songCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, genreName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.ralretix.sony.xperia.music.BR.genre == variableId) {
            setGenre((com.elroren.musicplayer.core.data.model.Genre) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
