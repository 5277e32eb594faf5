/*
 * Binds queue songs to rows and reports each tap to the listener as a row index. The songs list is
 * public so SongDragCallback can swap its entries, and each bind reads whatever order the list
 * holds at that moment.
 */
package com.ralretix.sony.xperia.music.playingqueue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.databinding.ItemPlayingSongBinding

class SongAdapter(val songs: List<Song>, private val onSongClickListener: (Int) -> Unit) : RecyclerView.Adapter<SongViewHolder>() {
    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(songs[position])
        holder.itemView.setOnClickListener {
            onItemClicked(holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val itemBinding = ItemPlayingSongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SongViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = songs.size

    private fun onItemClicked(holder: SongViewHolder, view: View) {
        // layoutPosition is read at click time, so a row that was dragged reports its current
        // index. The full refresh afterwards moves the playing icon to the new row.
        onSongClickListener.invoke(holder.layoutPosition)
        notifyDataSetChanged()
    }
}
