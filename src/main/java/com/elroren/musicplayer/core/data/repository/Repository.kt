package com.elroren.musicplayer.core.data.repository

import android.content.ContentResolver
import android.content.Context
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.local.toSong
import com.elroren.musicplayer.core.data.model.Song

/**
 * Playlist songs are stored in the database; context and contentResolver are not needed for them.
 */
class Repository(context: Context, contentResolver: ContentResolver, private val database: MusicDatabase) {

    /**
     * The songs stored in a playlist, in the order they were added.
     */
    fun getPlaylistSongs(playlistId: Long): List<Song> = database.songDao().getSongs(playlistId).map { it.toSong() }
}
