/*
 * Keeps the favourite songs in the favourites table, using the shared songRowValues and
 * readSongRow helpers. insertSong uses CONFLICT_REPLACE, so saving a song whose row clashes
 * overwrites the stored row.
 */
package com.elroren.musicplayer.core.data.local

import android.database.sqlite.SQLiteDatabase

/** The favourite songs. */
internal class SqlSongDao(private val database: MusicDatabase) : SongDao {

    /**
     * Ordering by rowid returns the favourites in the order their rows were written.
     */
    override fun getAllSongs(): List<LocalSongInfo> =
        database.readableDatabase.query(MusicDatabase.FAVORITES, null, null, null, null, null, "rowid")
            .readAll { readSongRow(::LocalSongInfo) }

    override suspend fun insertSong(song: LocalSongInfo) {
        val values = with(song) {
            songRowValues(
                id, title, trackNumber, year, dateAdded, data, size, albumId, albumName, artistId,
                artistName, genre, artworkPath, dateModified
            )
        }
        database.writableDatabase.insertWithOnConflict(
            MusicDatabase.FAVORITES, null, values, SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    override suspend fun deleteSong(song: LocalSongInfo) {
        database.writableDatabase.delete(MusicDatabase.FAVORITES, "id = ?", arrayOf(song.id.toString()))
    }

    /**
     * Reads every row with this id and keeps the first one, or returns null when no row matches.
     */
    override fun getSongById(id: Long): LocalSongInfo? =
        database.readableDatabase.query(
            MusicDatabase.FAVORITES, null, "id = ?", arrayOf(id.toString()), null, null, null
        ).readAll { readSongRow(::LocalSongInfo) }.firstOrNull()
}
