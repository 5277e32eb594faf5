/*
 * Keeps state for the main screen and runs history, favourite and playlist writes in
 * viewModelScope on Dispatchers.IO. Results come back through MutableLiveData fields, each value
 * wrapped in SingleUseValue. Background coroutines use postValue, while selectNavItem and
 * postCount set value directly and so must be called on the main thread. Playlist writes go to the
 * favourite repository when the id equals MusicDatabase.FAVORITES_ID, and to the playlist
 * repository otherwise.
 */
package com.ralretix.sony.xperia.music.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elroren.musicplayer.core.data.local.toSong
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.ralretix.sony.xperia.music.base.SingleUseValue
import com.ralretix.sony.xperia.music.detail.DetailData
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(private val historyRepository: HistoryRepository,
                    private val playlistRepository: PlaylistRepository,
                    private val favoriteRepository: FavoriteRepository) : ViewModel() {
    var detail: DetailData? = null
    var viewMode: Int = 2
        private set
    var playerSheetShown: Boolean = false
    val favoriteResult = MutableLiveData<SingleUseValue<Boolean>>()
    val songResult = MutableLiveData<SingleUseValue<Song>>()
    val playlistResult = MutableLiveData<SingleUseValue<Playlist>>()
    val songsResult = MutableLiveData<SingleUseValue<List<Song>>>()
    val favoriteState = MutableLiveData<SingleUseValue<Boolean>>()
    val toolbarVisible = MutableLiveData<Boolean>()
    val countResult = MutableLiveData<SingleUseValue<Int>>()
    val indexResult = MutableLiveData<SingleUseValue<Int>>()
    val selectedNavItem = MutableLiveData<SingleUseValue<Int>>()
    val librarySection = MutableLiveData<SingleUseValue<Int>>()
    val permissionGranted = MutableLiveData<SingleUseValue<Boolean>>()

    /** The tab the activity starts on: home. */
    fun currentTab() = 0

    fun selectNavItem(id: Int) {
        // Setting value rather than posting it delivers the id synchronously, but LiveData only
        // allows this on the main thread.
        selectedNavItem.value = SingleUseValue(id)
    }

    fun addToHistory(song: Song) {
        // The empty placeholder song is ignored, so nothing is written to history for it.
        if (song == Song.EMPTY) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            historyRepository.add(song)
        }
    }

    fun addSongsToPlaylist(playlist: Playlist, songs: List<Song>, flag: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The favorites playlist
            if (playlist.playlistId == MusicDatabase.FAVORITES_ID) {
                // Each song is stored, also one that already is a favourite; the results post once
                // all are written, as favoriteSong posts them.
                songs.forEach { song ->
                    favoriteRepository.add(song)
                }
                // The favourites list is read again only after every add has finished, so
                // observers receive the stored state and not just the songs passed in.
                songsResult.postValue(SingleUseValue(favoriteRepository.all().map { it.toSong() }))
                favoriteState.postValue(SingleUseValue(true))
                playlistResult.postValue(SingleUseValue(playlist))
                return@launch
            }
            // addSongs reports success as a Boolean; on false, Playlist.EMPTY is posted, so
            // observers can tell the two outcomes apart by comparing with Playlist.EMPTY.
            if (playlistRepository.addSongs(songs, playlist.playlistId)) {
                playlistResult.postValue(SingleUseValue(playlist))
            } else {
                playlistResult.postValue(SingleUseValue(Playlist.EMPTY))
            }
        }
    }


    fun deleteSongFromPlaylist(playlistId: Long?, song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null playlistId does nothing, and no songResult is posted.
            playlistId?.let {
                if (it == MusicDatabase.FAVORITES_ID) {
                    favoriteRepository.remove(song)
                } else {
                    playlistRepository.removeSong(it, song)
                }
                // The removed song is posted for either target, so observers cannot tell from this
                // value which repository held it.
                songResult.postValue(SingleUseValue(song))
            }

        }
    }


    fun favoriteSong(song: Song) {
        if (song == Song.EMPTY) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // isInDatabase picks the direction of the toggle: a stored song is removed and
            // favoriteState becomes false, while a new song is added and it becomes true.
            val favorite = song.isInDatabase
            if (favorite) {
                favoriteRepository.remove(song)
            } else {
                favoriteRepository.add(song)
            }
            songsResult.postValue(SingleUseValue(favoriteRepository.all().map { it.toSong() }))
            favoriteState.postValue(SingleUseValue(!favorite))
        }

    }

    fun postCount(count: Int) {
        // Like selectNavItem, this sets value directly, so it must be called on the main thread.
        countResult.value = SingleUseValue(count)
    }
}
