/*
 * Lists playlists from a mutable list it owns. It can append a playlist or refresh one in place,
 * and it reports each tap with the row's bound position and the playlist found at the row's
 * current layoutPosition.
 */
package com.ralretix.sony.xperia.music.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Playlist
import com.ralretix.sony.xperia.music.databinding.PlaylistItemBinding

class PlaylistAdapter(
    private val playlists: MutableList<Playlist>,
    private val clickListener: (Int, Playlist) -> Unit
) : RecyclerView.Adapter<PlaylistViewHolder>() {
    fun addPlaylist(playlist: Playlist) {
        playlists.add(playlist)
        // The new playlist is last, so its index is size - 1 after the add. For example, adding to
        // three playlists inserts at index 3.
        notifyItemInserted(playlists.size - 1)
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        holder.bind(playlists[position])
        holder.itemView.setOnClickListener {
            onItemClicked(position, holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val binding = PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaylistViewHolder(binding)
    }

    override fun getItemCount(): Int = playlists.size

    private fun onItemClicked(position: Int, holder: PlaylistViewHolder, view: View) {
        // The position passed on was captured at bind time, while the playlist is looked up by
        // layoutPosition when the click happens.
        clickListener.invoke(position, playlists[holder.layoutPosition])
    }

    fun updatePlaylist(playlist: Playlist) {
        // Nothing is replaced in the list. The row is only rebound from the stored element that
        // equals the given playlist.
        val index = playlists.indexOf(playlist)
        notifyItemChanged(index)
    }
}
