/*
 * Fills one song row. It sets the binding's song, loads the playing icon with Glide and shows that
 * icon only when this song equals MusicPlayerRemote.currentSong. Its options button opens a popup
 * menu whose actions either go to the MusicPlayerRemote queue or are handed to the listener.
 */
package com.ralretix.sony.xperia.music.list

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.databinding.ItemSongBinding
import com.ralretix.sony.xperia.music.utils.loadSongCover

class SongViewHolder(
    private val binding: ItemSongBinding,
    private val listener: SongActionListener,
    private val inPlaylist: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(song: Song) {
        binding.setSong(song)
        Glide.with(itemView.context)
            .load(R.raw.icon_song_playing)
            .into(binding.imagePlaying)
        // Visibility is set on every bind so a recycled row does not keep the previous song's
        // indicator.
        binding.imagePlaying.visibility =
            if (song == MusicPlayerRemote.currentSong) View.VISIBLE else View.GONE

        // The click handler is replaced on each bind so its closure refers to the song that is
        // bound now.
        binding.imageSetting.setOnClickListener {
            PopupMenu(itemView.context, binding.imageSetting).run {
                menuInflater.inflate(R.menu.song_menu, menu)
                // Only one playlist action is offered: delete inside a playlist, add everywhere
                // else.
                if (inPlaylist) {
                    menu.findItem(R.id.item_add_to_playlist).isVisible = false
                } else {
                    menu.findItem(R.id.item_delete_from_playlist).isVisible = false
                }

                // Returning true marks the item as handled, and unknown ids return false.
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.item_add_to_playing -> {
                            MusicPlayerRemote.addToQueue(song)
                            true
                        }
                        R.id.item_add_to_playlist -> {
                            listener.onAddToPlaylist(song)
                            true
                        }
                        R.id.item_delete_from_playlist -> {
                            listener.onDeleteFromPlaylist(song)
                            true
                        }
                        R.id.item_play_next -> {
                            MusicPlayerRemote.enqueueNext(song)
                            true
                        }
                        else -> false
                    }
                }
                show()
            }
        }
        binding.image.loadSongCover(song)


        // Applies the pending binding changes immediately so the row shows the new song before it
        // is drawn.
        binding.executePendingBindings()
    }
}
