/*
 * Builds albums from a single media-store query of music rows. groupBy keeps first-seen key order,
 * so albums follow the query's sort. TRACK includes the disc in its thousands, so disc 1's tracks
 * (1001, 1002) come before disc 2's (2001).
 */
package com.elroren.musicplayer.core.data.repository

import android.content.ContentResolver
import android.provider.MediaStore
import com.elroren.musicplayer.core.data.model.Album

class AlbumRepository(private val contentResolver: ContentResolver) {

    /**
     * Songs grouped by album id; albums by name, their songs by track.
     */
    fun getAlbums(): List<Album> = contentResolver.querySongs(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            "${MediaStore.Audio.Media.ALBUM}, ${MediaStore.Audio.Media.TRACK}")
            .groupBy { it.albumId }.map { Album(it.key, it.value) }
}
