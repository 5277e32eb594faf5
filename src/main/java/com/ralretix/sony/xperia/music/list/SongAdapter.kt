/*
 * Shows a mutable list of songs in a RecyclerView and creates one SongViewHolder per row, passing
 * on the shared listener and the inPlaylist flag that shapes each row's menu. Tapping a row
 * reports that song to the listener and redraws every row. removeSong takes an item out of the
 * backing list and animates its removal.
 */
package com.ralretix.sony.xperia.music.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.databinding.ItemSongBinding

class SongAdapter(
    private val songs: MutableList<Song>,
    private val listener: SongActionListener,
    private val inPlaylist: Boolean,
) : RecyclerView.Adapter<SongViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SongViewHolder {
        return SongViewHolder(
            ItemSongBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener, inPlaylist
        )
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(songs[position])
        holder.itemView.setOnClickListener { 
            // The position is read when the tap happens rather than captured at bind time, because
            // removeSong can shift rows without rebinding them.
            listener.onSongPlay(songs[holder.layoutPosition])
            // A full redraw lets bind show the playing icon on the newly current song.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = songs.size
    
    fun removeSong(song: Song) {
        val index = songs.indexOf(song)
        songs.removeAt(index)
        notifyItemRemoved(index)
    }

}
