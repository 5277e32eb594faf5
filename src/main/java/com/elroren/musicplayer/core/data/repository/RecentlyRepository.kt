/*
 * Reads the full play history, passing -1 as the limit so no row is cut off.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.SongEntity

class RecentlyRepository(private val database: MusicDatabase) {

    /**
     * The whole history (playlist -100), newest first.
     */
    fun getRecentlyPlayed(): List<SongEntity> = database.songDao().getNewest(MusicDatabase.HISTORY_ID, -1)
}
