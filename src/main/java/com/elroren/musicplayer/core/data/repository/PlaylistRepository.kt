/*
 * Creates, lists, fills and deletes user playlists over PlaylistDao and SongDao. A playlist's
 * songs live in the songs table, keyed by its id. getAllPlaylists maps each row to a Playlist
 * holding only id and name. addSongs returns false for an empty list, since no ids come back.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.local.toSongEntity
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.PlaylistEntity
import com.elroren.musicplayer.core.data.model.Song

/**
 * The user's playlists; the built-in Favorite and History are not stored as playlists.
 */
class PlaylistRepository(private val database: MusicDatabase) {

    fun getAllPlaylists(): List<Playlist> = database.playlistDao().getAll().map { Playlist(it.id, it.playlistName) }

    /**
     * The new playlist's id, or -1 when the name is taken.
     */
    fun createPlaylist(name: String): Long = database.playlistDao().insert(PlaylistEntity(playlistName = name))

    /**
     * True when songs were stored.
     */
    fun addSongs(songs: List<Song>, playlistId: Long): Boolean =
            database.songDao().insert(songs.map { it.toSongEntity(playlistId) }).isNotEmpty()

    /**
     * Deletes by the song's id only, so the other fields of the given Song are ignored. Removing a
     * song that is not in the playlist changes nothing.
     */
    fun removeSong(playlistId: Long, song: Song) = database.songDao().delete(playlistId, song.id)

    fun getPlaylistById(id: Long): PlaylistEntity? = database.playlistDao().getById(id)

    /**
     * The playlist and its songs.
     */
    fun deletePlaylist(playlist: PlaylistEntity) = database.runInTransaction(Runnable {
        // Songs go first and the playlist row second, inside one transaction, so a failure in
        // either step rolls both back.
        database.songDao().deleteAll(playlist.id)
        database.playlistDao().delete(playlist)
    })
}
