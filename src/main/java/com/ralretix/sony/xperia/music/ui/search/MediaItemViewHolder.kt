/*
 * Renders one search result row for a Song, Album or Artist, choosing a branch by the runtime type
 * of the data. Only songs get the playing indicator and a settings popup. The popup sends queue
 * changes to MusicPlayerRemote and playlist edits to the SongActionListener.
 */
package com.ralretix.sony.xperia.music.ui.search

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.SearchItemBinding
import com.ralretix.sony.xperia.music.list.SongActionListener
import com.ralretix.sony.xperia.music.utils.loadSongCover

class MediaItemViewHolder(
    val binding: SearchItemBinding,
    private val listener: SongActionListener
) : ViewHolder(binding.root) {

    private fun openMenu(data: Any, view: View) {
        val popupMenu = PopupMenu(itemView.context, binding.imageSetting)
        popupMenu.menuInflater.inflate(R.menu.song_menu, popupMenu.menu)
        // The delete-from-playlist entry is hidden here, so only play next, add to queue and add
        // to playlist can be picked.
        popupMenu.menu.findItem(R.id.item_delete_from_playlist).isVisible = false
        popupMenu.setOnMenuItemClickListener { onMenuItemSelected(data, it) }
        popupMenu.show()
    }

    /**
     * The menu is opened only from the Song branch of bind, so each cast to Song here receives a
     * Song.
     */
    private fun onMenuItemSelected(data: Any, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_play_next -> {
                MusicPlayerRemote.enqueueNext(data as Song)
                true
            }

            R.id.item_add_to_playing -> {
                MusicPlayerRemote.addToQueue(data as Song)
                true
            }

            R.id.item_add_to_playlist -> {
                listener.onAddToPlaylist(data as Song)
                true
            }

            R.id.item_delete_from_playlist -> {
                listener.onDeleteFromPlaylist(data as Song)
                true
            }

            else -> false
        }
    }

    fun bind(data: Any) {
        if (data is Song) {
            binding.textTitle.text = data.title
            binding.textDescription.text = data.artistName
            // The row is compared with the player's current song only during bind, so the
            // indicator changes only when the row is rebound, for example by notifyDataSetChanged.
            binding.imagePlaying.visibility = if (data == MusicPlayerRemote.currentSong) {
                View.VISIBLE
            } else {
                View.GONE
            }
            Glide.with(itemView.context).load(R.raw.icon_song_playing)
                .into(binding.imagePlaying)
            binding.image.loadSongCover(data)
            // The listener is replaced on each bind so that the menu acts on the song this
            // recycled row now shows.
            binding.imageSetting.setOnClickListener {
                openMenu(data, it)
            }
            return
        }
        // Album and Artist rows never show the indicator. Hiding it here clears any visibility
        // left over from an earlier Song bind of this recycled view.
        binding.imagePlaying.visibility = View.GONE
        if (data is Album) {
            binding.textTitle.text = data.albumName
            binding.textDescription.text =
                itemView.resources.getString(R.string.number_song, data.getSongCount())
            // first() throws on an empty list, so an album shown here must hold at least one song.
            // Its first song's cover stands in for the album.
            binding.image.loadSongCover(data.songs.first())
            return
        } else if (data is Artist) {
            binding.textTitle.text = data.getArtistName()
            binding.textDescription.text =
                itemView.resources.getString(R.string.number_song, data.songCount)
            binding.image.loadSongCover(data.songs.first())
        }
        binding.executePendingBindings()
    }
}
