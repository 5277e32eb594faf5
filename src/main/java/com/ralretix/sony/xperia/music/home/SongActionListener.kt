/*
 * Callbacks a song row uses to request playback or a playlist addition.
 */
package com.ralretix.sony.xperia.music.home

import com.elroren.musicplayer.core.data.model.Song

interface SongActionListener {
    fun onPlaySong(song: Song)
    fun onAddToPlaylist(song: Song)
}
