/*
 * Describes one track with its album, artist and optional genre and composer, and carries every
 * field through a Parcel in a fixed order shared by writeToParcel and the CREATOR. Equality and
 * hashing cover all thirteen fields. isInDatabase asks the song repository, obtained through Koin,
 * whether a stored copy exists.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable

import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.repository.SongRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

open class Song(open val id: Long, open val title: String,
           open val trackNumber: Int, open val discNumber: Int, open val duration: Long,
           open val data: String, open val dateAdded: Long, open val albumId: Long, open val albumName: String,
           open val artistId: Long, open val artistName: String, open val genre: String?,
           open val composer: String?) : Parcelable, KoinComponent {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Song> {
            // Only genre and composer are read without !!, matching the two nullable properties;
            // every other string must have been written non-null.
            override fun createFromParcel(parcel: Parcel): Song =
                    Song(parcel.readLong(), parcel.readString()!!, parcel.readInt(),
                            parcel.readInt(), parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readString()!!,
                            parcel.readLong(), parcel.readString()!!, parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
        }

        /**
         * Fallback that Album and Artist use when they have no songs. Its -1 ids and "Unknown"
         * artist show through their name getters.
         */
        val EMPTY: Song = Song(-1, "Music", -1, -1, 0,
                "", -1, -1, "",
                -1L, "Unknown", "", "")
    }

    /**
     * The write order here is the read order in the CREATOR, so adding or moving a field means
     * changing both together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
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

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the properties are open, the javaClass check stops a subclass from equalling a
        // base Song even when every value matches.
        if (javaClass != other?.javaClass) return false

        other as Song

        if (id != other.id) return false
        if (title != other.title) return false
        if (trackNumber != other.trackNumber) return false
        if (discNumber != other.discNumber) return false
        if (duration != other.duration) return false
        if (data != other.data) return false
        if (dateAdded != other.dateAdded) return false
        if (albumId != other.albumId) return false
        if (albumName != other.albumName) return false
        if (artistId != other.artistId) return false
        if (artistName != other.artistName) return false
        if (genre != other.genre) return false
        if (composer != other.composer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + trackNumber
        result = 31 * result + discNumber
        result = 31 * result + duration.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + albumId.hashCode()
        result = 31 * result + albumName.hashCode()
        result = 31 * result + artistId.hashCode()
        result = 31 * result + artistName.hashCode()
        // A null genre or composer adds 0 before the next multiplication instead of throwing.
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (composer?.hashCode() ?: 0)
        return result
    }

    /**
     * Each read builds a SongRepository and queries it, so the answer reflects the database at
     * that moment rather than a stored flag.
     */
    val isInDatabase: Boolean
        get() = SongRepository(get<MusicDatabase>()).getSong(this) != null
}
