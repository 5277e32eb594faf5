/*
 * Drives playback two ways, by calls to MusicPlayerRemote and by clicks on the screen's buttons,
 * and checks both the service the rule binds (host.service) and what the views show. Every test
 * launches MainActivity through the rule and opens a queue. It then calls TestHost.settle after
 * each action, so the service's work and its posts reach the screens before anything is asserted.
 * Songs come from the SongRepository in the global Koin context, which reads the media store the
 * rule filled from the CSV file.
 */
package com.elroren.musicplayer.core.service

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.player.PlayerSheetFragment
import com.ralretix.sony.xperia.music.playingqueue.PlayingListFragment
import com.ralretix.sony.xperia.music.playingqueue.SongAdapter
import com.ralretix.sony.xperia.music.playingqueue.SongDragCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Playback as the running app joins it: MainActivity binds the real service, and its broadcasts
 * reach the mini player, the player sheet, the play queue screen and the history.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreensTest {

    @get:Rule
    val host = TestHost()

    /**
     * Lazy, so the repository is first read inside a test, after the rule's before() has filled
     * the media store; an eager initializer would run when the test object is built.
     */
    private val songs: List<Song> by lazy { GlobalContext.get().get<SongRepository>().getSongs() }

    /**
     * Resource id the view's current drawable was created from, read through Robolectric's shadow,
     * so icons are compared by id.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun openedQueuePlaysAndMiniPlayerAndHistoryFollow() {
        val activity = host.launch().get()
        // Opens the whole list at index 1 and starts playing, so songs[1] is current and the next
        // and previous buttons have a song on each side.
        MusicPlayerRemote.openQueue(songs, 1, true)
        TestHost.settle()
        val title = activity.findViewById<TextView>(R.id.textTitleSong)
        val playPause = activity.findViewById<ImageView>(R.id.imagePlayPause)
        assertTrue(host.service.isPlaying)
        assertEquals(songs[1], host.service.currentSong)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.frameMiniPlayer).visibility)
        assertEquals(songs[1].title, title.text)
        assertEquals(R.drawable.ic_baseline_pause_24, icon(playPause))

        playPause.performClick()
        TestHost.settle()
        assertFalse(host.service.isPlaying)
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(playPause))
        activity.findViewById<View>(R.id.imageNext).performClick()
        TestHost.settle()
        assertEquals(songs[2].title, title.text)
        // Skipping while paused brings back the pause icon, so next also resumes playback.
        assertEquals(R.drawable.ic_baseline_pause_24, icon(playPause))
        activity.findViewById<View>(R.id.imagePrevious).performClick()
        TestHost.settle()
        assertEquals(songs[1].title, title.text)

        val history = GlobalContext.get().get<HistoryRepository>()
        // History is written in the background, so this waits for two entries. The plays were
        // songs[1], songs[2], songs[1]; comparing as a set ignores their order and the repeat.
        TestHost.settle { history.getRecent(10).size >= 2 }
        assertEquals(setOf(songs[1].id, songs[2].id), history.getRecent(10).map { it.songId }.toSet())
    }

    @Test
    fun playerSheetHearsChangesSeeksAndCyclesModes() {
        val activity = host.launch().get()
        MusicPlayerRemote.openQueue(songs, 0, true)
        TestHost.settle()
        activity.findViewById<View>(R.id.frameMiniPlayer).performClick()
        TestHost.settle()
        // single() fails the test unless the mini-player click added exactly one player sheet.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PlayerSheetFragment>().single().requireView()
        val title = sheet.findViewById<TextView>(R.id.textTitleSong)
        val playPause = sheet.findViewById<ImageView>(R.id.imagePlayPause)
        assertEquals(songs[0].title, title.text)

        // Both calls come before one settle, so the sheet must show their combined result: the
        // next song, paused.
        MusicPlayerRemote.skipToNext()
        MusicPlayerRemote.pause()
        TestHost.settle()
        assertEquals(songs[1].title, title.text)
        assertEquals(R.drawable.ic_main_play, icon(playPause))
        playPause.performClick()
        TestHost.settle()
        assertTrue(MusicPlayerRemote.isPlaying)
        assertEquals(R.drawable.ic_main_pause, icon(playPause))

        // the seek bar shows the song's progress on the song's scale
        assertEquals(60_000, MusicPlayerRemote.seekTo(60_000))
        TestHost.settle()
        val seekbar = sheet.findViewById<SeekBar>(R.id.seekbar)
        assertEquals(songs[1].duration.toInt(), seekbar.max)
        // The one-second window above the seek target allows for the time settle lets pass while
        // the song plays.
        assertTrue(seekbar.progress in 60_000..61_000)

        val repeat = sheet.findViewById<ImageView>(R.id.imagePlayMode)
        // Three clicks step the repeat mode to 1, 2 and then 0, each with its icon, so the cycle
        // ends where it began. No settle comes between a click and its asserts, so the service and
        // the icon change within the click.
        for ((mode, res) in listOf(1 to R.drawable.ic_main_play_mode_loop, 2 to R.drawable.ic_main_play_mode_stop,
                0 to R.drawable.ic_main_play_mode_loop_all)) {
            repeat.performClick()
            assertEquals(mode, host.service.repeatMode)
            assertEquals(res, icon(repeat))
        }
        val shuffle = sheet.findViewById<View>(R.id.imageShuffle)
        val before = host.service.shuffleMode
        shuffle.performClick()
        // Shuffle flips between 0 and 1 from whichever it started at, the background shows which,
        // and toggling keeps the current song.
        assertEquals(1 - before, host.service.shuffleMode)
        assertEquals(if (before == 0) R.drawable.ic_btn_play_mode_select else R.drawable.ic_btn_play_mode_normal,
                shadowOf(shuffle.background).createdFromResId)
        assertEquals(songs[1], host.service.currentSong)
    }

    @Test
    fun dragInPlayQueueReordersLiveQueueAndKeepsPlayingSong() {
        val activity = host.launch().get()
        val four = songs.take(4)
        MusicPlayerRemote.openQueue(four, 1, true)
        TestHost.settle()
        activity.showPlayQueue()
        TestHost.settle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<PlayingListFragment>().single()
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        assertEquals(four.map { it.title }, TestHost.rows(recycler).map { it.substringBefore(" | ") })
        val drag = SongDragCallback(recycler.adapter as SongAdapter)
        val (a, b, c, d) = four
        // Each entry is a from and to position with the queue expected after it. For example,
        // [a,b,c,d] with 1 to 2 gives [a,c,b,d], then 3 to 2 gives [a,c,d,b].
        // findViewHolderForAdapterPosition is null for rows not laid out, and the !! would then
        // fail the test.
        for ((move, order) in listOf(1 to 2 to listOf(a, c, b, d), 3 to 2 to listOf(a, c, d, b),
                0 to 1 to listOf(c, a, d, b), 2 to 3 to listOf(c, a, b, d))) {
            drag.onMove(recycler, recycler.findViewHolderForAdapterPosition(move.first)!!,
                    recycler.findViewHolderForAdapterPosition(move.second)!!)
            TestHost.settle()
            assertEquals(order, host.service.queue)
            assertEquals(b, MusicPlayerRemote.currentSong)
        }

        MusicPlayerRemote.skipToNext()
        TestHost.settle()
        // In the final queue [c,a,b,d], the song after b is d at index 3, so both the service and
        // the queue screen follow the reordered queue.
        assertEquals(d, host.service.currentSong)
        assertEquals(3, PlayingListFragment.currentPosition)
    }
}
