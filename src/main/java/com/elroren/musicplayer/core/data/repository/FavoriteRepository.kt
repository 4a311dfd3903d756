package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.local.LocalSongInfo
import com.elroren.musicplayer.core.data.local.SongDao
import com.elroren.musicplayer.core.data.local.toLocalSongInfo
import com.elroren.musicplayer.core.data.local.toSong
import com.elroren.musicplayer.core.data.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The favourite songs; insert and delete also mark the song itself. */
class FavoriteRepository(private val songDao: SongDao) {

    suspend fun insert(song: Song) {
        withContext(Dispatchers.IO) { songDao.insertSong(song.toLocalSongInfo(System.currentTimeMillis())) }
        song.isFavorite = true
    }

    suspend fun delete(song: Song) {
        withContext(Dispatchers.IO) { songDao.deleteSong(song.toLocalSongInfo(System.currentTimeMillis())) }
        song.isFavorite = false
    }

    fun getAll(): List<LocalSongInfo> = songDao.getAllSongs()

    /** The favourites as songs, each marked favourite (blocking, like getAll). */
    fun getSongs(): List<Song> = getAll().map { it.toSong().apply { isFavorite = true } }
}
