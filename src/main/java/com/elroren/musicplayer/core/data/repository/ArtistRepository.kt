package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Artist

class ArtistRepository(private val songRepository: SongRepository) {

    /** The songs grouped by artist, in the order each artist first appears. */
    suspend fun getArtists(): List<Artist> = songRepository.getSongs()
        .groupBy { it.artistId }
        .map { (id, songs) -> Artist(id, songs.first().artistName, songs) }
}
