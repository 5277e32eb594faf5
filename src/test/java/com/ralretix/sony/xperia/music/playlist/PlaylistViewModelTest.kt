/*
 * Checks PlaylistViewModel's create, list and delete against the repositories Koin provides.
 * create and listed call a view model method inside TestHost.await and peek at the emitted value.
 * listed keeps only names, so the order is easy to compare. Songs are added through MainViewModel,
 * and deletion goes straight to PlaylistRepository.
 */
package com.ralretix.sony.xperia.music.playlist

import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistViewModelTest : KoinComponent {

    @get:Rule
    val host = TestHost()

    private val viewModel by lazy { get<PlaylistViewModel>() }

    private fun create(name: String) = TestHost.await(viewModel.createdPlaylist) { viewModel.createPlaylist(name) }.peek()
    private fun listed() = TestHost.await(viewModel.playlists) { viewModel.loadPlaylist() }.peek().map { it.name }

    @Test
    fun createsPlaylistsListedAfterTheBuiltIns() {
        val playlist = create("Road trip")
        // A stored playlist gets a positive id.
        assertTrue(playlist.playlistId > 0)
        assertEquals("Road trip", playlist.name)
        create("Evening")
        // Favorite and History always lead. Stored playlists follow in creation order, so Road
        // trip comes before Evening.
        assertEquals(listOf("Favorite", "History", "Road trip", "Evening"), listed())
    }

    @Test
    fun takenNameGivesEmptyPlaylist() {
        create("Road trip")
        // A taken name yields Playlist.EMPTY, and no second row is stored.
        assertEquals(Playlist.EMPTY, create("Road trip"))
        assertEquals(listOf("Favorite", "History", "Road trip"), listed())
    }

    @Test
    fun deletesPlaylistWithItsSongs() {
        val gone = create("Road trip")
        val kept = create("Evening")
        val songs = get<SongRepository>().getSongs()
        val main = get<MainViewModel>()
        // Each add is awaited on playlistResult before the next starts: gone gets the first two
        // songs and kept gets the first one.
        TestHost.await(main.playlistResult) { main.addSongsToPlaylist(gone, songs.take(2), true) }
        TestHost.await(main.playlistResult) { main.addSongsToPlaylist(kept, songs.take(1), true) }
        // As DetailFragment's delete confirmation does.
        val repository = get<PlaylistRepository>()
        repository.getPlaylistById(gone.playlistId)?.let { repository.deletePlaylist(it) }
        assertEquals(listOf("Favorite", "History", "Evening"), listed())
        // Read after the delete, gone has no songs while kept still has its single song, so only
        // the deleted playlist's songs go.
        assertEquals(emptyList<Song>(), gone.songs)
        assertEquals(songs.take(1), kept.songs)
    }
}
