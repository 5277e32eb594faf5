/*
 * Fills one album row through data binding and loads the cover of the album's first song into its
 * image.
 */
package com.ralretix.sony.xperia.music.list

import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Album
import com.ralretix.sony.xperia.music.databinding.ItemAlbumBinding
import com.ralretix.sony.xperia.music.utils.loadSongCover

class AlbumViewHolder(private val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindAlbum(album: Album) {
        binding.setAlbum(album)

        // first() throws NoSuchElementException when the album has no songs.
        binding.imageAlbum.loadSongCover(album.songs.first())

        binding.executePendingBindings()
    }
}
