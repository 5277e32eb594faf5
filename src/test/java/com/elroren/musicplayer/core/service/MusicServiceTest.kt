/*
 * Drives the real MusicService under Robolectric through four entry points: its own methods, the
 * notification's pending intents, media-button intents and the session callback. MusicPlayerRemote
 * is the fifth. Time moves only when the main looper is idled, so song ends are caused by seeking
 * close to the end and advancing the clock. Intents the service sends to itself are recorded by
 * Robolectric and handed back by deliverStarted. Together the tests fix the queue, repeat, shuffle
 * and unbound-remote rules that callers rely on.
 */
package com.elroren.musicplayer.core.service

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.ralretix.sony.xperia.music.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The real MusicService driven as the system and the remote drive it: notification, media buttons, session, rules. */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {

    @get:Rule
    val host = TestHost()

    private val service get() = host.service
    /**
     * lazy, because the test instance is built before the rule starts the Koin graph; reading
     * GlobalContext any earlier would throw.
     */
    private val songs: List<Song> by lazy { GlobalContext.get().get<SongRepository>().getSongs() }

    /**
     * Advances Robolectric's main-looper clock by ms and runs every task that falls due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the song run out: seeks near its end and lets the player's clock pass it. */
    private fun finishSong() {
        // The seek leaves 100 ms, and the one-second idle that follows covers them, so completion
        // fires.
        service.seekTo(service.songDuration - 100)
        idle(1000)
    }

    /**
     * Defaults to key-down, the event a press normally sends first.
     */
    private fun mediaButton(keyCode: Int, action: Int = KeyEvent.ACTION_DOWN) =
            Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, keyCode))

    /** Hands the service the start intents sent to it, as the system would. */
    private fun deliverStarted() {
        while (true) {
            // Robolectric records each startService call instead of delivering it; the loop ends
            // once the recorded list is empty.
            val intent = shadowOf(host.app).nextStartedService ?: return
            service.onStartCommand(intent, 0, 1)
        }
    }

    @Test
    fun notificationActionsActOnTheService() {
        service.openQueue(songs, 0, true)
        TestHost.settle { shadowOf(service).lastForegroundNotification != null }
        val notification = shadowOf(service).lastForegroundNotification
        // The first three actions, in order: rewind, toggle, skip. savedIntent is the intent
        // inside each PendingIntent, and fewer than three actions would make the destructuring
        // throw.
        val (rewind, toggle, skip) = notification.actions.map { shadowOf(it.actionIntent).savedIntent }

        // Toggle pauses a playing service, and a second toggle resumes it.
        service.onStartCommand(toggle, 0, 1)
        assertFalse(service.isPlaying)
        service.onStartCommand(toggle, 0, 1)
        assertTrue(service.isPlaying)
        service.onStartCommand(skip, 0, 1)
        assertEquals(songs[1], service.currentSong)
        // From the second song, rewind goes back to the first.
        service.onStartCommand(rewind, 0, 1)
        assertEquals(songs[0], service.currentSong)
        // The delete intent fires when the notification is swiped away; it stops playback and the
        // service stops itself.
        service.onStartCommand(shadowOf(notification.deleteIntent).savedIntent, 0, 1)
        assertFalse(service.isPlaying)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun mediaButtonsAndSessionCallbackActOnTheService() {
        service.openQueue(songs, 0, true)
        val callback = MediaButtonCallback(service, service)

        // true means the session callback handled the NEXT press.
        assertTrue(callback.onMediaButtonEvent(mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT)))
        // key-up and unknown keys start nothing
        assertTrue(MediaButtonHelper.handle(host.app, mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_UP)))
        assertFalse(MediaButtonHelper.handle(host.app, mediaButton(KeyEvent.KEYCODE_VOLUME_UP)))
        // After every recorded start is delivered, the queue has moved on by exactly one song.
        deliverStarted()
        assertEquals(songs[1], service.currentSong)
        // The headset hook toggles, so a playing service pauses.
        MediaButtonHelper.handle(host.app, mediaButton(KeyEvent.KEYCODE_HEADSETHOOK))
        deliverStarted()
        assertFalse(service.isPlaying)
        MediaButtonHelper.handle(host.app, mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS))
        deliverStarted()
        assertEquals(songs[0], service.currentSong)

        callback.onPause()
        assertFalse(service.isPlaying)
        // The seek goes through the session callback and lands on the player only after the looper
        // runs.
        callback.onSeekTo(42_000L)
        idle(10)
        assertEquals(42_000, service.songProgress)
        callback.onPlay()
        assertTrue(service.isPlaying)
        callback.onSkipToNext()
        callback.onSkipToNext()
        callback.onSkipToPrevious()
        // next, next, previous starting from song 0 ends on song 1.
        assertEquals(songs[1], service.currentSong)
        callback.onCustomAction("com.elroren.music.cyclerepeat", null)
        // A single cycle from the default mode gives repeat-this.
        assertEquals(MusicService.REPEAT_MODE_THIS, service.repeatMode)
        callback.onCustomAction("com.elroren.music.toggleshuffle", null)
        assertEquals(MusicService.SHUFFLE_MODE_SHUFFLE, service.shuffleMode)
        callback.onStop()
        assertFalse(service.isPlaying)
    }

    @Test
    fun endOfQueueFollowsRepeatMode() {
        val three = songs.take(3)
        service.openQueue(three, 2, true)
        // Starting on the last of three songs, the default mode wraps to position 0 and keeps
        // playing.
        finishSong()                       // 0: repeat queue wraps to the first song
        assertEquals(0, service.position)
        assertTrue(service.isPlaying)

        service.cycleRepeatMode()          // 1: repeat this song
        finishSong()
        assertEquals(0, service.position)
        assertTrue(service.isPlaying)
        service.skipToNext(true)           // a skip still moves on
        assertEquals(1, service.position)

        service.cycleRepeatMode()          // 2: stop at the end
        // Under the stop mode, the end of song 1 still moves on to song 2.
        finishSong()
        assertEquals(2, service.position)
        finishSong()
        // The end of the last song stops playback in place, and the position stays 2.
        assertEquals(2, service.position)
        assertFalse(service.isPlaying)
        service.skipToNext(true)           // the user's skip wraps whatever the mode
        assertEquals(0, service.position)
        service.skipToPrevious(true)
        // Going back from position 0 wraps to the last position, 2.
        assertEquals(2, service.position)

        service.cycleRepeatMode()
        // A third cycle returns to REPEAT_MODE_ALL, so the three modes loop.
        assertEquals(MusicService.REPEAT_MODE_ALL, service.repeatMode)
    }

    @Test
    fun shuffleKeepsTheCurrentSong() {
        service.openQueue(songs, 4, true)
        service.toggleShuffle()
        assertEquals(songs[4], service.currentSong)
        // Shuffling reorders the queue but neither adds nor drops songs.
        assertEquals(songs.toSet(), service.queue.toSet())
        assertTrue(service.isPlaying)
        service.skipToNext(true)
        val playing = service.currentSong
        service.toggleShuffle()
        // Turning shuffle off restores the opened order and keeps whatever song was playing.
        assertEquals(songs, service.queue)
        assertEquals(playing, service.currentSong)

        // a queue opened with shuffle on starts on the chosen song
        service.toggleShuffle()
        service.openQueue(songs, 7, true)
        assertEquals(songs[7], service.currentSong)
    }

    @Test
    fun insertsKeepThePlayingSong() {
        MusicPlayerRemote.setService(service)
        MusicPlayerRemote.openQueue(songs.take(3), 1, true)
        // enqueueNext puts the song right after the current one: [0, 1, 5, 2].
        MusicPlayerRemote.enqueueNext(songs[5])
        assertEquals(listOf(songs[0], songs[1], songs[5], songs[2]), MusicPlayerRemote.queue)
        MusicPlayerRemote.addToQueue(songs[6])
        MusicPlayerRemote.addAllToQueue(songs.subList(7, 9))
        // addToQueue and addAllToQueue append at the end, after the song inserted next.
        assertEquals(listOf(songs[5], songs[2], songs[6], songs[7], songs[8]), MusicPlayerRemote.queue.drop(2))
        service.insertSongAt(0, songs[9])
        // Inserting before the current song shifts its position from 1 to 2 without changing the
        // song.
        assertEquals(2, MusicPlayerRemote.position)
        assertEquals(songs[1], MusicPlayerRemote.currentSong)
        // Next is now song 5, the one enqueued right after the current song.
        MusicPlayerRemote.skipToNext()
        assertEquals(songs[5], MusicPlayerRemote.currentSong)

        // into an empty queue, adding opens a one-song queue without playing
        MusicPlayerRemote.openQueue(emptyList(), -1, false)
        MusicPlayerRemote.addToQueue(songs[3])
        assertEquals(listOf(songs[3]), MusicPlayerRemote.queue)
        assertEquals(songs[3], MusicPlayerRemote.currentSong)
        assertFalse(MusicPlayerRemote.isPlaying)
    }

    @Test
    fun unboundRemoteAnswersDefaults() {
        MusicPlayerRemote.setService(null)
        // With no service bound, these calls do nothing.
        MusicPlayerRemote.openQueue(songs, 0, true)
        MusicPlayerRemote.play()
        MusicPlayerRemote.skipToNext()
        assertFalse(MusicPlayerRemote.isPlaying)
        assertEquals(emptyList<Song>(), MusicPlayerRemote.queue)
        assertEquals(0, MusicPlayerRemote.queueSize)
        assertEquals(Song.EMPTY, MusicPlayerRemote.currentSong)
        assertEquals(-1, MusicPlayerRemote.position)
        assertEquals(-1, MusicPlayerRemote.getNextPosition())
        assertEquals(-1, MusicPlayerRemote.getPreviousPosition())
        // The unbound defaults are 0 for repeat and -1 for shuffle, seek, position and session id,
        // and false for every change.
        assertEquals(0, MusicPlayerRemote.repeatMode)
        assertEquals(-1, MusicPlayerRemote.shuffleMode)
        assertEquals(-1, MusicPlayerRemote.seekTo(1000))
        assertEquals(-1, MusicPlayerRemote.audioSessionId)
        assertFalse(MusicPlayerRemote.addToQueue(songs[0]))
        assertFalse(MusicPlayerRemote.enqueueNext(songs[0]))
        assertFalse(MusicPlayerRemote.toggleShuffle())
        assertFalse(MusicPlayerRemote.cycleRepeatMode())
        assertNull(MusicPlayerRemote.getService())
        // The real service was never reached, so it is still idle.
        assertFalse(service.isPlaying)
    }
}
