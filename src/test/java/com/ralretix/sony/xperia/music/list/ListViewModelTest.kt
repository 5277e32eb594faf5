/*
 * Checks the song, album, artist and genre lists that ListViewModel builds from the media store's
 * songs. Each helper calls a load method inside TestHost.await, so the matching LiveData is
 * observed while it emits, and reads the emitted event with peek. The album and artist helpers
 * flatten each group into one "name (artist): titles" string, so a whole grouping and its order
 * are compared in a single assertion. The last test inserts one more row through the content
 * resolver before loading, to show that grouping follows ids.
 */
package com.ralretix.sony.xperia.music.list

import android.content.ContentValues
import android.provider.MediaStore
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.TestHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner

/** The Songs, Albums, Artists and Genres pages' lists, from the songs in the media store. */
@RunWith(RobolectricTestRunner::class)
class ListViewModelTest : KoinComponent {

    @get:Rule
    val host = TestHost()

    /**
     * Resolved from Koin on first use inside a test, which is after the TestHost rule has run.
     */
    private val viewModel by lazy { get<ListViewModel>() }

    /**
     * The load call is the action passed to await, and the emitted event's content is read with
     * peek.
     */
    private fun songs() = TestHost.await(viewModel.songsLiveData) { viewModel.loadSongs() }.peek()
    private fun albums() = TestHost.await(viewModel.albumsLiveData) { viewModel.loadAlbums() }.peek()
            .map { "${it.albumName} (${it.getArtistName()}): ${it.songs.joinToString { s -> s.title }}" }
    private fun artists() = TestHost.await(viewModel.artistsLiveData) { viewModel.loadArtists() }.peek()
            .map { "${it.getArtistName()}: ${it.songs.joinToString { s -> s.title }}" }

    @Test
    fun songsByTitleWithTheirFields() {
        // Eleven songs come back sorted by title, whatever their ids.
        val songs = songs()
        assertEquals(listOf("Blue Hour", "Copper Wire", "Glass Garden", "Lanterns", "Last Tram", "Morning Light",
                "Northern Road", "Open Water", "Paper Boats", "Quiet Streets", "Signal Fire"), songs.map { it.title })
        // Blue Hour sorts first by title but has id 6, so this full field-by-field match also
        // confirms that the order is not by id.
        assertEquals(Song(6, "Blue Hour", 1, 0, 262000, "/sdcard/Music/blue_hour.mp3", 1700000600, 30,
                "Slow Tides", 3, "Ana Reyes", null, null), songs[0])
    }

    @Test
    fun albumsByNameWithSongsByTrack() {
        // Albums are ordered by name, and each album's songs by track. In Small Hours, Paper Boats
        // comes before Northern Road even though N sorts before P.
        assertEquals(listOf("City Songs (Ana Reyes): Last Tram",
                "Coastline (The Harbour Lights): Morning Light, Open Water",
                "Live Wires (Mira Stone): Glass Garden",
                "Night Ferry (The Harbour Lights): Lanterns",
                "Slow Tides (Ana Reyes): Blue Hour, Quiet Streets",
                "Small Hours (Lumen Choir): Paper Boats, Northern Road",
                "Static Bloom (Mira Stone): Copper Wire, Signal Fire"), albums())
    }

    @Test
    fun artistsByNameWithSongsByAlbumAndTrack() {
        // Artists are ordered by name, and their songs by album and then track. Ana Reyes lists
        // City Songs' Last Tram ahead of Slow Tides' Blue Hour and Quiet Streets.
        assertEquals(listOf("Ana Reyes: Last Tram, Blue Hour, Quiet Streets",
                "Lumen Choir: Paper Boats, Northern Road",
                "Mira Stone: Glass Garden, Copper Wire, Signal Fire",
                "The Harbour Lights: Morning Light, Open Water, Lanterns"), artists())
    }

    @Test
    fun genresByNameWithTheirSongs() {
        val genres = TestHost.await(viewModel.genresLiveData) { viewModel.loadGenres() }.peek()
        // Within a genre, songs are ordered by title rather than by track. Folk gives Northern
        // Road before Paper Boats, the reverse of their album order.
        assertEquals(listOf("Folk: Northern Road, Paper Boats",
                "Jazz: Blue Hour, Last Tram, Quiet Streets",
                "Pop: Lanterns, Morning Light, Open Water",
                "Rock: Copper Wire, Glass Garden, Signal Fire"),
                genres.map { "${it.name}: ${it.songs.joinToString { s -> s.title }}" })
        // Every genre's songs must carry exactly that genre's name; single() fails if a genre
        // holds mixed or missing values.
        assertEquals(genres.map { it.name }, genres.map { it.songs.map { s -> s.genre }.distinct().single() })
    }

    @Test
    fun groupsByIdNotNameAndReadsDiscFromTrack() {
        // Same album and artist names as songs 1-2, other ids; track 2003 is disc 2, track 3.
        host.app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media._ID, 12L)
            put(MediaStore.Audio.Media.TITLE, "Harbour Song")
            put(MediaStore.Audio.Media.ALBUM_ID, 12L)
            put(MediaStore.Audio.Media.ALBUM, "Coastline")
            put(MediaStore.Audio.Media.ARTIST_ID, 5L)
            put(MediaStore.Audio.Media.ARTIST, "The Harbour Lights")
            put(MediaStore.Audio.Media.TRACK, 2003)
        })
        // The new row is picked out by id, because it sorts among the eleven existing titles.
        val song = songs().single { it.id == 12L }
        assertEquals(2 to 3, song.discNumber to song.trackNumber)
        // Album id 12 differs from the original Coastline's, so a second Coastline group appears
        // even though the names match. The original group is listed first.
        assertEquals(listOf("Coastline (The Harbour Lights): Morning Light, Open Water",
                "Coastline (The Harbour Lights): Harbour Song"), albums().filter { it.startsWith("Coastline") })
        // Artist id 5 splits The Harbour Lights into two groups with the same name.
        assertEquals(listOf("The Harbour Lights: Morning Light, Open Water, Lanterns",
                "The Harbour Lights: Harbour Song"), artists().filter { it.startsWith("The Harbour") })
    }
}
