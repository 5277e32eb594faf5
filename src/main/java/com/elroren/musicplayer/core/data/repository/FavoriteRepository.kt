/*
 * Stores and lists favourite songs in the songs table under MusicDatabase.FAVORITES_ID, with
 * FavoriteRepositoryImpl doing the database work. add stores one row, replacing an earlier row for
 * the same song by SongDao's conflict rule. remove deletes by song id and changes nothing if the
 * song is absent. all returns the rows in stored order.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.local.toSongEntity
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity

/**
 * Favourite songs, kept as playlist -123.
 */
interface FavoriteRepository {
    fun add(song: Song)

    fun remove(song: Song)

    fun all(): List<SongEntity>
}

class FavoriteRepositoryImpl(private val database: MusicDatabase) : FavoriteRepository {

    override fun add(song: Song) {
        database.songDao().insert(listOf(song.toSongEntity(MusicDatabase.FAVORITES_ID)))
    }

    override fun remove(song: Song) = database.songDao().delete(MusicDatabase.FAVORITES_ID, song.id)

    override fun all(): List<SongEntity> = database.songDao().getSongs(MusicDatabase.FAVORITES_ID)
}
