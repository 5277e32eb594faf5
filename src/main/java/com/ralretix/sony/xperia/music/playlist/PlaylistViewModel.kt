/*
 * Loads and creates playlists on the IO dispatcher and hands the results to the UI through two
 * LiveData fields, with each value wrapped in SingleUseValue. The work runs off the main thread,
 * so results are posted rather than set.
 */
package com.ralretix.sony.xperia.music.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.ralretix.sony.xperia.music.base.SingleUseValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistViewModel(private val playlistRepository: PlaylistRepository) : ViewModel() {

    val playlists = MutableLiveData<SingleUseValue<List<Playlist>>>()
    val createdPlaylist = MutableLiveData<SingleUseValue<Playlist>>()

    fun loadDefaultPlaylist() {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun loadPlaylist() {
        viewModelScope.launch(Dispatchers.IO) {
            val favoritePlaylist = Playlist(MusicDatabase.FAVORITES_ID, "Favorite")
            val historyPlaylist = Playlist(MusicDatabase.HISTORY_ID, "History")
            // The two built-in playlists go ahead of the stored ones. Inserting History at 0 and
            // then Favorite at 0 gives [Favorite, History, stored1, stored2, ...].
            val allPlaylists = playlistRepository.getAllPlaylists().toMutableList()
            allPlaylists.add(0, historyPlaylist)
            allPlaylists.add(0, favoritePlaylist)
            playlists.postValue(SingleUseValue(allPlaylists))
        }
    }

    fun createPlaylist(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = playlistRepository.createPlaylist(name)
            // Any id of zero or below counts as a failure and posts Playlist.EMPTY, so observers
            // still receive a result.
            if (id > 0) {
                val playlist = Playlist(id, name)
                createdPlaylist.postValue(SingleUseValue(playlist))
            } else {
                createdPlaylist.postValue(SingleUseValue(Playlist.EMPTY))
            }
        }
    }
}
