/*
 * Loads all songs from the repository on an IO-dispatcher coroutine, converts each one to a search
 * item and publishes the list through LiveData. Callers must invoke loadData first, because
 * results holds no value until then.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elroren.musicplayer.core.data.repository.SongRepository

import com.ralretix.sony.xperia.music.ui.search.toListItem

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SearchViewModel(
        private val songRepository: SongRepository
) : ViewModel() {
    val results = MutableLiveData<List<SearchItem>>()

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            val songs = songRepository.getSongs()
            val searchItems = songs.map {
                it.toListItem()
            }
            // postValue is required here because this code runs off the main thread, where
            // setValue would throw.
            results.postValue(searchItems)
        }
    }
}
