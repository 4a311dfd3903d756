/*
 * Tests SongRepository, and the album, artist and genre repositories built on it, against the
 * three sample audio files that TestMedia serves as the MediaStore. Each test makes its own
 * MusicDatabase on the Robolectric application. Song data comes from the store, while favourite
 * marks come from the database and must be merged in.
 */
package com.elroren.musicplayer.core.data.repository

import android.app.Application
import com.elroren.musicplayer.core.TestMedia
import com.elroren.musicplayer.core.data.local.MusicDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = MusicDatabase(app)
    private val repository = SongRepository(app, database.songDao)

    @Test
    fun songsComeFromTheMediaStoreByTitleWithTheirTagsAndFavouriteMarks() = runBlocking {
        TestMedia.install()
        // River Song is marked as a favourite in the database before getSongs runs, so getSongs
        // has to merge that mark into what the store returns.
        FavoriteRepository(database.songDao).insert(repository.getAllSongs().first { it.title == "River Song" })

        val songs = repository.getSongs()

        // The songs come back sorted by title.
        assertEquals(listOf("Evening Tide", "Morning Light", "River Song"), songs.map { it.title })
        val evening = songs[0]
        // The song's artist field reads "Ada Lane - First Steps", yet ArtistRepository below
        // groups this song under "Ada Lane".
        assertEquals("Ada Lane - First Steps", evening.artist)
        assertEquals(
            listOf("Jazz", 2, 2020, 1000L), listOf(evening.genre, evening.trackNumber, evening.year, evening.duration)
        )
        assertEquals(File(TestMedia.MUSIC_DIR, "evening_tide.wav").path, evening.path)
        assertEquals(listOf(false, false, true), songs.map { it.isFavorite })
    }

    @Test
    fun noMediaStoreGivesNoSongs() {
        // Without TestMedia.install no MediaStore provider is registered, and getAllSongs returns
        // an empty list rather than failing.
        assertEquals(emptyList<Any>(), repository.getAllSongs())
    }

    @Test
    fun albumsArtistsAndGenresGroupTheSongs() = runBlocking {
        TestMedia.install()

        val albums = AlbumRepository(repository).getAlbums()
        val artists = ArtistRepository(repository).getArtists()
        val genres = GenreRepository(repository).getGenres()

        // Albums are ordered by title, with 2 and 1 songs, and each album's id equals its first
        // song's albumId.
        assertEquals(listOf("First Steps" to 2, "Open Roads" to 1), albums.map { it.title to it.songCount })
        assertEquals(listOf("Evening Tide", "Morning Light"), albums[0].songs.map { it.title })
        assertEquals(listOf("Ada Lane" to 2, "Ben Cole" to 1), artists.map { it.name to it.songCount })
        assertEquals(albums.map { it.songs[0].albumId }, albums.map { it.id })
        // Genres are sorted by name, and River Song is the only Rock song.
        assertEquals(listOf("Jazz", "Pop", "Rock"), genres.map { it.name })
        assertEquals(listOf("River Song"), genres[2].songs.map { it.title })
    }
}
