/*
 * Room row for the songs table that stores a copy of a song's fields tied to one playlist, with
 * its own generated id separate from songId. The same fields cross a Parcel in one fixed order.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on playlistId and songId means a song appears at most once per playlist. An id
 * of 0 lets Room generate the key.
 */
@Entity(tableName = "songs", indices = [Index(value = ["playlistId", "songId"], unique = true)])
class SongEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0, val playlistId: Long,
                 val songId: Long,
                 val title: String,
                 val trackNumber: Int, val discNumber: Int, val duration: Long,
                 val data: String, val dateAdded: Long, val albumId: Long, val albumName: String,
                 val artistId: Long, val artistName: String, val genre: String?,
                 val composer: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SongEntity> {
            // Reads back id, playlistId and songId first, then the song fields in the order
            // writeToParcel writes them; only genre and composer may be null.
            override fun createFromParcel(parcel: Parcel) = SongEntity(
                    parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString()!!,
                    parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readLong(),
                    parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<SongEntity>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(id)
        writeLong(playlistId)
        writeLong(songId)
        writeString(title)
        writeInt(trackNumber)
        writeInt(discNumber)
        writeLong(duration)
        writeString(data)
        writeLong(dateAdded)
        writeLong(albumId)
        writeString(albumName)
        writeLong(artistId)
        writeString(artistName)
        writeString(genre)
        writeString(composer)
    }
}
