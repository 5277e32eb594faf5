/*
 * Builds artists from a single media-store query of music rows, grouped by artistId. groupBy keeps
 * first-seen key order, so each artist's place and the order of their songs come straight from the
 * query's sort. Two artists with the same name but different ids stay separate.
 */
package com.elroren.musicplayer.core.data.repository

import android.content.ContentResolver
import android.provider.MediaStore
import com.elroren.musicplayer.core.data.model.Artist

class ArtistRepository(private val contentResolver: ContentResolver) {

    /**
     * Songs grouped by artist id; artists by name, their songs by album and track.
     */
    fun getArtists(): List<Artist> = contentResolver.querySongs(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            "${MediaStore.Audio.Media.ARTIST}, ${MediaStore.Audio.Media.ALBUM}, ${MediaStore.Audio.Media.TRACK}")
            .groupBy { it.artistId }.map { Artist(it.key, it.value) }
}
