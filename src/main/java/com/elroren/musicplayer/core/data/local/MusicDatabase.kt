/*
 * Defines the SQLite schema of the app's local music store and the helpers its DAOs share.
 * MusicDatabase creates four tables on first open and builds each DAO lazily around itself, so
 * they all share one helper and its connections. The top-level functions keep the song columns in
 * one place. songRowValues writes them, readSongRow reads them back in a fixed order into any
 * constructor, and readAll drains and closes a cursor.
 */
package com.elroren.musicplayer.core.data.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's own database: the favourite songs, the history of played songs and the playlists.
 * Each DAO here works on it with plain SQL.
 */
class MusicDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    /**
     * lazy builds each DAO once, on first use, and later reads return that same instance.
     */
    val songDao: SongDao by lazy { SqlSongDao(this) }
    val localSongDao: LocalSongDao by lazy { SqlLocalSongDao(this) }
    val playlistDao: PlaylistDao by lazy { SqlPlaylistDao(this) }

    /**
     * SQLite leaves foreign keys off by default, so this must run on every open for the playlist
     * cascade to work.
     */
    override fun onConfigure(db: SQLiteDatabase) {
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $FAVORITES (id INTEGER PRIMARY KEY, $SONG_COLUMNS, date_modified INTEGER NOT NULL)"
        )
        // Not the primary key: a song played again replaces its row, which gets a new rowid.
        db.execSQL(
            "CREATE TABLE $HISTORY (id INTEGER NOT NULL UNIQUE, $SONG_COLUMNS, date_modified INTEGER NOT NULL)"
        )
        // AUTOINCREMENT keeps the ids of deleted playlists from being reused.
        db.execSQL("CREATE TABLE $PLAYLISTS (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)")
        // Deleting a playlist deletes its songs through the cascade. The composite key lets a song
        // appear once per playlist but in many playlists.
        db.execSQL(
            "CREATE TABLE $PLAYLIST_SONGS (playlist_id INTEGER NOT NULL REFERENCES $PLAYLISTS(id) " +
                "ON DELETE CASCADE, id INTEGER NOT NULL, $SONG_COLUMNS, duration INTEGER NOT NULL, " +
                "PRIMARY KEY (playlist_id, id))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private const val NAME = "music.db"
        private const val VERSION = 1
        internal const val FAVORITES = "favorite_songs"
        internal const val HISTORY = "history"
        internal const val PLAYLISTS = "playlists"
        internal const val PLAYLIST_SONGS = "playlist_songs"

        /** The song fields after id, shared by the tables of songs. */
        private const val SONG_COLUMNS = "title TEXT NOT NULL, track_number INTEGER NOT NULL, " +
            "year INTEGER NOT NULL, date_added INTEGER NOT NULL, data TEXT NOT NULL, size INTEGER NOT NULL, " +
            "album_id INTEGER NOT NULL, album_name TEXT NOT NULL, artist_id INTEGER NOT NULL, " +
            "artist_name TEXT NOT NULL, genre TEXT, artwork_path TEXT"
    }
}

/** The row of a favourite or a played song. */
internal fun <T> Cursor.readSongRow(
    create: (Long, String, Int, Int, Long, String, Long, Long, String, Long, String, String?, String?, Long) -> T
): T = create(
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
    getLong(getColumnIndexOrThrow("date_modified"))
)

/**
 * The keys match the SONG_COLUMNS names plus id and date_modified, so the result fits the
 * favourite and history tables. A null genre or artwork path is stored as SQL NULL.
 */
internal fun songRowValues(
    id: Long, title: String, trackNumber: Int, year: Int, dateAdded: Long, data: String, size: Long,
    albumId: Long, albumName: String, artistId: Long, artistName: String, genre: String?,
    artworkPath: String?, dateModified: Long
): ContentValues = ContentValues().apply {
    put("id", id)
    put("title", title)
    put("track_number", trackNumber)
    put("year", year)
    put("date_added", dateAdded)
    put("data", data)
    put("size", size)
    put("album_id", albumId)
    put("album_name", albumName)
    put("artist_id", artistId)
    put("artist_name", artistName)
    put("genre", genre)
    put("artwork_path", artworkPath)
    put("date_modified", dateModified)
}

/**
 * use closes the cursor even if read throws. count presizes the list, and the loop reads the first
 * row because a fresh cursor sits before it, at position -1.
 */
internal fun <T> Cursor.readAll(read: Cursor.() -> T): List<T> = use {
    val rows = ArrayList<T>(count)
    while (moveToNext()) rows.add(read())
    rows
}
