/*
 * Callbacks that a song list uses to hand play, add-to-playlist and remove-from-playlist taps back
 * to its owner.
 */
package com.ralretix.sony.xperia.music.list

import com.elroren.musicplayer.core.data.model.Song

interface SongActionListener {
    fun onSongPlay(song: Song)
    fun onAddToPlaylist(song: Song)
    fun onDeleteFromPlaylist(song: Song)
}
