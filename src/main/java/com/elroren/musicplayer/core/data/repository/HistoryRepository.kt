/*
 * Records played songs and reads them back from the songs table under MusicDatabase.HISTORY_ID.
 * add stores one row per play. getRecent passes count straight through as the query's limit, so 0
 * gives an empty list and a negative count gives the whole history.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.local.toSongEntity
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity

/**
 * Played songs, kept as playlist -100. A song played again moves to the top.
 */
interface HistoryRepository {
    fun add(song: Song)

    /**
     * At most count songs, newest first.
     */
    fun getRecent(count: Int): List<SongEntity>
}

class HistoryRepositoryImpl(private val database: MusicDatabase) : HistoryRepository {

    override fun add(song: Song) {
        database.songDao().insert(listOf(song.toSongEntity(MusicDatabase.HISTORY_ID)))
    }

    override fun getRecent(count: Int): List<SongEntity> = database.songDao().getNewest(MusicDatabase.HISTORY_ID, count)
}
