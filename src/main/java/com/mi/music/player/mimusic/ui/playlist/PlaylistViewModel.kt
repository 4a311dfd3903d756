/*
 * Loads the playlists shown in the playlist screen and creates new ones, each on the IO dispatcher
 * within viewModelScope. Results go out through two LiveData fields, and each value is wrapped in
 * a fresh OneShotHolder. The list always starts with the favorites entry, built from the favorite
 * repository's songs, followed by the stored playlists.
 */
package com.mi.music.player.mimusic.ui.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mi.music.player.mimusic.OneShotHolder
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistViewModel(
    private val playlistRepository: PlaylistRepository,
    private val favoriteRepository: FavoriteRepository
) : ViewModel() {

    private val playlists = MutableLiveData<OneShotHolder<List<Playlist>>>()
    private val createdPlaylist = MutableLiveData<OneShotHolder<Playlist>>()

    /**
     * Returns the mutable LiveData itself, so callers observe the same object that loadPlaylist
     * posts to.
     */
    fun getPlaylistsResult(): MutableLiveData<OneShotHolder<List<Playlist>>> = playlists

    fun getPlaylistResult(): MutableLiveData<OneShotHolder<Playlist>> = createdPlaylist

    fun loadPlaylist() {
        // Work runs off the main thread, so results are delivered with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val dbPlaylists = mutableListOf<Playlist>()
            // The favorites playlist always comes first, under the fixed id -123
            dbPlaylists.add(Playlist(-123L, "Favorite", favoriteRepository.getSongs()))
            dbPlaylists.addAll(playlistRepository.getAllPlaylists())
            playlists.postValue(OneShotHolder(dbPlaylists))
        }
    }

    fun createPlaylist(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = playlistRepository.createPlaylist(name)
            // Only an id above zero counts as success; otherwise Playlist.empty() is posted so
            // observers still get a result for the request.
            if (id > 0) {
                createdPlaylist.postValue(OneShotHolder(Playlist(id, name)))
            } else {
                createdPlaylist.postValue(OneShotHolder(Playlist.empty()))
            }
        }
    }

}
