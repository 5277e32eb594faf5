/*
 * Loads the player screen's song list and tracks which visualizer is chosen. loadSongs fetches
 * songs from the repository on the IO dispatcher and posts them, wrapped in SingleUseValue, to
 * songsLiveData for observers.
 */
package com.ralretix.sony.xperia.music.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.base.SingleUseValue
import com.elroren.musicplayer.core.data.repository.SongRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainPlayerViewModel(val songRepository: SongRepository) : ViewModel() {

    val songsLiveData = MutableLiveData<SingleUseValue<List<Song>>>()

    var visualizerIndex = 0
        private set

    var showVisualizer = false

    fun nextVisualizer() {
        // Wraps after 4, so visualizerIndex always stays in 0..4; five calls bring it back to 0.
        visualizerIndex = (visualizerIndex + 1) % 5
    }

    fun loadSongs() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used instead of setValue because this runs off the main thread;
            // observers still receive the value on the main thread.
            songsLiveData.postValue(SingleUseValue(songRepository.getSongs()))
        }
    }
}
