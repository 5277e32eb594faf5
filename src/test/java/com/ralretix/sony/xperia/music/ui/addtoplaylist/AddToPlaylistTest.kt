/*
 * Drives the song row menus on the Songs page, the Home grid and Search, and the add-to-playlist
 * screen they open. songMenu opens the Songs tab from the drawer and taps a row's setting icon.
 * addToPlaylist then picks the menu item and returns the screen's rows once some exist, and
 * addToFavorite picks row 0 and waits for isInDatabase. Results are checked on MusicPlayerRemote's
 * queue order, stored playlist contents, toasts and whether the screen stays attached.
 */
package com.ralretix.sony.xperia.music.ui.addtoplaylist

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.clickMenuItem
import com.ralretix.sony.xperia.music.list.SongListFragment
import com.ralretix.sony.xperia.music.mediaSongs
import com.ralretix.sony.xperia.music.pickDrawerItem
import com.ralretix.sony.xperia.music.shown
import com.ralretix.sony.xperia.music.storePlaylist
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import com.ralretix.sony.xperia.music.ui.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The song menus (Songs page, Home, Search), and adding a song to a playlist or to Favorite. */
@RunWith(RobolectricTestRunner::class)
class AddToPlaylistTest {

    @get:Rule
    val host = TestHost()

    private lateinit var activity: MainActivity

    /** Opens the menu of the Songs page's row [row]. */
    private fun songMenu(row: Int) {
        activity.pickDrawerItem(R.id.nav_songs)
        // Several SongListFragment pages can exist; the Songs page is the one whose EXTRA_STATE
        // argument is 3.
        val page = activity.shown<SongListFragment> { it.arguments?.getInt("EXTRA_STATE") == 3 }
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        // Waits until the requested row exists before clicking its icon.
        TestHost.settle { rows.childCount > row }
        rows.getChildAt(row).findViewById<View>(R.id.imageSetting).performClick()
    }

    /** Picks "add to playlist" in row [row]'s menu; the rows the screen offers. */
    private fun addToPlaylist(row: Int): RecyclerView {
        songMenu(row)
        clickMenuItem(R.id.item_add_to_playlist)
        val rows = activity.shown<AddToPlaylistFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        TestHost.settle { rows.childCount > 0 }
        return rows
    }

    @Test
    fun songMenuPlaysNextAndAddsToTheQueue() {
        val songs = mediaSongs()
        activity = host.launch().get()
        // The queue starts as songs 0 and 1, playing 0.
        MusicPlayerRemote.openQueue(songs.take(2), 0, true)
        TestHost.settle { MusicPlayerRemote.isPlaying }

        songMenu(3)
        clickMenuItem(R.id.item_play_next)
        TestHost.settle { MusicPlayerRemote.queue.size == 3 }
        // Rows follow mediaSongs order. Play next inserts after the current song, so [0, 1]
        // becomes [0, 3, 1], and add to playing then appends, giving [0, 3, 1, 2].
        assertEquals(listOf(0, 3, 1).map { songs[it].id }, MusicPlayerRemote.queue.map { it.id })
        songMenu(2)
        clickMenuItem(R.id.item_add_to_playing)
        TestHost.settle { MusicPlayerRemote.queue.size == 4 }
        assertEquals(listOf(0, 3, 1, 2).map { songs[it].id }, MusicPlayerRemote.queue.map { it.id })
    }

    /** Picks Favorite on the add-to-playlist screen the menu opened, and waits for [song] to be one. */
    private fun addToFavorite(song: Song) {
        clickMenuItem(R.id.item_add_to_playlist)
        val rows = activity.shown<AddToPlaylistFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        TestHost.settle { rows.childCount > 0 }
        // Favorite is always the first row when it is offered.
        rows.getChildAt(0).performClick()
        TestHost.settle { song.isInDatabase }
        assertTrue(song.isInDatabase)
    }

    @Test
    fun homeAndSearchRowsOfferTheSongMenuToo() {
        // Sorted newest first, so songs[0] is expected in the Newly Added grid's first cell, while
        // the queue starts with only the oldest song.
        val songs = mediaSongs().sortedByDescending { it.dateAdded }
        activity = host.launch().get()
        MusicPlayerRemote.openQueue(songs.takeLast(1), 0, true)
        TestHost.settle { MusicPlayerRemote.isPlaying }

        val grid = activity.findViewById<RecyclerView>(R.id.recyclerNewlyAdded)
        TestHost.settle { grid.childCount > 0 }
        grid.getChildAt(0).findViewById<View>(R.id.imageSetting).performClick()
        clickMenuItem(R.id.item_play_next)
        TestHost.settle { MusicPlayerRemote.queue.size == 2 }
        // Play next puts the grid's song at position 1, straight after the one playing.
        assertEquals(songs[0].id, MusicPlayerRemote.queue[1].id)
        grid.getChildAt(0).findViewById<View>(R.id.imageSetting).performClick()
        addToFavorite(songs[0])

        shadowOf(activity).clickMenuItem(R.id.action_search)
        val search = activity.shown<SearchFragment>().requireView()
        // Searching for songs[1]'s exact title must leave exactly one row.
        search.findViewById<EditText>(R.id.editSearch).setText(songs[1].title)
        val found = search.findViewById<RecyclerView>(R.id.recyclerContent)
        TestHost.settle { found.childCount == 1 }
        found.getChildAt(0).findViewById<View>(R.id.imageSetting).performClick()
        clickMenuItem(R.id.item_add_to_playing)
        TestHost.settle { MusicPlayerRemote.queue.size == 3 }
        // Add to playing appends the found song as the third entry.
        assertEquals(songs[1].id, MusicPlayerRemote.queue[2].id)
        found.getChildAt(0).findViewById<View>(R.id.imageSetting).performClick()
        addToFavorite(songs[1])
    }

    @Test
    fun aSongGoesToAPlaylistOrToFavoriteWhichIsOfferedOnlyWhileItIsNotOne() {
        val id = storePlaylist("Road Trip", 0)
        val song = mediaSongs()[1]
        activity = host.launch().get()
        val added = activity.getString(R.string.message_added_to_playlist)

        // Row 1 is mediaSongs()[1]. While that song is not a favorite, the screen offers Favorite
        // and Road Trip.
        var rows = addToPlaylist(1)
        TestHost.settle { rows.childCount == 2 }
        assertEquals(listOf("Favorite | 0 songs", "Road Trip | 0 songs"), TestHost.rows(rows))
        rows.getChildAt(1).performClick()
        TestHost.settle { ShadowToast.getTextOfLatestToast() == added }
        // Picking a playlist shows the added toast and detaches the screen.
        assertFalse(rows.isAttachedToWindow)
        assertEquals(listOf(song.id), Playlist(id, "Road Trip").songs.map { it.id })

        // Clears the toast history, so the next wait cannot match the earlier toast.
        ShadowToast.reset()
        rows = addToPlaylist(1)
        rows.getChildAt(0).performClick()
        // The toast may show before the database write lands, so both are waited for.
        TestHost.settle { ShadowToast.getTextOfLatestToast() == added && song.isInDatabase }
        assertTrue(song.isInDatabase)
        assertFalse(rows.isAttachedToWindow)

        rows = addToPlaylist(1)
        // Once the song is a favorite, only Road Trip is offered, holding the one song added
        // earlier.
        TestHost.settle()
        assertEquals(listOf("Road Trip | 1 songs"), TestHost.rows(rows))
    }
}
