package com.ralretix.sony.xperia.music.ui.main

import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.playlist.PlaylistViewModel
import com.ralretix.sony.xperia.music.ui.addtoplaylist.AddToPlaylistViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : KoinComponent {

    @get:Rule
    val host = TestHost()

    private val viewModel by lazy { get<MainViewModel>() }
    private val songs by lazy { get<SongRepository>().getSongs() }
    private val favorite = Playlist(-123, "Favorite")

    /** What AddToPlaylistFragment offers for a song. */
    private fun offered(song: Song): List<Playlist> {
        val addTo = get<AddToPlaylistViewModel>()
        return TestHost.await(addTo.playlistsLiveData) { addTo.loadPlaylist(song) }.peek()
    }

    @Test
    fun addsListsAndRemovesPlaylistSongs() {
        val playlists = get<PlaylistViewModel>()
        val playlist = TestHost.await(playlists.createdPlaylist) { playlists.createPlaylist("Road trip") }.peek()
        assertEquals(listOf(favorite, playlist), offered(songs[0]))
        assertEquals(playlist, TestHost.await(viewModel.playlistResult) {
            viewModel.addSongsToPlaylist(playlist, songs.take(3), true) }.peek())
        assertEquals(songs.take(3), playlist.songs)
        // A long click in the playlist's detail.
        assertEquals(songs[1], TestHost.await(viewModel.songResult) {
            viewModel.deleteSongFromPlaylist(playlist.playlistId, songs[1]) }.peek())
        assertEquals(listOf(songs[0], songs[2]), playlist.songs)
    }

    @Test
    fun favouriteToggles() {
        val song = songs[0]
        // Favourite from the player sheet: on, then off.
        assertEquals(true, TestHost.await(viewModel.favoriteState) { viewModel.favoriteSong(song) }.peek())
        assertTrue(song.isInDatabase)
        assertEquals(listOf(song), viewModel.songsResult.value!!.peek())
        assertEquals(listOf(song), favorite.songs)
        assertEquals(emptyList<Playlist>(), offered(song))
        assertEquals(false, TestHost.await(viewModel.favoriteState) { viewModel.favoriteSong(song) }.peek())
        assertFalse(song.isInDatabase)
        assertEquals(emptyList<Song>(), favorite.songs)
        // Added through the Favorite entry of AddToPlaylist, removed from Favorite's detail.
        assertEquals(true, TestHost.await(viewModel.favoriteState) {
            viewModel.addSongsToPlaylist(favorite, listOf(song), true) }.peek())
        assertTrue(song.isInDatabase)
        // one already a favourite stays one, and the result comes once both are stored
        TestHost.settle()
        TestHost.await(viewModel.playlistResult) { viewModel.addSongsToPlaylist(favorite, listOf(song, songs[1]), true) }
        assertEquals(setOf(song, songs[1]), favorite.songs.toSet())
        TestHost.await(viewModel.songResult) { viewModel.deleteSongFromPlaylist(favorite.playlistId, song) }
        assertFalse(song.isInDatabase)
    }
}
