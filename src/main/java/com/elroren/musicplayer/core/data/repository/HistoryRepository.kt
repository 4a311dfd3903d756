package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.local.LocalSongDao
import com.elroren.musicplayer.core.data.local.LocalSongRow
import com.elroren.musicplayer.core.data.local.toLocalSongRow
import com.elroren.musicplayer.core.data.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The songs played, the latest first. */
class HistoryRepository(private val localSongDao: LocalSongDao) {

    /** Records the song; a song played again moves to the top. */
    suspend fun add(song: Song) = withContext(Dispatchers.IO) {
        localSongDao.insertSongRow(song.toLocalSongRow(System.currentTimeMillis()))
    }

    fun getAll(): List<LocalSongRow> = localSongDao.getAllSongRows()
}
