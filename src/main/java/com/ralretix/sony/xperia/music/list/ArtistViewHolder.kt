/*
 * Binds an artist into its row and shows the cover of the artist's first song as its image.
 */
package com.ralretix.sony.xperia.music.list

import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Artist
import com.ralretix.sony.xperia.music.databinding.ItemArtistBinding
import com.ralretix.sony.xperia.music.utils.loadSongCover

class ArtistViewHolder(private val binding: ItemArtistBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindArtist(artist: Artist) {
        binding.setArtist(artist)

        // The artist must have at least one song, or first() throws.
        binding.imageView.loadSongCover(artist.songs.first())
    }
}
