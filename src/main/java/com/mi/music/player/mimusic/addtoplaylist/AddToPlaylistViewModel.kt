/*
 * Loads data for the add-to-playlist dialog into LiveData fields that the dialog observes,
 * wrapping each result in a OneShotHolder. Each load runs in viewModelScope on the main
 * dispatcher, so it is cancelled when the view model is cleared.
 */
package com.mi.music.player.mimusic.addtoplaylist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mi.music.player.mimusic.OneShotHolder
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddToPlaylistViewModel(
    val songRepository: SongRepository,
    private val playlistRepository: PlaylistRepository
) :
    ViewModel() {
    val songs: MutableLiveData<OneShotHolder<List<Song>>> = MutableLiveData()
    val playlists: MutableLiveData<OneShotHolder<List<Playlist>>> = MutableLiveData()
    fun loadSongs() {
        viewModelScope.launch(Dispatchers.Main) {
            val allSongs = songRepository.getSongs()
            songs.value = OneShotHolder(allSongs)
        }
    }

    fun loadPlaylist(song: Song?) {
        viewModelScope.launch(Dispatchers.Main) {
            // The favorites entry is built here with id -123 rather than fetched from the
            // repository, and the dialog passes it to addSongToPlaylist like any other playlist.
            val pseudoFavoritePlaylist = Playlist(-123, "Favorite")
            val playlists = playlistRepository.getPlaylists()
            val result: MutableList<Playlist> = ArrayList()
            // Offer the favorites entry only for a song that isn't a favorite yet
            if (song != null && !song.isFavorite) {
                result.add(pseudoFavoritePlaylist)
            }
            // For example, a non-favorite song with repository playlists [A, B] gives [Favorite,
            // A, B], while a null song gives [A, B].
            result.addAll(playlists)

            // The qualified this is required because the local val playlists shadows the field.
            this@AddToPlaylistViewModel.playlists.value = OneShotHolder(result)
        }
    }


}
