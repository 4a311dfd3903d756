package com.elroren.musicplayer.core.data.local

import android.database.sqlite.SQLiteDatabase

/** The history of played songs, the latest first. */
internal class SqlLocalSongDao(private val database: MusicDatabase) : LocalSongDao {

    override fun getAllSongRows(): List<LocalSongRow> =
        database.readableDatabase.query(MusicDatabase.HISTORY, null, null, null, null, null, "rowid DESC")
            .readAll { readSongRow(::LocalSongRow) }

    /** A song already there is replaced, so it moves to the top. */
    override suspend fun insertSongRow(song: LocalSongRow) {
        val values = with(song) {
            songRowValues(
                id, title, trackNumber, year, dateAdded, data, size, albumId, albumName, artistId,
                artistName, genre, artworkPath, dateModified
            )
        }
        database.writableDatabase.insertWithOnConflict(
            MusicDatabase.HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE
        )
    }
}
