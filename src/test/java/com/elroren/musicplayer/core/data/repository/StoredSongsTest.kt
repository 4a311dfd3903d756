/*
 * Tests HistoryRepository on localSongDao and FavoriteRepository on songDao, using the sample
 * songs. Stored rows come back as DAO entities, so toSongs and toSong turn them into Song values
 * before comparing. songs is lazy so that it reads the MediaStore only after setUp has installed
 * it.
 */
package com.elroren.musicplayer.core.data.repository

import android.app.Application
import com.elroren.musicplayer.core.TestMedia
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.local.toSong
import com.elroren.musicplayer.core.data.local.toSongs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The history and the favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoredSongsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = MusicDatabase(app)
    private val songs by lazy { SongRepository(app, database.songDao).getAllSongs() }

    @Before
    fun setUp() = TestMedia.install()

    @Test
    fun historyKeepsTheLatestFirstAndASongOnce() = runBlocking {
        val history = HistoryRepository(database.localSongDao)
        assertEquals(emptyList<Any>(), history.getAll())

        // Songs 0, 1 and 2 are added, then song 0 again, giving 0, 2, 1: the latest comes first,
        // and the repeat moves song 0 to the front instead of adding a second row.
        history.add(songs[0])
        history.add(songs[1])
        history.add(songs[2])
        history.add(songs[0])

        assertEquals(listOf(songs[0], songs[2], songs[1]), history.getAll().toSongs())
    }

    @Test
    fun favouritesToggleTheSongAndTheStore() = runBlocking {
        val favorites = FavoriteRepository(database.songDao)
        val song = songs[1]

        favorites.insert(song)
        // insert also sets isFavorite on the Song object that was passed in.
        assertTrue(song.isFavorite)
        assertEquals(listOf(song), favorites.getAll().map { it.toSong() })
        // The favourite is stored as a songDao row, found by the song's id.
        assertEquals(song, database.songDao.getSongById(song.id)?.toSong())

        favorites.delete(song)
        assertFalse(song.isFavorite)
        assertEquals(emptyList<Any>(), favorites.getAll())
        // delete removes that row, so the lookup by id returns null.
        assertEquals(null, database.songDao.getSongById(song.id))
    }
}
