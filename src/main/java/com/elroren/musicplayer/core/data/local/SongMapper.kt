/*
 * Converts between the Song model and its stored SongEntity row. toSong passes fields by position,
 * so their order must match Song's constructor, and the row's own id and playlistId are dropped.
 * toSongEntity names every field, stamps the given playlistId and copies the song's id into
 * songId.
 */
package com.elroren.musicplayer.core.data.local

import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity

/**
 * Stored rows back to songs; the song's id is the row's songId.
 */
object SongMapper {

    fun toSong(entity: SongEntity): Song = entity.toSong()
}

fun SongEntity.toSong(): Song = Song(songId, title, trackNumber, discNumber, duration, data, dateAdded,
        albumId, albumName, artistId, artistName, genre, composer)

fun Song.toSongEntity(playlistId: Long): SongEntity = SongEntity(playlistId = playlistId, songId = id,
        title = title, trackNumber = trackNumber, discNumber = discNumber, duration = duration, data = data,
        dateAdded = dateAdded, albumId = albumId, albumName = albumName, artistId = artistId,
        artistName = artistName, genre = genre, composer = composer)
