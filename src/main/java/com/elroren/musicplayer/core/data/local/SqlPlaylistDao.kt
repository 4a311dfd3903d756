/*
 * Stores playlists and their songs in two tables of MusicDatabase. Reads run a query and map each
 * cursor row to an entity through the Cursor readers passed to readAll. Writes build ContentValues
 * from the entities. Songs of a playlist are read in rowid order, which is the order their rows
 * were inserted. insertSongs wraps all of its inserts in a single transaction. insertPlaylist is
 * insertPlaylistAndGetId with the returned id dropped.
 */
package com.elroren.musicplayer.core.data.local

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.elroren.musicplayer.core.data.model.PlaylistEntity
import com.elroren.musicplayer.core.data.model.SongEntity

/**
 * The playlists and their songs, each song in the order it was added. Adding songs to a playlist
 * that isn't stored fails with an SQLiteConstraintException (foreign key).
 */
internal class SqlPlaylistDao(private val database: MusicDatabase) : PlaylistDao {

    /**
     * Returns every playlist whose name matches exactly, ordered by id, or an empty list when none
     * matches.
     */
    override fun getPlaylistsByName(name: String): List<PlaylistEntity> =
        database.readableDatabase.query(
            MusicDatabase.PLAYLISTS, null, "name = ?", arrayOf(name), null, null, "id"
        ).readAll { readPlaylist() }

    override suspend fun insertPlaylist(playlist: PlaylistEntity) {
        insertPlaylistAndGetId(playlist)
    }

    /**
     * The playlist id is passed as a string selection argument, and SQLite compares it against the
     * stored number. Ordering by rowid returns songs in insertion order.
     */
    override fun getSongsInPlaylist(playlistId: Long): List<SongEntity> =
        database.readableDatabase.query(
            MusicDatabase.PLAYLIST_SONGS, null, "playlist_id = ?", arrayOf(playlistId.toString()),
            null, null, "rowid"
        ).readAll { readSong() }

    /** All or none; a song already in its playlist stays where it is. */
    override suspend fun insertSongs(songs: List<SongEntity>) {
        val db = database.writableDatabase
        // Because all inserts share one transaction, a throw from any of them, such as the
        // foreign-key failure, undoes the rows this call already wrote.
        db.beginTransaction()
        try {
            for (song in songs) {
                // With CONFLICT_IGNORE, a row that clashes with a unique key is skipped rather
                // than replaced, and the insert returns -1 without throwing.
                db.insertWithOnConflict(
                    MusicDatabase.PLAYLIST_SONGS, null, song.values(), SQLiteDatabase.CONFLICT_IGNORE
                )
            }
            // This is reached only when no insert threw. Without this mark, endTransaction rolls
            // back everything.
            db.setTransactionSuccessful()
        } finally {
            // This sits in finally so the transaction is also closed, and rolled back, when an
            // insert throws.
            db.endTransaction()
        }
    }

    override suspend fun insertPlaylistAndGetId(playlist: PlaylistEntity): Long {
        val values = ContentValues().apply {
            // When the id is 0 or below, the column is left out and SQLite assigns one. A positive
            // id is stored exactly as given.
            if (playlist.id > 0) put("id", playlist.id)
            put("name", playlist.name)
        }
        // insertOrThrow throws an SQLException on a failed insert instead of returning -1. It
        // returns the new row's id.
        return database.writableDatabase.insertOrThrow(MusicDatabase.PLAYLISTS, null, values)
    }

    override suspend fun getAllPlaylists(): List<PlaylistEntity> =
        database.readableDatabase.query(MusicDatabase.PLAYLISTS, null, null, null, null, null, "id")
            .readAll { readPlaylist() }

    override suspend fun removeSongFromPlaylist(playlistId: Long, songId: Long) {
        // Matching on both ids removes the song from this playlist only, leaving it in any other
        // playlist.
        database.writableDatabase.delete(
            MusicDatabase.PLAYLIST_SONGS, "playlist_id = ? AND id = ?",
            arrayOf(playlistId.toString(), songId.toString())
        )
    }

    override suspend fun deletePlaylist(playlistId: Long) {
        database.writableDatabase.delete(MusicDatabase.PLAYLISTS, "id = ?", arrayOf(playlistId.toString()))
    }

    /**
     * Columns are looked up by name, and getColumnIndexOrThrow throws IllegalArgumentException
     * when one is absent.
     */
    private fun Cursor.readPlaylist() =
        PlaylistEntity(getLong(getColumnIndexOrThrow("id")), getString(getColumnIndexOrThrow("name")))

    private fun Cursor.readSong() = SongEntity(
        getLong(getColumnIndexOrThrow("playlist_id")),
        getLong(getColumnIndexOrThrow("id")),
        getString(getColumnIndexOrThrow("title")),
        getInt(getColumnIndexOrThrow("track_number")),
        getInt(getColumnIndexOrThrow("year")),
        getLong(getColumnIndexOrThrow("date_added")),
        getString(getColumnIndexOrThrow("data")),
        getLong(getColumnIndexOrThrow("size")),
        getLong(getColumnIndexOrThrow("album_id")),
        getString(getColumnIndexOrThrow("album_name")),
        getLong(getColumnIndexOrThrow("artist_id")),
        getString(getColumnIndexOrThrow("artist_name")),
        getString(getColumnIndexOrThrow("genre")),
        getString(getColumnIndexOrThrow("artwork_path")),
        getLong(getColumnIndexOrThrow("duration"))
    )

    /**
     * The column names here must match those readSong reads back. Note that path goes into "data"
     * and artwork into "artwork_path".
     */
    private fun SongEntity.values() = ContentValues().apply {
        put("playlist_id", playlistId)
        put("id", id)
        put("title", title)
        put("track_number", trackNumber)
        put("year", year)
        put("date_added", dateAdded)
        put("data", path)
        put("size", size)
        put("album_id", albumId)
        put("album_name", albumName)
        put("artist_id", artistId)
        put("artist_name", artistName)
        put("genre", genre)
        put("artwork_path", artwork)
        put("duration", duration)
    }
}
