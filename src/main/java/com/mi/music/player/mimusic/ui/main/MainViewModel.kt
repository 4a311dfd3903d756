/*
 * Runs history, playlist and favorite writes on the IO dispatcher and reports their outcomes
 * through LiveData, mostly wrapped in OneShotHolder. Because the work runs off the main thread,
 * results are published with postValue. Playlist id -123 sends adds and deletes to the favorite
 * repository instead of the playlist repository. Each call launches its own coroutine in
 * viewModelScope, so work still running is cancelled when the view model is cleared.
 */
package com.mi.music.player.mimusic.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mi.music.player.mimusic.OneShotHolder
import com.elroren.musicplayer.core.data.local.toSong
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(
        private val historyRepository: HistoryRepository,
        private val playlistRepository: PlaylistRepository,
        private val favoriteRepository: FavoriteRepository
) : ViewModel() {

    var shown: Boolean = false

    val reloadEvent: MutableLiveData<OneShotHolder<Boolean>> = MutableLiveData()

    val deletedSong: MutableLiveData<OneShotHolder<Song>> = MutableLiveData()

    val addedToPlaylist: MutableLiveData<OneShotHolder<Playlist>> = MutableLiveData()

    val favoriteSongs: MutableLiveData<OneShotHolder<List<Song>>> = MutableLiveData()

    val favoriteChanged: MutableLiveData<OneShotHolder<Boolean>> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    private var count: Int = 2

    /**
     * On success the event carries the stored playlist; a failed add posts an empty playlist so
     * observers can tell the two apart.
     */
    fun addSongToPlaylist(playlist: Playlist, songs: List<Song>, notify: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // -123 is the id of the favorites playlist
            if (playlist.id == -123L) {
                for (song in songs) {
                    // A song already marked favorite stays one. The writes end before the event.
                    favoriteRepository.insert(song)
                }
                // The posted copy holds every favorite song read after the inserts, not only the
                // songs passed in.
                addedToPlaylist.postValue(OneShotHolder(playlist.copy(songs = favoriteRepository.getSongs())))
                return@launch
            }
            val added = playlistRepository.addSongs(songs, playlist.id)
            if (added) {
                // The stored playlist, so the event carries its songs with the ones just added.
                addedToPlaylist.postValue(OneShotHolder(playlistRepository.getPlaylists().first { it.id == playlist.id }))
            } else {
                addedToPlaylist.postValue(OneShotHolder(Playlist.empty()))
            }
        }
    }

    fun addToHistory(song: Song) {
        // The empty placeholder song is dropped here, so it never reaches the history store.
        if (song == Song.empty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            historyRepository.add(song)
        }
    }

    fun deleteSongFromPlaylist(playlistId: Long?, song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null id ends the coroutine without posting deletedSong, so observers get no event.
            if (playlistId == null) {
                return@launch
            }
            if (playlistId == -123L) {
                favoriteRepository.delete(song)
            } else {
                playlistRepository.deleteSong(playlistId, song)
            }
            deletedSong.postValue(OneShotHolder(song))
        }
    }

    fun favoriteSong(song: Song) {
        if (song == Song.empty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The toggle trusts the flag on the passed song rather than the stored state: a song
            // with isFavorite false is inserted, then true is posted.
            val wasFavorite = song.isFavorite
            if (wasFavorite) {
                favoriteRepository.delete(song)
            } else {
                favoriteRepository.insert(song)
            }
            // The full favorites list is posted before favoriteChanged.
            favoriteSongs.postValue(OneShotHolder(favoriteRepository.getAll().map { it.toSong() }))
            favoriteChanged.postValue(OneShotHolder(!wasFavorite))
        }
    }

    companion object
}
