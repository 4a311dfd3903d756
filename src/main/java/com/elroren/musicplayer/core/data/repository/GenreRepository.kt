package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Genre

class GenreRepository(private val songRepository: SongRepository) {

    /**
     * The songs grouped by genre, in the order each genre first appears, numbered from 1. Songs
     * without a genre belong to none.
     */
    suspend fun getGenres(): List<Genre> = songRepository.getSongs()
        .filter { !it.genre.isNullOrEmpty() }
        .groupBy { it.genre!! }
        .entries.mapIndexed { index, (name, songs) -> Genre(index + 1L, name, songs) }
}
