/*
 * Drives the player UI of MainActivity under Robolectric. openSheet launches the activity, starts
 * the media store's songs at index 0 through MusicPlayerRemote, waits for the mini player to show
 * the first song, then taps it to open PlayerSheetFragment. Each test then acts on the sheet's
 * views and checks both view state and player state in MusicPlayerRemote. Icons are compared by
 * the resource id the drawable was created from. Playback and UI updates arrive later than the
 * click, so most actions are followed by TestHost.settle with a condition. Only openSheet sets
 * activity, so sheet() must not run before it.
 */
package com.ralretix.sony.xperia.music.player

import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ralretix.sony.xperia.music.R
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.mediaSongs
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import kotlin.math.abs

/** The mini player and the player sheet it opens, while the media store's songs play. */
@RunWith(RobolectricTestRunner::class)
class PlayerSheetTest {

    @get:Rule
    val host = TestHost()

    private lateinit var activity: MainActivity
    /**
     * Read once, when first used after launch, so every test sees the same song order.
     */
    private val songs by lazy { mediaSongs() }

    /**
     * Returns null once the sheet is dismissed, and also when more than one instance is attached,
     * because singleOrNull is used.
     */
    private fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<PlayerSheetFragment>().singleOrNull()

    /** Plays the songs, checks the mini player and opens the sheet from it; the sheet's view. */
    private fun openSheet(): View {
        activity = host.launch().get()
        // Starting at index 0 makes songs[0] the title expected on both the mini player and the
        // sheet.
        MusicPlayerRemote.openQueue(songs, 0, true)
        val mini = activity.findViewById<View>(R.id.frameMiniPlayer)
        TestHost.settle { mini.visibility == View.VISIBLE }
        assertEquals(songs[0].title, mini.text(R.id.textTitleSong))
        assertEquals(songs[0].artistName, mini.text(R.id.textArtist))
        mini.performClick()
        // The sheet's view exists only after its fragment transaction runs, so the test waits for
        // it before calling requireView.
        TestHost.settle { sheet()?.view != null }
        return sheet()!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Robolectric's shadow records the resource a drawable was loaded from, so icons are compared
     * as ids rather than as Drawable objects.
     */
    private fun icon(drawable: Drawable?) = shadowOf(drawable).createdFromResId

    private fun ImageView.icon() = icon(drawable)

    @Test
    fun sheetShowsTheSongAndItsProgressAndControlsPlayback() {
        val sheet = openSheet()
        assertEquals(songs[0].title, sheet.text(R.id.textTitleSong))
        assertEquals(songs[0].artistName, sheet.text(R.id.textArtist))
        val seek = sheet.findViewById<SeekBar>(R.id.seekbar)
        // The seek bar's max is the song's duration, so its progress uses the same units as
        // songProgress.
        assertEquals(songs[0].duration.toInt(), seek.max)
        // Waits for 2000 units of progress to prove that playback advances, then allows the bar to
        // trail the player by at most 1000.
        TestHost.settle { seek.progress >= 2000 }
        assertTrue(abs(seek.progress - MusicPlayerRemote.songProgress) <= 1000)
        // Imitates a user drag: touch starts, then a progress change to 60000 with fromUser true.
        // After that the player must be playing between 60000 and 61000, at most 1000 past the
        // target.
        shadowOf(seek).onSeekBarChangeListener.run {
            onStartTrackingTouch(seek)
            onProgressChanged(seek, 60000, true)
        }
        TestHost.settle { MusicPlayerRemote.isPlaying }
        assertTrue(MusicPlayerRemote.songProgress in 60000..61000)

        val playPause = sheet.findViewById<ImageView>(R.id.imagePlayPause)
        // While playing, the button shows pause. Each tap flips both the icon and isPlaying.
        assertEquals(R.drawable.ic_main_pause, playPause.icon())
        playPause.performClick()
        TestHost.settle { playPause.icon() == R.drawable.ic_main_play }
        assertFalse(MusicPlayerRemote.isPlaying)
        playPause.performClick()
        TestHost.settle { playPause.icon() == R.drawable.ic_main_pause }
        assertTrue(MusicPlayerRemote.isPlaying)

        // Next and then previous returns to songs[0]. Both the sheet's title and currentSong's id
        // are checked at each step.
        sheet.findViewById<View>(R.id.imageNext).performClick()
        TestHost.settle { sheet.text(R.id.textTitleSong) == songs[1].title }
        assertEquals(songs[1].id, MusicPlayerRemote.currentSong.id)
        sheet.findViewById<View>(R.id.imagePrevious).performClick()
        TestHost.settle { sheet.text(R.id.textTitleSong) == songs[0].title }
        assertEquals(songs[0].id, MusicPlayerRemote.currentSong.id)
    }

    @Test
    fun repeatShuffleFavoriteAndVolume() {
        val sheet = openSheet()
        val repeat = sheet.findViewById<ImageView>(R.id.imagePlayMode)
        // Repeat starts at loop-all, and each tap steps the mode 1, 2, 0. The checks have no
        // settle, so the mode and icon both change within the click itself.
        assertEquals(R.drawable.ic_main_play_mode_loop_all, repeat.icon())
        for ((mode, icon) in listOf(1 to R.drawable.ic_main_play_mode_loop, 2 to R.drawable.ic_main_play_mode_stop,
                0 to R.drawable.ic_main_play_mode_loop_all)) {
            repeat.performClick()
            assertEquals(mode, MusicPlayerRemote.repeatMode)
            assertEquals(icon, repeat.icon())
        }

        val shuffle = sheet.findViewById<View>(R.id.imageShuffle)
        // Two taps flip shuffle between 0 and 1 and back to where it started. The background shows
        // the select icon whenever the new mode is 1.
        repeat(2) {
            val before = MusicPlayerRemote.shuffleMode
            shuffle.performClick()
            assertEquals(1 - before, MusicPlayerRemote.shuffleMode)
            assertEquals(if (before == 0) R.drawable.ic_btn_play_mode_select else R.drawable.ic_btn_play_mode_normal,
                    icon(shuffle.background))
        }

        val favorite = sheet.findViewById<ImageView>(R.id.imageFavorite)
        // Favorite starts unset. Each tap flips the icon and adds or removes songs[0] from the
        // database.
        assertEquals(R.drawable.ic_not_favorite, favorite.icon())
        favorite.performClick()
        TestHost.settle { favorite.icon() == R.drawable.ic_favorite }
        assertTrue(songs[0].isInDatabase)
        favorite.performClick()
        TestHost.settle { favorite.icon() == R.drawable.ic_not_favorite }
        assertFalse(songs[0].isInDatabase)

        val volume = sheet.findViewById<SeekBar>(R.id.volumeSeekbar)
        val audio = activity.getSystemService(AudioManager::class.java)
        // The volume bar is scaled to the music stream's maximum. Setting progress to 3 writes
        // volume 3 straight to STREAM_MUSIC.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.max)
        volume.progress = 3
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // the volume keys pass the sheet by
        assertFalse(sheet()!!.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun visualizerCyclesAddToPlaylistOpensAndBackAndCloseShutTheSheet() {
        // A stored empty playlist makes the add screen offer exactly Favorite and Road Trip.
        storePlaylist("Road Trip", 0)
        val sheet = openSheet()
        val visualizers = listOf(R.id.waveVisualizer, R.id.hifiVisualizer, R.id.barVisualizer,
                R.id.blastVisualizer, R.id.ciclieLineVisualizer).map { sheet.findViewById<View>(it) }
        // Lists the indices of the visible visualizers, so "none" and "exactly one" can both be
        // asserted.
        val shownOnes = { visualizers.indices.filter { visualizers[it].visibility == View.VISIBLE } }
        assertEquals(emptyList<Int>(), shownOnes())
        // The first tap shows visualizer 0. Each tap on viewVisualizer then moves to the next one,
        // wrapping from 4 back to 0, and only one is ever visible.
        sheet.findViewById<View>(R.id.imageVisualizer).performClick()
        for (index in listOf(0, 1, 2, 3, 4, 0)) {
            assertEquals(listOf(index), shownOnes())
            sheet.findViewById<View>(R.id.viewVisualizer).performClick()
        }
        // A second tap on the button hides every visualizer and brings the cover image back.
        sheet.findViewById<View>(R.id.imageVisualizer).performClick()
        assertEquals(emptyList<Int>(), shownOnes())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.image).visibility)

        // The add-to-playlist screen is a child fragment of the sheet, so its presence is tracked
        // through the sheet's child fragment manager.
        val children = sheet()!!.childFragmentManager
        sheet.findViewById<View>(R.id.imageAddToPlaylist).performClick()
        TestHost.settle { children.fragments.isNotEmpty() }
        val add = (children.fragments.single() as AddToPlaylistFragment).requireView()
        val rows = add.findViewById<RecyclerView>(R.id.recyclerContent)
        TestHost.settle { rows.childCount == 2 }
        assertEquals(listOf("Favorite | 0 songs", "Road Trip | 0 songs"), TestHost.rows(rows))
        add.findViewById<View>(R.id.imageBack).performClick()
        TestHost.settle { children.fragments.isEmpty() }
        // picking a playlist adds the song and closes only the add screen, not the sheet
        sheet.findViewById<View>(R.id.imageAddToPlaylist).performClick()
        TestHost.settle { children.fragments.isNotEmpty() }
        val picked = children.fragments.single().requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        TestHost.settle { picked.childCount == 2 }
        // Row 1 is Road Trip. Picking it removes only the child screen: the sheet's dialog stays
        // showing and no alert dialog is raised.
        picked.getChildAt(1).performClick()
        TestHost.settle { children.fragments.isEmpty() }
        assertTrue(sheet()!!.requireDialog().isShowing)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        sheet.findViewById<View>(R.id.imageAddToPlaylist).performClick()
        TestHost.settle { children.fragments.isNotEmpty() }
        val dialog = sheet()!!.requireDialog()
        // The first back press pops only the child screen. The second one dismisses the sheet
        // itself.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        TestHost.settle { children.fragments.isEmpty() }
        assertTrue(dialog.isShowing)
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        TestHost.settle { sheet() == null }
        assertFalse(dialog.isShowing)

        // After reopening from the mini player, imageBack just closes the sheet, while
        // imagePlaylist closes it and switches the toolbar to the play queue title.
        activity.findViewById<View>(R.id.frameMiniPlayer).performClick()
        TestHost.settle { sheet()?.view != null }
        sheet()!!.requireView().findViewById<View>(R.id.imageBack).performClick()
        TestHost.settle { sheet() == null }
        activity.findViewById<View>(R.id.frameMiniPlayer).performClick()
        TestHost.settle { sheet()?.view != null }
        sheet()!!.requireView().findViewById<View>(R.id.imagePlaylist).performClick()
        TestHost.settle { sheet() == null }
        assertEquals(activity.getString(R.string.menu_play_queue), activity.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
