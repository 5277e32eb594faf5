/*
 * Loads the home screen's three lists once, when the ViewModel is created. Each load runs in its
 * own coroutine on the Default dispatcher and publishes through postValue, since LiveData's
 * setValue is only allowed on the main thread. The loads are independent, so they may finish in
 * any order.
 */
package com.ralretix.sony.xperia.music.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.elroren.musicplayer.core.data.local.SongMapper
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(
    private val historyRepository: HistoryRepository,
    private val songRepository: SongRepository
) : ViewModel() {

    val recentPlayed = MutableLiveData<List<Song>>()
    val newlyAdded = MutableLiveData<List<Song>>()
    val queue = MutableLiveData<List<Song>>()

    init {
        loadRecentPlay()
        loadNewlyAdded()
        loadQueue()
    }

    private fun loadNewlyAdded() {
        viewModelScope.launch(Dispatchers.Default) {
            val allSongs = songRepository.getSongs()
            allSongs.sortWith(SongRecencyComparator())
            // The list is sorted newest first and then capped at nine: 12 songs post the first 9,
            // and 4 songs post all 4.
            if (allSongs.size > 9) {
                newlyAdded.postValue(allSongs.subList(0, 9))
            } else {
                newlyAdded.postValue(allSongs.subList(0, allSongs.size))
            }
        }
    }

    private fun loadQueue() {
        viewModelScope.launch(Dispatchers.Default) {
            // Only the first five queued songs are kept: a queue of 8 posts 5 entries, and a queue
            // of 3 posts the whole queue.
            if (MusicPlayerRemote.queue.size > 5) {
                queue.postValue(MusicPlayerRemote.queue.subList(0, 5))
            } else {
                queue.postValue(MusicPlayerRemote.queue)
            }

        }
    }

    private fun loadRecentPlay() {
        viewModelScope.launch(Dispatchers.Default) {
            val recent = historyRepository.getRecent(6)
            // History entries are mapped to Song so that all three lists share one type.
            recentPlayed.postValue(recent.map { SongMapper.toSong(it) })
        }
    }
}
