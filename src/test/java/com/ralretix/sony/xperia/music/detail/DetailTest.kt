/*
 * Each test stores a playlist named "Road Trip" before launch, opens it from the Playlists page
 * through the drawer, and works on its detail screen. Each check covers both the views and the
 * repository. openDetail and playlists wait with settle because the lists load in the background.
 */
package com.ralretix.sony.xperia.music.detail

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.clickMenuItem
import com.ralretix.sony.xperia.music.pickDrawerItem
import com.ralretix.sony.xperia.music.playlist.PlaylistFragment
import com.ralretix.sony.xperia.music.shown
import com.ralretix.sony.xperia.music.storePlaylist
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** A playlist's detail, opened by tapping its row on the Playlists page. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {

    @get:Rule
    val host = TestHost()

    private lateinit var activity: MainActivity
    /**
     * Id of the playlist openDetail stored, read back by the tests through Playlist(id, ...).
     */
    private var id = 0L

    private fun openDetail(row: Int, songs: Int = 3): View {
        // Stored before the activity launches, so the Playlists page includes it when it loads.
        id = storePlaylist("Road Trip", songs)
        activity = host.launch().get()
        activity.pickDrawerItem(R.id.nav_playlist)
        // Three rows: the two built-in playlists and the stored one, which is row 2 in these
        // tests.
        val list = playlists(3)
        list.getChildAt(row).performClick()
        return activity.shown<DetailFragment>().requireView()
    }

    private fun playlists(count: Int): RecyclerView {
        val list = activity.shown<PlaylistFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerPlaylist)
        TestHost.settle { list.childCount == count }
        return list
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheSongsAndTheirCountAndRemovesASongThroughItsMenu() {
        val detail = openDetail(2)
        val songs = detail.findViewById<RecyclerView>(R.id.recyclerContent)
        TestHost.settle { songs.childCount == 3 }
        // Songs as stored, read back through the model, so the screen is checked against the
        // repository's order.
        val stored = Playlist(id, "Road Trip").songs
        assertEquals("Road Trip", detail.text(R.id.textTitle))
        assertEquals("3 songs", detail.text(R.id.textNumberSong))
        // Each row reads "title | artist", as TestHost.texts joins a row's text views.
        assertEquals(stored.map { "${it.title} | ${it.artistName}" }, TestHost.rows(songs))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.imageDelete).visibility)

        songs.getChildAt(0).findViewById<View>(R.id.imageSetting).performClick()
        clickMenuItem(R.id.item_delete_from_playlist)
        TestHost.settle { songs.childCount == 2 }
        // Removing row 0 leaves the stored list minus its first song, in the same order, in both
        // the repository and the screen.
        assertEquals(stored.drop(1).map { it.id }, Playlist(id, "Road Trip").songs.map { it.id })
        assertEquals(stored.drop(1).map { "${it.title} | ${it.artistName}" }, TestHost.rows(songs))
    }

    @Test
    fun shuffleTurnsShuffleOnAndPlaysThePlaylist() {
        val detail = openDetail(2)
        detail.findViewById<View>(R.id.buttonShuffle).performClick()
        TestHost.settle { MusicPlayerRemote.isPlaying }
        val ids = Playlist(id, "Road Trip").songs.map { it.id }.toSet()
        assertEquals(1, MusicPlayerRemote.shuffleMode)
        // The queue's order is shuffled, so only its set of ids and the current song's membership
        // are checked.
        assertEquals(ids, MusicPlayerRemote.queue.map { it.id }.toSet())
        assertTrue(MusicPlayerRemote.currentSong.id in ids)

        // the Shuffle row opens the queue at a random song and keeps it first as shuffle turns on
        MusicPlayerRemote.setShuffleMode(0)
        detail.findViewById<View>(R.id.llShuffle).performClick()
        TestHost.settle()
        assertEquals(1, MusicPlayerRemote.shuffleMode)
        assertEquals(0, MusicPlayerRemote.position)
        assertEquals(ids, MusicPlayerRemote.queue.map { it.id }.toSet())
    }

    @Test
    fun deleteAsksFirstThenGoesBackWithoutThePlaylistButBuiltInsCannotBeDeleted() {
        // A one-song playlist; confirming the dialog deletes it and pops the detail, detaching its
        // view.
        val detail = openDetail(2, 1)
        detail.findViewById<View>(R.id.imageDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.settle { !detail.isAttachedToWindow }
        assertNull(GlobalContext.get().get<PlaylistRepository>().getPlaylistById(id))
        val list = playlists(2)
        // Only the two built-in playlists remain, each with no songs in this run.
        assertEquals(listOf("Favorite | 0 songs", "History | 0 songs"), TestHost.rows(list))

        list.getChildAt(0).performClick()
        val favorite = activity.shown<DetailFragment>().requireView()
        assertEquals("Favorite", favorite.text(R.id.textTitle))
        // Built-in playlists hide the delete icon, so Favorite cannot be deleted from its detail.
        assertEquals(View.GONE, favorite.findViewById<View>(R.id.imageDelete).visibility)
        assertFalse(detail.isAttachedToWindow)
    }
}
