/*
 * Reads and writes rows of the songs table, always scoped by the playlistId column, so favourites,
 * history and user playlists share one table. Reads order by the row id, ascending for a
 * playlist's contents and descending for the newest songs. getSong returns null when the song is
 * not in that playlist. Both deletes change nothing when no row matches.
 */
package com.elroren.musicplayer.core.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elroren.musicplayer.core.data.model.SongEntity

@Dao
interface SongDao {

    /**
     * A song is kept once per playlist: storing it again replaces the old row, so it moves to the
     * end (the newest).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(songs: List<SongEntity>): List<Long>

    /**
     * In the order they were stored.
     */
    @Query("SELECT * FROM songs WHERE playlistId = :playlistId ORDER BY id")
    fun getSongs(playlistId: Long): List<SongEntity>

    /**
     * Newest first; a negative limit means no limit.
     */
    @Query("SELECT * FROM songs WHERE playlistId = :playlistId ORDER BY id DESC LIMIT :limit")
    fun getNewest(playlistId: Long, limit: Int): List<SongEntity>

    @Query("SELECT * FROM songs WHERE playlistId = :playlistId AND songId = :songId")
    fun getSong(playlistId: Long, songId: Long): SongEntity?

    @Query("DELETE FROM songs WHERE playlistId = :playlistId AND songId = :songId")
    fun delete(playlistId: Long, songId: Long)

    @Query("DELETE FROM songs WHERE playlistId = :playlistId")
    fun deleteAll(playlistId: Long)
}
