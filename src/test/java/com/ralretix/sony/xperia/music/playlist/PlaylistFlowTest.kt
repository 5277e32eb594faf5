/*
 * Exercises the Playlists page inside MainActivity. The page is opened from the drawer with
 * pickDrawerItem, rows are read only once the RecyclerView holds the expected count, and row menus
 * are driven with clickMenuItem. Playing or queueing a playlist is checked on MusicPlayerRemote's
 * queue. The create flow goes through the AlertDialog raised by the action text, then the
 * AddToPlaylistFragment it opens, and back to the page to see the new row.
 */
package com.ralretix.sony.xperia.music.playlist

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.clickMenuItem
import com.ralretix.sony.xperia.music.mediaSongs
import com.ralretix.sony.xperia.music.pickDrawerItem
import com.ralretix.sony.xperia.music.shown
import com.ralretix.sony.xperia.music.storePlaylist
import com.ralretix.sony.xperia.music.ui.addtoplaylist.AddToPlaylistFragment
import com.ralretix.sony.xperia.music.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The Playlists page: built-ins and stored playlists, the row menu, and creating a playlist. */
@RunWith(RobolectricTestRunner::class)
class PlaylistFlowTest {

    @get:Rule
    val host = TestHost()

    private lateinit var activity: MainActivity

    /**
     * Waiting for an exact count keeps a partly filled list from being read.
     */
    private fun playlistRows(count: Int): RecyclerView {
        val list = activity.shown<PlaylistFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerPlaylist)
        TestHost.settle { list.childCount == count }
        return list
    }

    @Test
    fun listsFavoriteHistoryAndStoredPlaylistsAndTheRowMenuPlaysOrQueuesOne() {
        // Stored with two songs before launch. It becomes the third row, after the built-in
        // Favorite and History.
        val id = storePlaylist("Road Trip", 2)
        activity = host.launch().get()
        activity.pickDrawerItem(R.id.nav_playlist)
        val list = playlistRows(3)
        assertEquals(listOf("Favorite | 0 songs", "History | 0 songs", "Road Trip | 2 songs"), TestHost.rows(list))

        // Playlist(id, name).songs gives the stored songs, whose ids the queue must match in
        // order.
        val ids = Playlist(id, "Road Trip").songs.map { it.id }
        list.getChildAt(2).findViewById<View>(R.id.imageSetting).performClick()
        clickMenuItem(R.id.item_play)
        TestHost.settle { MusicPlayerRemote.isPlaying }
        assertEquals(ids, MusicPlayerRemote.queue.map { it.id })

        list.getChildAt(2).findViewById<View>(R.id.imageSetting).performClick()
        // Add to playing appends rather than replaces, so the queue of 2 becomes 4, with the same
        // ids repeated.
        clickMenuItem(R.id.item_add_to_playing)
        TestHost.settle { MusicPlayerRemote.queue.size == 4 }
        assertEquals(ids + ids, MusicPlayerRemote.queue.map { it.id })
    }

    @Test
    fun createChecksTheNameThenOpensAddSongsForTheNewPlaylist() {
        storePlaylist("Road Trip", 0)
        activity = host.launch().get()
        activity.pickDrawerItem(R.id.nav_playlist)
        playlistRows(3)

        val dialog = createDialog()
        val create = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // A blank name leaves Create disabled. A taken name enables it, and the clash is reported
        // only as a toast after the click.
        nameField(dialog).setText("   ")
        assertFalse(create.isEnabled)
        nameField(dialog).setText("Road Trip")
        assertTrue(create.isEnabled)
        create.performClick()
        TestHost.settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.message_playlist_existed), ShadowToast.getTextOfLatestToast())

        val again = createDialog()
        // A fresh name goes straight to the add-songs screen for the new playlist, which is waited
        // on until more than two song rows are shown.
        nameField(again).setText("Evening")
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val addSongs = activity.shown<AddToPlaylistFragment>().requireView()
        val songs = addSongs.findViewById<RecyclerView>(R.id.recyclerContent)
        TestHost.settle { songs.childCount > 2 }
        val first = mediaSongs()[0]
        assertEquals(first.title, songs.getChildAt(0).findViewById<TextView>(R.id.textTitle).text.toString())
        assertEquals(first.artistName, songs.getChildAt(0).findViewById<TextView>(R.id.textArtist).text.toString())
        val done = addSongs.findViewById<View>(R.id.actionDone)
        assertEquals(View.GONE, done.visibility)
        // Each of the first two rows' checkboxes is clicked while marked pressed. Done goes from
        // GONE to VISIBLE only once songs are checked.
        for (row in 0..1) songs.getChildAt(row).findViewById<CheckBox>(R.id.checkbox).run {
            isPressed = true
            performClick()
        }
        assertEquals(View.VISIBLE, done.visibility)
        done.performClick()
        // Done stores the songs, shows the added toast and removes the screen.
        TestHost.settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.message_added_to_playlist) }
        assertFalse(addSongs.isAttachedToWindow)

        activity.pickDrawerItem(R.id.nav_playlist)
        // Back on the page there are four rows, and the new playlist comes last with its two
        // songs.
        assertEquals("Evening | 2 songs", TestHost.rows(playlistRows(4))[3])
    }

    /**
     * Robolectric keeps the most recently shown AlertDialog, so it is read straight after the
     * click that raised it.
     */
    private fun createDialog(): AlertDialog {
        activity.findViewById<View>(R.id.textAction).performClick()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun nameField(dialog: AlertDialog): EditText {
        // Searches the view tree depth first for the first EditText, so the name field is found by
        // type rather than by id.
        fun find(view: View): EditText? = view as? EditText
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(dialog.window!!.decorView)!!
    }
}
