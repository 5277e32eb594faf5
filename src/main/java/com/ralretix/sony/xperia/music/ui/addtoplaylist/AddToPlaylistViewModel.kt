/*
 * Loads what the add-to-playlist screen lists, either all songs or all playlists, on the IO
 * dispatcher. Each result is posted wrapped in SingleUseValue. postValue is used because the work
 * runs off the main thread.
 */
package com.ralretix.sony.xperia.music.ui.addtoplaylist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.ralretix.sony.xperia.music.base.SingleUseValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddToPlaylistViewModel(
    val songRepository: SongRepository,
    private val playlistRepository: PlaylistRepository
) : ViewModel() {

    val songsLiveData = MutableLiveData<SingleUseValue<List<Song>>>()

    val playlistsLiveData = MutableLiveData<SingleUseValue<List<Playlist>>>()

    fun loadPlaylist(song: Song?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Built on every call but added only in the case below.
            val favorites = Playlist(MusicDatabase.FAVORITES_ID, "Favorite")
            val list = playlistRepository.getAllPlaylists()
            val newPlaylists = arrayListOf<Playlist>().apply {
                // Favorite goes first only for a non-null song not in the database, because a null
                // song makes the comparison null == false, which is false.
                if (song?.isInDatabase == false) {
                    add(favorites)
                }
                addAll(list)
            }
            playlistsLiveData.postValue(SingleUseValue(newPlaylists))
        }
    }

    fun loadSongs() {
        viewModelScope.launch(Dispatchers.IO) {
            songsLiveData.postValue(SingleUseValue(songRepository.getSongs()))
        }
    }
}
