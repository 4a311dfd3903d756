/*
 * Tests how PlaylistRepository creates, fills, reads, trims and deletes playlists on a fresh
 * database over the sample songs. setUp installs the media before each test, and songs is lazy, so
 * its MediaStore query runs only after that. The list is Evening Tide, Morning Light, River Song,
 * lasting 1, 1.5 and 2 s.
 */
package com.elroren.musicplayer.core.data.repository

import android.app.Application
import com.elroren.musicplayer.core.TestMedia
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.Playlist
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = MusicDatabase(app)
    private val repository = PlaylistRepository(database.playlistDao, database.songDao)
    private val songs by lazy { SongRepository(app, database.songDao).getAllSongs() }

    @Before
    fun setUp() = TestMedia.install()

    @Test
    fun aPlaylistIsCreatedFilledEmptiedAndDeleted() = runBlocking {
        val id = repository.createPlaylist("Road")
        // createPlaylist returns the new row id, which is positive on success.
        assertTrue(id > 0)

        // addSongs returns true once the songs are stored, and the given order, River Song then
        // Evening Tide, is kept.
        assertTrue(repository.addSongs(listOf(songs[2], songs[0]), id))
        // The mark is set after the songs were added yet shows in the read-back, so playlist songs
        // carry the current favourite mark when read.
        FavoriteRepository(database.songDao).insert(songs[0])
        val stored = repository.getPlaylists().single()
        assertEquals(Playlist(id, "Road", listOf(songs[2], songs[0])), stored)
        assertEquals(listOf(2000L, 1000L), stored.songs.map { it.duration })
        assertEquals(listOf(false, true), stored.songs.map { it.isFavorite })

        repository.deleteSong(id, songs[2])
        // The song is removed from the playlist, seen here through getAllPlaylists.
        assertEquals(listOf(songs[0]), repository.getAllPlaylists().single().songs)

        repository.deletePlaylist(stored)
        assertEquals(emptyList<Playlist>(), repository.getPlaylists())
        // Deleting the playlist also drops its song rows.
        assertEquals(emptyList<Any>(), database.playlistDao.getSongsInPlaylist(id))
    }

    @Test
    fun aNameThatExistsIsRefused() = runBlocking {
        repository.createPlaylist("Road")
        // A duplicate name gives -1, but the check is case-sensitive, so "road" is accepted.
        assertEquals(-1L, repository.createPlaylist("Road"))
        assertTrue(repository.createPlaylist("road") > 0)
    }

    @Test
    fun aSongAddedTwiceIsStoredOnceInItsPlace() = runBlocking {
        val id = repository.createPlaylist("Road")
        repository.addSongs(listOf(songs[0], songs[1]), id)
        // Re-adding songs[0] still returns true; it keeps index 0, and only songs[2] is appended.
        assertTrue(repository.addSongs(listOf(songs[2], songs[0]), id))
        assertEquals(listOf(songs[0], songs[1], songs[2]), repository.getPlaylists().single().songs)
    }

    @Test
    fun addingToAPlaylistThatIsNotThereFailsAndStoresNothing() = runBlocking {
        // There is no playlist 42, so addSongs returns false and no rows are written for that id.
        assertFalse(repository.addSongs(songs, 42))
        assertEquals(emptyList<Any>(), database.playlistDao.getSongsInPlaylist(42))
    }
}
