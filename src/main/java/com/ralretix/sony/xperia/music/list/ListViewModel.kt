/*
 * Loads songs, albums, artists and genres from their repositories away from the main thread, and
 * publishes each list through its own LiveData wrapped in SingleUseValue. Each load method starts
 * a coroutine in viewModelScope on Dispatchers.IO, so pending loads are cancelled when the
 * ViewModel is cleared. The four loads share no state and may be called in any order or
 * repeatedly, and each call posts a fresh result.
 */
package com.ralretix.sony.xperia.music.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Genre
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.AlbumRepository
import com.elroren.musicplayer.core.data.repository.ArtistRepository
import com.elroren.musicplayer.core.data.repository.GenreRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.ralretix.sony.xperia.music.base.SingleUseValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListViewModel(
    private val songRepository: SongRepository,
    private val albumRepository: AlbumRepository,
    private val artistRepository: ArtistRepository,
    private val genreRepository: GenreRepository
) : ViewModel() {
    /**
     * If several results are posted before the main thread runs, LiveData keeps only the latest
     * one for observers.
     */
    val songsLiveData = MutableLiveData<SingleUseValue<List<Song>>>()
    val albumsLiveData = MutableLiveData<SingleUseValue<List<Album>>>()
    val artistsLiveData = MutableLiveData<SingleUseValue<List<Artist>>>()
    val genresLiveData = MutableLiveData<SingleUseValue<List<Genre>>>()

    fun loadSongs() {
        viewModelScope.launch(Dispatchers.IO){
            // postValue is required here because the coroutine runs on an IO thread, where
            // setValue would throw.
            songsLiveData.postValue(SingleUseValue(songRepository.getSongs()))
        }
    }

    fun loadAlbums() {
        viewModelScope.launch(Dispatchers.IO) {
            albumsLiveData.postValue(SingleUseValue(albumRepository.getAlbums()))
        }
    }

    fun loadArtists() {
        viewModelScope.launch(Dispatchers.IO) {
            artistsLiveData.postValue(SingleUseValue(artistRepository.getArtists()))
        }
    }

    fun loadGenres() {
        viewModelScope.launch(Dispatchers.IO) {
            genresLiveData.postValue(SingleUseValue(genreRepository.getGenres()))
        }
    }

}
