/*
 * Defines the Room database, version 1 with no exported schema, with a playlists table, a songs
 * table and one DAO for each. Song rows of user playlists, favourites and history all sit in the
 * one songs table. They are told apart only by the playlistId each row carries.
 */
package com.elroren.musicplayer.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.elroren.musicplayer.core.data.model.PlaylistEntity
import com.elroren.musicplayer.core.data.model.SongEntity

/**
 * Playlists and the songs stored in them. Favourites and history have no playlist row: their songs
 * are kept under the built-in ids below.
 */
@Database(entities = [PlaylistEntity::class, SongEntity::class], version = 1, exportSchema = false)
abstract class MusicDatabase : RoomDatabase() {

    abstract fun playlistDao(): PlaylistDao

    abstract fun songDao(): SongDao

    companion object {
        const val FAVORITES_ID = -123L
        const val HISTORY_ID = -100L
    }
}
