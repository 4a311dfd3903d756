/*
 * Declares storage operations on LocalSongInfo: list all, insert, delete, and look one up by id.
 */
package com.elroren.musicplayer.core.data.local

interface SongDao {
    fun getAllSongs(): List<LocalSongInfo>

    suspend fun insertSong(song: LocalSongInfo)

    suspend fun deleteSong(song: LocalSongInfo)

    /**
     * The nullable result lets a lookup report that no song matched.
     */
    fun getSongById(id: Long): LocalSongInfo?
}
