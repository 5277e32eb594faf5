/*
 * Loads the search results from the test host's library and checks that they hold song ids 1 to
 * 11, every one with item type 3.
 */
package app.search

import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.TestHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest : KoinComponent {

    @get:Rule
    val host = TestHost()

    @Test
    fun listsEverySongAsASongItem() {
        val viewModel = get<SearchViewModel>()
        val items = TestHost.await(viewModel.results) { viewModel.loadData() }
        // The ids are sorted first because the test does not depend on the order of results.
        assertEquals((1L..11L).toList(), items.map { (it.data as Song).id }.sorted())
        // A set of size one proves that no item of another type, such as an album or artist,
        // appears.
        assertEquals(setOf(3), items.map { it.type }.toSet())
    }
}
