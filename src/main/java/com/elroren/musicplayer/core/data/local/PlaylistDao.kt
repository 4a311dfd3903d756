/*
 * Declares playlist storage: looking up, inserting, listing and deleting PlaylistEntity records,
 * and reading, inserting and removing their SongEntity members by playlist id.
 */
package com.elroren.musicplayer.core.data.local

import com.elroren.musicplayer.core.data.model.PlaylistEntity
import com.elroren.musicplayer.core.data.model.SongEntity

interface PlaylistDao {
    fun getPlaylistsByName(name: String): List<PlaylistEntity>

    suspend fun insertPlaylist(playlist: PlaylistEntity)

    fun getSongsInPlaylist(playlistId: Long): List<SongEntity>

    suspend fun insertSongs(songs: List<SongEntity>)

    /**
     * The returned Long id can be passed as playlistId to the song operations below.
     */
    suspend fun insertPlaylistAndGetId(playlist: PlaylistEntity): Long

    suspend fun getAllPlaylists(): List<PlaylistEntity>

    suspend fun removeSongFromPlaylist(playlistId: Long, songId: Long)

    /** Deletes the playlist and its songs. */
    suspend fun deletePlaylist(playlistId: Long)
}
