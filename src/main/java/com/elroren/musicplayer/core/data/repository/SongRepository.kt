/*
 * Supplies device songs from the media store and favourites from the database. It also holds
 * querySongs, which the album, artist and genre repositories use as well. querySongs projects the
 * same eleven columns for every caller, reads only rows flagged as music, and turns each row into
 * a Song. Only the id column, the sort order and the genre name vary between callers.
 */
package com.elroren.musicplayer.core.data.repository

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Device songs come from the media store; favourites (playlist -123) from the database.
 */
class SongRepository(private val database: MusicDatabase) : KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so getSongs needs Koin started with CoreModule's
     * ContentResolver entry.
     */
    private val contentResolver: ContentResolver by inject()

    /**
     * Every music row of the media store, by title.
     */
    fun getSongs(): MutableList<Song> =
            contentResolver.querySongs(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.TITLE)

    fun getFavourites(): List<SongEntity> = database.songDao().getSongs(MusicDatabase.FAVORITES_ID)

    /**
     * The favourites row of this song, or null when it is not a favourite.
     */
    fun getSong(song: Song): SongEntity? = database.songDao().getSong(MusicDatabase.FAVORITES_ID, song.id)
}

/**
 * Music rows of uri (media or a genre's members, whose song id column is idColumn) as songs. The
 * media store's TRACK holds the disc number in its thousands. No cursor gives an empty list.
 */
internal fun ContentResolver.querySongs(uri: Uri, sortOrder: String, idColumn: String = MediaStore.Audio.Media._ID,
                                        genre: String? = null): MutableList<Song> {
    val songs = mutableListOf<Song>()
    val projection = arrayOf(idColumn, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.COMPOSER)
    // Rows whose IS_MUSIC column is 0 are skipped for every uri and sort order.
    query(uri, projection, "${MediaStore.Audio.Media.IS_MUSIC} != 0", null, sortOrder)?.use {
        while (it.moveToNext()) {
            // Example: TRACK 2005 gives track number 5 on disc 2, while TRACK 7 gives track 7 on
            // disc 0.
            val track = it.getInt(2)
            // Column indexes follow the projection: 0 is idColumn and 10 is the composer. genre
            // comes from the argument and is null except for genre members.
            songs.add(Song(it.getLong(0), it.getString(1), track % 1000, track / 1000, it.getLong(3),
                    it.getString(4), it.getLong(5), it.getLong(6), it.getString(7), it.getLong(8),
                    it.getString(9), genre, it.getString(10)))
        }
    }
    return songs
}
