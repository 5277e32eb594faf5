/*
 * Fills a row from a song and loads its cover, then runs the pending bindings at once, so a
 * recycled row never shows the previous song.
 */
package com.ralretix.sony.xperia.music.ui.addtoplaylist

import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.databinding.SongAddItemBinding
import com.ralretix.sony.xperia.music.utils.loadSongCover

class SongViewHolder(val binding: SongAddItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(song: Song) {
        binding.setSong(song)
        binding.image.loadSongCover(song)
        binding.executePendingBindings()
    }
}
