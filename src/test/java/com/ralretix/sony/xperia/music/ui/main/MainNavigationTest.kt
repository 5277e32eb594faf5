/*
 * Drives MainActivity on a tall screen qualifier, covering the drawer, toolbar titles, the Library
 * pager tabs, permission handling, the music service binding and the play queue tab. pick opens
 * the drawer through the toolbar's home item and steps its slide by calling computeScroll until it
 * is open. It then triggers a menu item and steps again until the drawer is closed, because the
 * page only changes after closing. The permission tests deny before launch, then grant and replay
 * the callback to see navigation get built.
 */
package com.ralretix.sony.xperia.music.ui.main

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bullhead.equalizer.EqualizerFragment
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.elroren.musicplayer.core.service.MusicService
import com.google.android.material.navigation.NavigationView
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.shown
import com.ralretix.sony.xperia.music.home.HomeFragment
import com.ralretix.sony.xperia.music.library.LibraryFragment
import com.ralretix.sony.xperia.music.playingqueue.PlayingListFragment
import com.ralretix.sony.xperia.music.ui.search.SearchFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pub.devrel.easypermissions.AppSettingsDialog

/** Opens the drawer with the toolbar's home button, picks [itemId] and lets the drawer close. */
private fun MainActivity.pick(itemId: Int) {
    val nav = findViewById<NavigationView>(R.id.nav_view)
    // The drawer is taken as the navigation view's direct parent.
    val drawer = nav.parent as DrawerLayout
    shadowOf(this).clickMenuItem(android.R.id.home)
    // Robolectric draws nothing, so the drawer's slide is stepped by hand
    TestHost.settle { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
    assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    // Records the visible fragments, so the item's effect can be shown to wait until the drawer
    // closes.
    val shown = supportFragmentManager.fragments.filter { it.isVisible }
    nav.menu.performIdentifierAction(itemId, 0)
    // nothing changes until the drawer has closed
    assertEquals(shown, supportFragmentManager.fragments.filter { it.isVisible })
    TestHost.settle { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) }
    // An unconditioned settle lets the deferred page switch run.
    TestHost.settle()
}

/** The drawer, the toolbar and the tabs of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MainNavigationTest : KoinComponent {

    @get:Rule
    val host = TestHost()

    /**
     * Lazy, so it launches only in tests that use it and only after the rule has run.
     */
    private val activity by lazy { host.launch().get() }
    private val title get() = activity.findViewById<Toolbar>(R.id.toolbar).title.toString()

    @Test
    fun drawerItemsSwitchTabsAndTitleFollows() {
        assertEquals("Home", title)
        activity.pick(R.id.nav_play_queue)
        activity.shown<PlayingListFragment>()
        assertEquals("Play queue", title)
        // Each library item opens the same LibraryFragment on a fixed pager page: playlist 0,
        // artist 1, album 2, songs 3, genre 4. The title stays Library.
        for ((item, page) in listOf(R.id.nav_album to 2, R.id.nav_playlist to 0, R.id.nav_artist to 1,
                R.id.nav_songs to 3, R.id.nav_genre to 4)) {
            activity.pick(item)
            val pager = activity.shown<LibraryFragment>().requireView().findViewById<ViewPager2>(R.id.viewPager2)
            assertEquals(page, pager.currentItem)
            assertEquals("Library", title)
        }
        activity.pick(R.id.nav_equalizer)
        // The equalizer page receives the player's audio session id.
        assertEquals(MusicPlayerRemote.audioSessionId, activity.shown<EqualizerFragment>().audioSessionId)
        assertEquals("Equalizer", title)
        activity.pick(R.id.nav_home)
        activity.shown<HomeFragment>()
        assertEquals("Home", title)
        shadowOf(activity).clickMenuItem(R.id.action_search)
        TestHost.settle()
        activity.shown<SearchFragment>()
        assertEquals("Search", title)
    }

    @Test
    fun withoutPermissionsItAsksAndBuildsNavigationOnceGranted() {
        // With everything denied, launch requests exactly MainActivity.PERMISSIONS and builds no
        // Home page.
        shadowOf(host.app).denyPermissions(*MainActivity.PERMISSIONS)
        val activity = host.launch().get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(MainActivity.PERMISSIONS, asked.requestedPermissions)
        assertTrue(activity.supportFragmentManager.fragments.none { it is HomeFragment })

        shadowOf(host.app).grantPermissions(*MainActivity.PERMISSIONS)
        // After the shadow app grants the permissions, the callback gets one PERMISSION_GRANTED
        // per requested permission and must build Home.
        activity.onRequestPermissionsResult(asked.requestCode, MainActivity.PERMISSIONS,
                IntArray(MainActivity.PERMISSIONS.size) { PackageManager.PERMISSION_GRANTED })
        activity.shown<HomeFragment>()
        assertEquals("Home", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }

    @Test
    fun returningFromSettingsBuildsNavigationOnlyWithThePermissions() {
        shadowOf(host.app).denyPermissions(*MainActivity.PERMISSIONS)
        val activity = host.launch().get()
        // Returning from the settings screen still denied builds nothing; the result code does not
        // matter, since RESULT_CANCELED is passed both times.
        shadowOf(activity).callOnActivityResult(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, Activity.RESULT_CANCELED, null)
        TestHost.settle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is HomeFragment })

        shadowOf(host.app).grantPermissions(*MainActivity.PERMISSIONS)
        shadowOf(activity).callOnActivityResult(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, Activity.RESULT_CANCELED, null)
        // Once the permissions are granted, the same return builds Home and posts true to
        // permissionGranted, read with peek.
        assertTrue(activity.shown<HomeFragment>().mainViewModel.permissionGranted.value!!.peek())
    }

    @Test
    fun backBeforeTheServiceIsReadyAsksToLeave() {
        // The service cannot be bound, so back presses before it is ready must raise a dialog
        // instead of closing.
        shadowOf(host.app).declareComponentUnbindable(ComponentName(host.app, MusicService::class.java))
        val activity = host.launch().get()
        activity.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun destroyingTheActivityReleasesTheService() {
        // A full lifecycle through destroy must leave no bound service connections.
        host.launch().pause().stop().destroy()
        assertTrue(shadowOf(host.app).boundServiceConnections.isEmpty())
    }

    @Test
    fun playQueueListsQueueAndPlaysTappedRow() {
        // With nothing queued, the tab shows its empty state and no rows.
        activity.showPlayQueue()
        TestHost.settle()
        val empty = activity.shown<PlayingListFragment>().requireView()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.llEmptyState).visibility)
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.recyclerContent).childCount)

        // Moves to Search and back, so the queue tab is shown a second time.
        activity.showSearch()
        val songs = get<SongRepository>().getSongs()
        MusicPlayerRemote.openQueue(songs, 0, false)
        activity.showPlayQueue()
        val list = activity.shown<PlayingListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        TestHost.settle { list.childCount > 0 }
        // shown a second time, the tab still hears each change once
        var redraws = 0
        // redraws counts every onChanged the adapter receives from here on.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redraws++ }
        })
        activity.onPlayingMetaChanged()
        // Exactly 1: neither missed nor delivered twice.
        assertEquals(1, redraws)
        // Rows show each title before " | ", in queue order.
        assertEquals(songs.map { it.title }, TestHost.rows(list).map { it.substringBefore(" | ") })
        // Tapping row 3 plays from queue position 3, which is songs[3].
        list.getChildAt(3).performClick()
        TestHost.settle { MusicPlayerRemote.isPlaying }
        assertEquals(3, MusicPlayerRemote.position)
        assertEquals(songs[3], MusicPlayerRemote.currentSong)
    }
}
