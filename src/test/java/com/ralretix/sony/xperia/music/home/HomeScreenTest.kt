/*
 * Checks the home screen through MainActivity. One test plays a queue and relaunches, then reads
 * the recent, newest and queue grids. The other checks that the queue's view-all link opens the
 * play queue.
 */
package com.ralretix.sony.xperia.music.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.playingqueue.PlayingListFragment
import com.ralretix.sony.xperia.music.shown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's three grids and its "view all", as MainActivity shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomeScreenTest : KoinComponent {

    @get:Rule
    val host = TestHost()

    private fun titles(list: RecyclerView): List<String> {
        TestHost.settle { list.childCount > 0 }
        return TestHost.rows(list).map { it.substringBefore(" | ") }
    }

    @Test
    fun gridsShowHistoryNewestSongsAndQueue() {
        val first = host.launch().get()
        // With no history and no queue yet, the recent grid and the queue heading are hidden.
        assertEquals(View.GONE, first.findViewById<View>(R.id.recyclerRecentPlayed).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.rlQueueTitle).visibility)
        // Seven songs played one after another; the activity records each in the history
        val songs = get<SongRepository>().getSongs()
        MusicPlayerRemote.openQueue(songs, 0, true)
        // Settling before each skip gives every song time to be recorded; songs[0] through
        // songs[6] play in turn.
        repeat(6) {
            TestHost.settle()
            MusicPlayerRemote.skipToNext()
        }
        TestHost.settle()

        // Home loads its grids when it is made, so a new start shows what was played
        val home = host.launch().get()
        // Seven songs were played, but the grid lists six, newest first: songs[6] down to
        // songs[1], with songs[0] dropped.
        assertEquals(songs.subList(1, 7).reversed().map { it.title }, titles(home.findViewById(R.id.recyclerRecentPlayed)))
        val cell = home.findViewById<RecyclerView>(R.id.recyclerRecentPlayed).getChildAt(0)
        assertEquals(songs[6].title, cell.findViewById<TextView>(R.id.textTitle).text.toString())
        assertEquals(songs[6].artistName, cell.findViewById<TextView>(R.id.textArtist).text.toString())
        // The nine songs with the latest date_added, newest first.
        assertEquals(songs.sortedByDescending { it.dateAdded }.take(9).map { it.title },
                titles(home.findViewById(R.id.recyclerNewlyAdded)))
        // The queue grid shows the first five songs of the queue, in queue order.
        assertEquals(songs.take(5).map { it.title }, titles(home.findViewById(R.id.recyclerQueue)))
    }

    @Test
    fun viewAllOpensThePlayQueue() {
        val activity = host.launch().get()
        activity.findViewById<View>(R.id.textViewAllQueue).performClick()
        TestHost.settle()
        activity.shown<PlayingListFragment>()
        // The toolbar title follows the screen shown.
        assertEquals("Play queue", activity.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
