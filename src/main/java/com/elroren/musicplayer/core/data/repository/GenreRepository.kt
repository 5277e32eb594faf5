/*
 * Reads every genre from the media store, then runs one more query per genre for its member songs.
 */
package com.elroren.musicplayer.core.data.repository

import android.content.ContentResolver
import android.provider.MediaStore
import com.elroren.musicplayer.core.data.model.Genre

class GenreRepository(private val contentResolver: ContentResolver) {

    /**
     * The media store's genres by name, each with its member songs by title.
     */
    fun getGenres(): List<Genre> {
        val genres = mutableListOf<Genre>()
        contentResolver.query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME), null, null,
                MediaStore.Audio.Genres.NAME)?.use {
            while (it.moveToNext()) {
                // Indexes 0 and 1 follow the projection order: id, then name.
                val id = it.getLong(0)
                val name = it.getString(1)
                // The members query uses AUDIO_ID as the song id column and stamps this genre's
                // name onto every Song. A genre with no music rows is still added, with an empty
                // song list.
                genres.add(Genre(id, name, contentResolver.querySongs(
                        MediaStore.Audio.Genres.Members.getContentUri(MediaStore.VOLUME_EXTERNAL, id),
                        MediaStore.Audio.Media.TITLE, MediaStore.Audio.Genres.Members.AUDIO_ID, name)))
            }
        }
        return genres
    }
}
