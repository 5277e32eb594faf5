/*
 * Fills one queue row from a Song through data binding and loads the song cover. The playing icon
 * is shown only when the row's layoutPosition equals MusicPlayerRemote.position, so it depends on
 * the adapter rebinding rows after the position changes.
 */
package com.ralretix.sony.xperia.music.playingqueue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.ItemPlayingSongBinding
import com.ralretix.sony.xperia.music.utils.loadSongCover

class SongViewHolder(private val binding: ItemPlayingSongBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(song: Song) {
        binding.setSong(song)
        Glide.with(itemView.context)
            .load(R.raw.icon_song_playing)
            .into(binding.imageSwipe)
        binding.imageSwipe.visibility = if (layoutPosition == MusicPlayerRemote.position) View.VISIBLE else View.GONE
        binding.image.loadSongCover(song)
        // Applies the binding at once rather than on the next frame, so a recycled row does not
        // briefly show the previous song.
        binding.executePendingBindings()
    }
}
