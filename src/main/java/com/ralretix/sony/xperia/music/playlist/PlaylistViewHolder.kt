/*
 * Shows one playlist row with an overflow menu. bind stores the playlist and pushes it into the
 * data-binding layout. Tapping the settings icon opens a popup whose play and add-to-queue actions
 * pass the stored playlist's songs to MusicPlayerRemote, so bind must run before the menu is used.
 */
package com.ralretix.sony.xperia.music.playlist

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.PlaylistItemBinding
import com.ralretix.sony.xperia.music.utils.applyIconForId

class PlaylistViewHolder(private val binding: PlaylistItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read when a menu item is picked, because the click listener is attached once
     * in init and outlives rebinding.
     */
    private var playlist: Playlist? = null

    init {
        binding.imageSetting.setOnClickListener {
            showPopupMenu(it)
        }
    }

    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(itemView.context, binding.imageSetting)
        popupMenu.menuInflater.inflate(R.menu.playlist_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            onMenuItemClick(it)
        }
        popupMenu.show()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // If no playlist has been bound yet, this block is skipped and the click is still reported
        // as handled.
        playlist?.also { pl ->
            return when (item.itemId) {
                R.id.item_play -> {
                    MusicPlayerRemote.openQueue(pl.songs, 0, true)
                    true
                }
                R.id.item_add_to_playing -> {
                    MusicPlayerRemote.addAllToQueue(pl.songs)
                    true
                }
                else -> false
            }
        }
        return true
    }

    fun bind(playlist: Playlist) {
        this.playlist = playlist
        binding.setPlaylist(playlist)
        binding.image.applyIconForId(playlist.playlistId)
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous playlist.
        binding.executePendingBindings()
    }
}
