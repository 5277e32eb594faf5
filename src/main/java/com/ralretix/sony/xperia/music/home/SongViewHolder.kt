/*
 * Draws one song row: song data through data binding, a cover image, and an animated marker shown
 * only when the song equals the player's current song. The settings icon opens a popup menu. A
 * playlist choice goes back through the listener, while the queue choices call the player
 * directly.
 */
package com.ralretix.sony.xperia.music.home

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.RecentSongItemBinding
import com.ralretix.sony.xperia.music.utils.loadSongCover

class SongViewHolder(
    private val binding: RecentSongItemBinding,
    private val listener: SongActionListener
) :
    RecyclerView.ViewHolder(binding.root) {

    private fun showSongMenu(song: Song, view: View?) {
        val popupMenu = PopupMenu(itemView.context, binding.imageSetting)
        popupMenu.menuInflater.inflate(R.menu.song_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.item_delete_from_playlist).isVisible = false
        popupMenu.setOnMenuItemClickListener { menuItem ->
            onMenuItemSelected(song, menuItem)
        }
        popupMenu.show()
    }

    /**
     * Returns true for the three handled ids, which marks the click as consumed; any other id
     * returns false.
     */
    private fun onMenuItemSelected(song: Song, menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.item_add_to_playlist -> {
                listener.onAddToPlaylist(song)
                true
            }
            R.id.item_play_next -> {
                MusicPlayerRemote.enqueueNext(song)
                true
            }
            R.id.item_add_to_playing -> {
                MusicPlayerRemote.addToQueue(song)
                true
            }
            else -> false
        }
    }

    fun bindSong(song: Song) {
        binding.setSong(song)
        // The animation is loaded on every bind, but it is visible only when the current-song
        // check below passes.
        Glide.with(itemView.context).load(R.raw.icon_song_playing).into(binding.imagePlaying)

        binding.imagePlaying.isVisible =
            (song == MusicPlayerRemote.currentSong)
        binding.imageSetting.setOnClickListener {
            showSongMenu(song, it)
        }
        binding.image.loadSongCover(song)
        // Applies the binding right away, so a recycled row shows the new song in this layout pass
        // rather than a frame later.
        binding.executePendingBindings()
    }
}
