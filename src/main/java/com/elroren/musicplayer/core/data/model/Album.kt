/*
 * Groups a list of songs under an album id and takes the album's name and artist from its first
 * song, falling back to Song.EMPTY when the list is empty. It also travels through a Parcel:
 * writeToParcel writes the id, a count and then each song, and the CREATOR reads them back in that
 * same order.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable

class Album(private val albumId: Long, val songs: List<Song>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Album> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = Album(parcel.readLong(),
                    parcel.run {
                        // Reads the count written by writeToParcel, then exactly that many songs.
                        // The cast only changes the static type and checks no element.
                        val size = readInt()
                        val tmpSongs = ArrayList<Song?>(size)
                        for (i in 0 until size) {
                            tmpSongs.add(readParcelable<Song>(Album::class.java.classLoader))
                        }
                        tmpSongs as List<Song>
                    })

            override fun newArray(size: Int): Array<Album?> = arrayOfNulls<Album>(size)
        }

        private val EMPTY = Album(-1, emptyList())
    }

    fun getArtistName(): String = firstSong.artistName

    fun getSongCount(): Int = songs.size

    val albumName: String
        get() = firstSong.albumName

    /**
     * An empty album gets Song.EMPTY here, so albumName is an empty string and getArtistName
     * returns "Unknown".
     */
    val firstSong: Song
        get() = songs.firstOrNull() ?: Song.EMPTY

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Album) return false

        if (albumId != other.albumId) return false
        if (songs != other.songs) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * albumId.hashCode() + songs.hashCode()
    }

    override fun toString(): String {
        return "Album(id=$albumId, songs=$songs)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(albumId)
        writeInt(songs.size)
        for (song in songs) {
            writeParcelable(song, flags)
        }
    }
}
