/*
 * Tracks play time of the current song with a PlayCounter: play state changes start or pause it,
 * and a song change resets it and records the song, both under the instance lock.
 */
package com.elroren.musicplayer.core.service

import com.elroren.musicplayer.core.data.model.Song
import musicplayer.shared.lib.core.util.PlayCounter

class SongPlayCountHelper {

    companion object {
        private val TAG = SongPlayCountHelper::class.java.simpleName
    }

    private val playCounter = PlayCounter()
    private var currentSong = Song.EMPTY

    fun onPlayStateChanged(isPlaying: Boolean) {
        synchronized(this) {
            if (isPlaying) {
                playCounter.start()
            } else {
                playCounter.pause()
            }
        }
    }

    fun onSongChanged(song: Song) {
        synchronized(this) {
            playCounter.reset()
            currentSong = song
        }
    }
}
