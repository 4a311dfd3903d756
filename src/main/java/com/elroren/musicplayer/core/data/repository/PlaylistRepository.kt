package com.elroren.musicplayer.core.data.repository

import android.database.sqlite.SQLiteException
import com.elroren.musicplayer.core.data.local.PlaylistDao
import com.elroren.musicplayer.core.data.local.SongDao
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.PlaylistEntity
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The stored playlists; each call runs off the main thread. */
class PlaylistRepository(private val playlistDao: PlaylistDao, private val songDao: SongDao) {

    /** Each playlist with its songs, the favourites among them marked. */
    suspend fun getPlaylists(): List<Playlist> = withContext(Dispatchers.IO) {
        val favorites = songDao.getAllSongs().mapTo(HashSet()) { it.id }
        playlistDao.getAllPlaylists().map { playlist ->
            val songs = playlistDao.getSongsInPlaylist(playlist.id).map { entity ->
                entity.toSong().also { it.isFavorite = it.id in favorites }
            }
            Playlist(playlist.id, playlist.name, songs)
        }
    }

    suspend fun getAllPlaylists(): List<Playlist> = getPlaylists()

    /** The new playlist's id, or -1 when a playlist of that name exists. */
    suspend fun createPlaylist(name: String): Long = withContext(Dispatchers.IO) {
        if (playlistDao.getPlaylistsByName(name).isNotEmpty()) {
            -1L
        } else {
            playlistDao.insertPlaylistAndGetId(PlaylistEntity(name = name))
        }
    }

    /** False when the songs could not be stored, e.g. the playlist is not there. */
    suspend fun addSongs(songs: List<Song>, playlistId: Long): Boolean = withContext(Dispatchers.IO) {
        try {
            playlistDao.insertSongs(songs.map { SongEntity.from(it, playlistId) })
            true
        } catch (e: SQLiteException) {
            false
        }
    }

    suspend fun deleteSong(playlistId: Long, song: Song) = withContext(Dispatchers.IO) {
        playlistDao.removeSongFromPlaylist(playlistId, song.id)
    }

    suspend fun deletePlaylist(playlist: Playlist) = withContext(Dispatchers.IO) {
        playlistDao.deletePlaylist(playlist.id)
    }
}
