/*
 * Gives the test host a song source with only a header row. Every list loader must then produce an
 * empty list, and the home screen's newly added list must do the same.
 */
package com.elroren.musicplayer.core.data.repository

import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.home.HomeViewModel
import com.ralretix.sony.xperia.music.list.ListViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A media store with no songs (an empty cursor) gives empty lists, not errors. */
@RunWith(RobolectricTestRunner::class)
class EmptyMediaStoreTest : KoinComponent {

    @get:Rule
    val host = TestHost(File.createTempFile("songs", ".csv").apply { writeText("id,title\n"); deleteOnExit() })

    @Test
    fun everyListIsEmpty() {
        val lists = get<ListViewModel>()
        assertEquals(emptyList<Any>(), TestHost.await(lists.songsLiveData) { lists.loadSongs() }.peek())
        assertEquals(emptyList<Any>(), TestHost.await(lists.albumsLiveData) { lists.loadAlbums() }.peek())
        assertEquals(emptyList<Any>(), TestHost.await(lists.artistsLiveData) { lists.loadArtists() }.peek())
        assertEquals(emptyList<Any>(), TestHost.await(lists.genresLiveData) { lists.loadGenres() }.peek())
        val home = get<HomeViewModel>()
        // newlyAdded has no loader to call, so the test waits until it is non-null. Null means it
        // has not loaded yet; an empty list means it loaded with no songs.
        TestHost.settle { home.newlyAdded.value != null }
        assertEquals(emptyList<Any>(), home.newlyAdded.value)
    }
}
