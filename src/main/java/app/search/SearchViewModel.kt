package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v
import androidx.lifecycle.viewModelScope

import app.musicplayer.core.data.source.repository.SongRepository

import com.ralretix.sony.xperia.music.ui.search.toListItem

import kotlinx.coroutines.launch
import kotlinx.coroutines.o0

class SearchViewModel(
        private val songRepository: SongRepository
) : ViewModel() {
    val results = v<List<SearchItem>>()

    /**
     * Each call starts a new load and cancels none before it. Results end up with whichever load
     * finishes last, and always with every song unfiltered.
     */
    fun loadData() {
        viewModelScope.launch(o0.b()) {
            val data = songRepository.getSongs()
            val searchSong = data.map {
                it.toListItem()
            }
            results.j(searchSong)
        }
    }
}
