/*
 * Declares storage access for reading every LocalSongRow and inserting one row.
 */
package com.elroren.musicplayer.core.data.local

interface LocalSongDao {
    companion object

    fun getAllSongRows(): List<LocalSongRow>

    suspend fun insertSongRow(song: LocalSongRow)
}
