/*
 * Loads every song from the repository on the IO dispatcher and publishes them as type-1 search
 * rows. postValue is used because the work runs off the main thread. Each call to loadData starts
 * a new load whose result replaces the previous list.
 */
package com.mi.music.player.mimusic.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.elroren.musicplayer.core.data.repository.SongRepository

typealias SearchResults = List<SearchItem>
class SearchViewModel(
    private val songRepository: SongRepository
) : ViewModel() {
    val results = MutableLiveData<SearchResults>()

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            val songs = songRepository.getAllSongs()
            results.postValue(songs.map { song ->
                song.toSearchItem()
            })
        }
    }
}
