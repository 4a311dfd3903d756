/*
 * Reads the device's music from the MediaStore on every call, skipping audio whose music flag is 0
 * and sorting by title. Each song is marked favourite when its id is among the stored favourites.
 * getSongs runs the blocking getAllSongs on the IO dispatcher.
 */
package com.elroren.musicplayer.core.data.repository

import android.content.Context
import android.provider.MediaStore
import com.elroren.musicplayer.core.data.local.SongDao
import com.elroren.musicplayer.core.data.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The music of the device's MediaStore, each song marked when it is a favourite. */
class SongRepository(private val context: Context, private val songDao: SongDao) {

    /** Blocks while it reads; an empty list when the MediaStore gives nothing. */
    fun getAllSongs(): List<Song> {
        // Putting the favourite ids in a HashSet makes each song's check a hash lookup rather than
        // a scan of the list.
        val favorites = songDao.getAllSongs().mapTo(HashSet()) { it.id }
        // The selection keeps every row whose IS_MUSIC value differs from "0".
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
            "${MediaStore.Audio.Media.IS_MUSIC} != ?", arrayOf("0"),
            "${MediaStore.Audio.Media.TITLE} ASC"
        ) ?: return emptyList()
        // use closes the cursor even when reading a row throws.
        return cursor.use {
            val songs = ArrayList<Song>(it.count)
            while (it.moveToNext()) {
                // Columns are read by position, so indexes 0 to 12 must follow PROJECTION's order.
                // Null strings become "", except genre. artwork is always null here.
                songs.add(
                    Song(
                        it.getLong(0), it.getString(1) ?: "", it.getInt(2), it.getInt(3), it.getLong(4),
                        it.getString(5) ?: "", it.getLong(6), it.getLong(7), it.getString(8) ?: "",
                        it.getLong(9), it.getString(10) ?: "", it.getString(11), null
                    ).apply {
                        // Duration is the thirteenth column, index 12.
                        duration = it.getLong(12)
                        isFavorite = id in favorites
                    }
                )
            }
            songs
        }
    }

    suspend fun getSongs(): List<Song> = withContext(Dispatchers.IO) { getAllSongs() }

    private companion object {
        val PROJECTION = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.GENRE,
            MediaStore.Audio.Media.DURATION
        )
    }
}
