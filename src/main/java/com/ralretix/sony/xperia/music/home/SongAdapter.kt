/*
 * Shows a fixed list of songs as rows, binding each one through SongViewHolder and handing the
 * same listener to every holder. A row tap plays that song through the listener and then redraws
 * all rows.
 */
package com.ralretix.sony.xperia.music.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.databinding.RecentSongItemBinding

class SongAdapter(
    private val songs: List<Song>,
    private val listener: SongActionListener
) : RecyclerView.Adapter<SongViewHolder>() {

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bindSong(songs[position])
        holder.itemView.setOnClickListener {
            onItemClick(holder, it)
        }
    }

    /**
     * The song is read from the holder's layoutPosition at click time rather than from the
     * position at bind time. A full change notification then makes every row recheck its playing
     * marker.
     */
    private fun onItemClick(holder: SongViewHolder, view: View?) {
        listener.onPlaySong(songs[holder.layoutPosition])
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val binding = RecentSongItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SongViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return songs.size
    }
}
