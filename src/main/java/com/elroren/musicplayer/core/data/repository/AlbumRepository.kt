package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Album

class AlbumRepository(private val songRepository: SongRepository) {

    /** The songs grouped by album, in the order each album first appears. */
    suspend fun getAlbums(): List<Album> = songRepository.getSongs()
        .groupBy { it.albumId }
        .map { (id, songs) -> Album(id, songs.first().albumName, songs) }
}
