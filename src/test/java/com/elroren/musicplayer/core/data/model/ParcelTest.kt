/*
 * Round-trips Song and Playlist through an Android Parcel and checks that each copy equals its
 * original. duration and isFavorite are set after construction, so the test checks them on their
 * own to show they survive a parcel as well.
 */
package com.elroren.musicplayer.core.data.model

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelTest {
    private val song = Song(7, "Tide", 2, 2020, 99, "/m/t.wav", 10, 3, "Album", 4, "Ann", null, null).apply {
        duration = 1500
        isFavorite = true
    }

    /**
     * Writes the value, rewinds to 0 so reading starts at the first byte written, rebuilds it with
     * the type's CREATOR, then recycles the parcel.
     */
    private fun <T : Parcelable> T.throughParcel(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun aSongKeepsItsDurationAndFavouriteMarkThroughAParcel() {
        val copy = song.throughParcel(Song.CREATOR)
        assertEquals(song, copy)
        assertEquals(1500L to true, copy.duration to copy.isFavorite)
    }

    @Test
    fun aPlaylistKeepsItsSongsThroughAParcel() {
        // Song.empty() checks that a default song parcels too, and the duration of songs[0] checks
        // that songs nested in a playlist keep it.
        val playlist = Playlist(5, "Road", listOf(song, Song.empty()))
        val copy = playlist.throughParcel(Playlist.CREATOR)
        assertEquals(playlist, copy)
        assertEquals(1500L, copy.songs[0].duration)
    }
}
