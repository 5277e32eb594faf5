/*
 * Navigates the library through the drawer and checks its pager tabs, the sorted pages for songs,
 * albums, artists and genres, and the detail each row opens. It also checks how back walks from a
 * pushed detail to the library, then home, then the exit dialog. The pages are SongListFragment
 * instances told apart by their EXTRA_STATE argument, and rows are compared by the text
 * TestHost.rows reads.
 */
package com.ralretix.sony.xperia.music.library

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.detail.DetailFragment
import com.ralretix.sony.xperia.music.list.SongListFragment
import com.ralretix.sony.xperia.music.pickDrawerItem
import com.ralretix.sony.xperia.music.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The library tab: its pager, the media-store pages and the detail screen they open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LibraryPagesTest {

    @get:Rule
    val host = TestHost()

    /**
     * Launched on first use inside a test, after the rule has filled the media store, and shared
     * by the helpers below for that test.
     */
    private val activity by lazy { host.launch().get() }

    /** The titles (first text) of the rows [list] shows once it has some. */
    private fun titles(list: RecyclerView): List<String> {
        TestHost.settle { list.childCount > 0 }
        return TestHost.rows(list).map { it.substringBefore(" | ") }
    }

    /** The list of the library page whose type (1 artists .. 4 genres) is [state]. */
    private fun page(state: Int): RecyclerView = activity.supportFragmentManager.fragments
            .filterIsInstance<SongListFragment>().single { it.requireArguments().getInt("EXTRA_STATE") == state }
            .requireView().findViewById(R.id.recyclerContent)

    /** Taps the row titled [name] and answers the detail screen's title and song titles. */
    private fun openDetail(list: RecyclerView, name: String): Pair<String, List<String>> {
        // The name must be among the rows laid out: indexOf would give -1, and getChildAt finds no
        // child there.
        list.getChildAt(titles(list).indexOf(name)).performClick()
        TestHost.settle()
        val detail = activity.shown<DetailFragment>().requireView()
        return detail.findViewById<TextView>(R.id.textTitle).text.toString() to
                titles(detail.findViewById(R.id.recyclerContent))
    }

    @Test
    fun pagerHasFiveTabsInOrder() {
        activity.pickDrawerItem(R.id.nav_songs)
        val tabs = activity.shown<LibraryFragment>().requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Playlists", "Artists", "Albums", "Songs", "Genres"),
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The songs page lists titles in alphabetical order.
        assertEquals(listOf("Blue Hour", "Copper Wire", "Glass Garden", "Lanterns", "Last Tram", "Morning Light",
                "Northern Road", "Open Water", "Paper Boats", "Quiet Streets", "Signal Fire"), titles(page(3)))
    }

    @Test
    fun albumsArtistsAndGenresOpenTheirSongs() {
        activity.pickDrawerItem(R.id.nav_album)
        val albums = page(2)
        // Albums are listed alphabetically, and each row's name and artist views carry its album
        // and artist.
        assertEquals(listOf("City Songs", "Coastline", "Live Wires", "Night Ferry", "Slow Tides", "Small Hours",
                "Static Bloom"), titles(albums))
        assertEquals("City Songs", albums.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Ana Reyes", albums.getChildAt(0).findViewById<TextView>(R.id.artist).text.toString())
        assertEquals("Coastline" to listOf("Morning Light", "Open Water"), openDetail(albums, "Coastline"))
        // Back pops the detail, so the next drawer pick starts from the library page.
        activity.onBackPressed()

        activity.pickDrawerItem(R.id.nav_artist)
        val artists = page(1)
        assertEquals(listOf("Ana Reyes", "Lumen Choir", "Mira Stone", "The Harbour Lights"), titles(artists))
        // A detail keeps its own song order, which here is not alphabetical.
        assertEquals("Mira Stone" to listOf("Glass Garden", "Copper Wire", "Signal Fire"), openDetail(artists, "Mira Stone"))
        activity.onBackPressed()

        activity.pickDrawerItem(R.id.nav_genre)
        val genres = page(4)
        assertEquals(listOf("Folk", "Jazz", "Pop", "Rock"), titles(genres))
        assertEquals("Jazz" to listOf("Blue Hour", "Last Tram", "Quiet Streets"), openDetail(genres, "Jazz"))
    }

    @Test
    fun backPopsPushedScreenThenLeavesFromTheRoot() {
        activity.pickDrawerItem(R.id.nav_album)
        openDetail(page(2), "Coastline")
        activity.onBackPressed()
        TestHost.settle()
        activity.shown<LibraryFragment>()
        // Back from the detail removes that fragment entirely and opens no dialog.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DetailFragment })
        assertNull(ShadowDialog.getLatestDialog())

        // At the library's root, back returns to the tab before it (home) in the drawer
        activity.onBackPressed()
        // The drawer's checked item shows the tab back moved to.
        assertEquals(R.id.nav_home, activity.findViewById<NavigationView>(R.id.nav_view).checkedItem?.itemId)
        assertNull(ShadowDialog.getLatestDialog())
        // and with no tab before, back asks to leave
        activity.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Showing the dialog does not finish the activity.
        assertFalse(activity.isFinishing)
    }
}
