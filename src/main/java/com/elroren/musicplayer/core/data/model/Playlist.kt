/*
 * Describes a playlist by id and name and resolves its songs on demand through dependencies
 * provided by Koin. The id picks the source: the history source, the favourites source or the
 * general repository. Only the id and name cross a Parcel, so an unparceled playlist fetches its
 * songs again when asked.
 */
package com.elroren.musicplayer.core.data.model

import android.content.ContentResolver
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.local.SongMapper
import com.elroren.musicplayer.core.data.repository.RecentlyRepository
import com.elroren.musicplayer.core.data.repository.Repository
import com.elroren.musicplayer.core.data.repository.SongRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

open class Playlist(val playlistId: Long, val name: String) : Parcelable, KoinComponent {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = object : Parcelable.Creator<Playlist> {
            override fun createFromParcel(parcel: Parcel): Playlist =
                    Playlist(parcel.readLong(), parcel.readString()!!)

            override fun newArray(size: Int): Array<Playlist?> = arrayOfNulls(size)
        }

        val EMPTY = Playlist(-1, "")
    }

    // -100 and -123 are the ids of the built-in recently played and favourites playlists
    val songs: List<Song>
        get() =
            if (playlistId == MusicDatabase.HISTORY_ID) {
                // Each read of songs builds a new repository and queries again, with nothing
                // cached, so repeated reads repeat the query. History rows are turned into Song
                // through SongMapper.
                RecentlyRepository(get<MusicDatabase>()).getRecentlyPlayed()
                        .map {
                            SongMapper.toSong(it)
                        }
            } else if (playlistId == MusicDatabase.FAVORITES_ID) {
                SongRepository(get<MusicDatabase>()).getFavourites().map {
                    SongMapper.toSong(it)
                }
            } else {
                // Every other id is looked up in the general repository, which also needs a
                // Context and a ContentResolver from Koin.
                Repository(get<Context>(), get<ContentResolver>(), get<MusicDatabase>())
                        .getPlaylistSongs(playlistId)
            }

    override fun hashCode(): Int = playlistId.hashCode() * 31 + name.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using an is check stops a subclass instance from
        // equalling a plain Playlist that has the same id and name.
        if (javaClass != other?.javaClass) return false
        other as Playlist
        if (playlistId != other.playlistId) return false
        if (name != other.name) return false

        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(playlistId)
        dest.writeString(name)
    }
}
