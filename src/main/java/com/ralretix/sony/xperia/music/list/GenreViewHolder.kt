/*
 * Fills a genre row through data binding, uses the first song's cover as its picture and applies
 * the binding at once.
 */
package com.ralretix.sony.xperia.music.list

import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Genre
import com.ralretix.sony.xperia.music.databinding.ItemGenreBinding
import com.ralretix.sony.xperia.music.utils.loadSongCover

class GenreViewHolder(private val binding: ItemGenreBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindGenre(genre: Genre) {
        binding.setGenre(genre)

        // songs[0] throws IndexOutOfBoundsException when the genre has no songs.
        binding.imageView.loadSongCover(genre.songs[0])

        binding.executePendingBindings()
    }
}
