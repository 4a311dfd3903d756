/*
 * Loads the song, album, artist and genre lists from their repositories on request. Each result is
 * wrapped in a new OneShotHolder and published through its own LiveData. Nothing loads when the
 * view model is created; ListFragment calls the load method for its section and observes the
 * matching property.
 */
package com.mi.music.player.mimusic.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mi.music.player.mimusic.OneShotHolder
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Genre
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.AlbumRepository
import com.elroren.musicplayer.core.data.repository.ArtistRepository
import com.elroren.musicplayer.core.data.repository.GenreRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListViewModel(
    private val songRepository: SongRepository,
    private val albumRepository: AlbumRepository,
    private val artistRepository: ArtistRepository,
    private val genreRepository: GenreRepository
) : ViewModel() {

    /**
     * Each LiveData keeps its last value, so an observer that attaches later still receives the
     * most recent list.
     */
    private val songsLiveData = MutableLiveData<OneShotHolder<List<Song>>>()
    private val albumsLiveData = MutableLiveData<OneShotHolder<List<Album>>>()
    private val artistsLiveData = MutableLiveData<OneShotHolder<List<Artist>>>()
    private val genresLiveData = MutableLiveData<OneShotHolder<List<Genre>>>()

    /**
     * These getters return the private instances themselves, typed as MutableLiveData.
     */
    val songs: MutableLiveData<OneShotHolder<List<Song>>>
        get() = songsLiveData

    val albums: MutableLiveData<OneShotHolder<List<Album>>>
        get() = albumsLiveData

    val artists: MutableLiveData<OneShotHolder<List<Artist>>>
        get() = artistsLiveData

    val genres: MutableLiveData<OneShotHolder<List<Genre>>>
        get() = genresLiveData

    fun loadSongs() {
        // Launching on Dispatchers.Main lets the result be assigned through value, which LiveData
        // accepts only on the main thread. Every call emits a new holder, even when the list is
        // unchanged.
        viewModelScope.launch(Dispatchers.Main) {
            songsLiveData.value = OneShotHolder(songRepository.getSongs())
        }
    }

    fun loadAlbums() {
        viewModelScope.launch(Dispatchers.Main) {
            albumsLiveData.value = OneShotHolder(albumRepository.getAlbums())
        }
    }

    fun loadArtists() {
        viewModelScope.launch(Dispatchers.Main) {
            artistsLiveData.value = OneShotHolder(artistRepository.getArtists())
        }
    }

    fun loadGenres() {
        viewModelScope.launch(Dispatchers.Main) {
            genresLiveData.value = OneShotHolder(genreRepository.getGenres())
        }
    }
}
