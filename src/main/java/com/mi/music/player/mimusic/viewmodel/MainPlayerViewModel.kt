/*
 * Loads all songs from the repository on the IO dispatcher and publishes them wrapped in
 * OneShotHolder. It also keeps a visualizer flag and a counter.
 */
package com.mi.music.player.mimusic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mi.music.player.mimusic.OneShotHolder
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.SongRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainPlayerViewModel(
    val songRepository: SongRepository
) : ViewModel() {

    val songs = MutableLiveData<OneShotHolder<List<Song>>>()
    var visualizerShown: Boolean = false

    var counter = 0
        private set

    // Cycles the counter through 0..4
    fun advanceCounter() {
        // From 4 the increment gives 5, and rem(5) wraps it back to 0.
        counter = (++counter).rem(5)
    }

    fun loadSongs() {
        // Uses postValue because the work runs off the main thread; the coroutine is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val allSongs = songRepository.getAllSongs()
            songs.postValue(OneShotHolder(allSongs))
        }
    }

    companion object
}
