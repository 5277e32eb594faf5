/*
 * Holds a named genre and its songs and moves them through a Parcel. writeToParcel emits the id,
 * the name, the song count and then each song, and the CREATOR must read them in that exact order.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable

class Genre(val id: Long, val name: String, val songs: List<Song>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Genre> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = Genre(parcel.readLong(),
                    parcel.readString()!!, parcel.run {
                // The count tells the loop how many songs follow. If it disagreed with
                // writeToParcel, every later read would take the wrong bytes.
                val size = readInt()
                val tmpSongs = ArrayList<Song?>(size)
                for (i in 0 until size) {
                    tmpSongs.add(readParcelable<Song>(Genre::class.java.classLoader))
                }
                tmpSongs as List<Song>
            })

            override fun newArray(size: Int) = arrayOfNulls<Genre>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(id)
        writeString(name)
        writeInt(songs.size)
        for (song in songs) {
            writeParcelable(song, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Genre) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (songs != other.songs) return false

        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier. For id 2, name "a" (hash 97) and no songs
     * (empty list hash 1): (31*2+97)*31+1 = 4930.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + songs.hashCode()
        return result
    }

    override fun toString(): String {
        return "Genre(id=$id, name=$name, songs=$songs)"
    }
}
