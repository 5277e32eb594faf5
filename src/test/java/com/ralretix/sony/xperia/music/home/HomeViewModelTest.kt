/*
 * Feeds plays into MainViewModel.addToHistory one at a time. It then reads HomeViewModel's
 * newlyAdded and recentPlayed once both have posted, checking their ids and order.
 */
package com.ralretix.sony.xperia.music.home

import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.ralretix.sony.xperia.music.TestHost
import com.ralretix.sony.xperia.music.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest : KoinComponent {

    @get:Rule
    val host = TestHost()

    @Test
    fun showsNineNewestAndRecentHistoryNewestFirst() {
        val main = get<MainViewModel>()
        val history = get<HistoryRepository>()
        val songs = get<SongRepository>().getSongs().associateBy { it.id }
        // Played one at a time as MainActivity reports them; song 2 is played again last.
        for (id in listOf(1L, 2, 3, 4, 5, 6, 7, 2)) {
            main.addToHistory(songs.getValue(id))
            // Waits until this play is the newest history entry, so each write lands before the
            // next and the order is fixed.
            TestHost.settle { history.getRecent(1).firstOrNull()?.songId == id }
        }
        val home = get<HomeViewModel>()
        TestHost.settle { home.newlyAdded.value != null && home.recentPlayed.value != null }
        assertEquals((11L downTo 3L).toList(), home.newlyAdded.value!!.map { it.id })
        // Distinct and newest first, the plays give 2, 7, 6, 5, 4, 3, 1. The repeat moved 2 to the
        // front, and only six are kept, so 1 drops off.
        assertEquals(listOf(2L, 7, 6, 5, 4, 3), home.recentPlayed.value!!.map { it.id })
        assertEquals(songs.getValue(2), home.recentPlayed.value!![0])
    }
}
