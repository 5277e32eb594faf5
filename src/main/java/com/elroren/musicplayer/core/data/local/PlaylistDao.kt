/*
 * Reads and writes rows of the playlists table. getAll returns every row ordered by id, and
 * getById gives null for an unknown id. delete removes only the playlists row matched by its
 * primary key; PlaylistRepository clears that playlist's songs in the same transaction.
 */
package com.elroren.musicplayer.core.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elroren.musicplayer.core.data.model.PlaylistEntity

@Dao
interface PlaylistDao {

    /**
     * Returns the new id, or -1 when the name is already taken (names are unique).
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(playlist: PlaylistEntity): Long

    @Query("SELECT * FROM playlists ORDER BY id")
    fun getAll(): List<PlaylistEntity>

    @Query("SELECT * FROM playlists WHERE id = :id")
    fun getById(id: Long): PlaylistEntity?

    @Delete
    fun delete(playlist: PlaylistEntity)
}
