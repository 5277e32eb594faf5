/*
 * Groups songs under an artist id and takes the display name from the first song; unlike Album it
 * has no Parcel support.
 */
package com.elroren.musicplayer.core.data.model

import android.text.TextUtils

class Artist(private val artistId: Long, val songs: List<Song>) {

    companion object {
        private val EMPTY = Artist(-1, emptyList())
    }

    /**
     * An empty list falls back to Song.EMPTY, whose artist name is "Unknown", so "Various Artists"
     * appears only when the first song's artistName is an empty string.
     */
    fun getArtistName(): String =
            if (TextUtils.isEmpty(firstSong.artistName)) "Various Artists" else firstSong.artistName

    val songCount: Int
        get() = songs.size

    private val firstSong: Song
        get() = songs.getOrElse(0) { Song.EMPTY }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Artist) return false

        if (artistId != other.artistId) return false
        if (songs != other.songs) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * artistId.hashCode() + songs.hashCode()
    }

    override fun toString(): String {
        return "Artist(id=$artistId, songs=$songs)"
    }
}
