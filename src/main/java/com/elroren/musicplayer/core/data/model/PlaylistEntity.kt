/*
 * Room row for the playlists table that also crosses a Parcel as its id followed by its name.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index rejects a second row with the same playlistName. An id of 0 lets Room generate
 * the key on insert.
 */
@Entity(tableName = "playlists", indices = [Index(value = ["playlistName"], unique = true)])
class PlaylistEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0, val playlistName: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaylistEntity> {
            override fun createFromParcel(parcel: Parcel) = PlaylistEntity(
                    parcel.readLong(), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PlaylistEntity>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(id)
        writeString(playlistName)
    }
}
