/*
 * Drives the MusicPlayer object against the real playback service that TestMedia creates, with
 * Robolectric's MediaPlayer knowing each sample file's length. setUp installs the media, loads the
 * three songs, creates the service, binds to it and idles once, so the connection exists before
 * each test. Time passes only through idle(millis), which moves the main-looper clock, so a song
 * completes exactly when the test moves past its length. The service's broadcasts are read back
 * from the shadow application with the package prefix removed.
 */
package com.elroren.musicplayer.core.service

import android.app.Application
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import com.elroren.musicplayer.core.TestMedia
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.SongRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.annotation.Config
import java.io.IOException
import java.time.Duration
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Records the ServiceConnection callbacks in the order they arrive.
     */
    private val connection = mutableListOf<String>()

    /** Evening Tide 1 s, Morning Light 1.5 s, River Song 2 s. */
    private lateinit var songs: List<Song>

    @Before
    fun setUp() {
        TestMedia.install()
        songs = SongRepository(app, MusicDatabase(app).songDao).getAllSongs()
        // This must run before bind, because createService registers the binder that the next
        // bindService hands out.
        TestMedia.createService()
        MusicPlayer.bind(app, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                connection += "connected"
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                connection += "disconnected"
            }
        })
        // The connected callback arrives on the main looper, so tests see "connected" only after
        // this idle.
        idle()
    }

    /**
     * idleFor moves the clock by millis and runs every task due by then; with 0 it runs only what
     * is due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun actionsSince(start: Int) =
        shadowOf(app).broadcastIntents.drop(start).map { it.action!!.removePrefix("com.elroren.music.") }

    @Test
    fun aQueuePlaysWithNextPreviousPauseSeekAndResume() {
        assertEquals(listOf("connected"), connection)
        // openQueue(queue, index, play) with index 1 and play true starts Morning Light at once.
        MusicPlayer.openQueue(songs, 1, true)
        assertTrue(MusicPlayer.isPlaying())
        assertEquals(songs[1] to 1, MusicPlayer.currentSong() to MusicPlayer.currentIndex())
        assertEquals(songs, MusicPlayer.playingQueue())
        // 1500 ms is Morning Light's length as registered with ShadowMediaPlayer.
        assertEquals(1500, MusicPlayer.songDurationMillis())
        assertNotEquals(-1, MusicPlayer.audioSessionId())

        MusicPlayer.playNextSong()
        assertEquals(songs[2], MusicPlayer.currentSong())
        // Next from the last song wraps to index 0, and previous from index 0 goes back to the
        // last song.
        MusicPlayer.playNextSong()
        assertEquals(songs[0], MusicPlayer.currentSong())
        MusicPlayer.playPreviousSong()
        assertEquals(songs[2], MusicPlayer.currentSong())

        MusicPlayer.pauseSong()
        // The seek happens while paused, and idle lets it finish before the progress reads 700.
        MusicPlayer.seek(700)
        idle()
        assertFalse(MusicPlayer.isPlaying())
        assertEquals(700, MusicPlayer.songProgressMillis())
        MusicPlayer.resumePlaying()
        assertTrue(MusicPlayer.isPlaying())
    }

    @Test
    fun completionMovesOnByTheRepeatMode() {
        MusicPlayer.openQueue(songs, 0, true)
        // After 1100 ms the 1 s first song has completed and index 1 is playing.
        idle(1100)
        assertEquals(1, MusicPlayer.currentIndex())
        idle(1600)
        // These advance 1600 and 2100 ms more, ending songs 1 and 2; in repeat mode 0, completing
        // the last song stops playback at index 2.
        idle(2100)
        assertEquals(2 to false, MusicPlayer.currentIndex() to MusicPlayer.isPlaying())

        // The first cycle sets mode 1, where completing the last song wraps to index 0 and
        // playback goes on.
        MusicPlayer.cycleRepeatMode()
        MusicPlayer.playAt(2)
        idle(2100)
        assertEquals(0 to true, MusicPlayer.currentIndex() to MusicPlayer.isPlaying())

        // In mode 2, after Evening Tide's 1 s the index stays 0 and playback continues, so the
        // same song plays again.
        MusicPlayer.cycleRepeatMode()
        assertEquals(2, MusicPlayer.repeatMode())
        idle(1100)
        assertEquals(0 to true, MusicPlayer.currentIndex() to MusicPlayer.isPlaying())
        // The modes cycle 0, 1, 2 and back to 0.
        MusicPlayer.cycleRepeatMode()
        assertEquals(0, MusicPlayer.repeatMode())
    }

    @Test
    fun shuffleKeepsTheCurrentSongFirstAndUnshuffleRestoresTheOrder() {
        MusicPlayer.openQueue(songs, 1, true)
        // Shuffling moves the current song to index 0 and keeps the same set of songs.
        MusicPlayer.toggleShuffleMode()
        assertEquals(1, MusicPlayer.shuffleMode())
        assertEquals(0 to songs[1], MusicPlayer.currentIndex() to MusicPlayer.currentSong())
        assertEquals(songs.toSet(), MusicPlayer.playingQueue().toSet())

        // This song is added while shuffled. Turning shuffle off restores the original order with
        // the added song at the end, and the index follows Morning Light back to 1.
        MusicPlayer.addToQueue(songs[0])
        MusicPlayer.toggleShuffleMode()
        assertEquals(0, MusicPlayer.shuffleMode())
        assertEquals(songs + songs[0], MusicPlayer.playingQueue())
        assertEquals(1, MusicPlayer.currentIndex())

        // playAll with true turns shuffle on and starts at the shuffled queue's first song; with
        // false, shuffle is off and the queue keeps the given order.
        MusicPlayer.playAll(songs, true)
        assertEquals(1 to true, MusicPlayer.shuffleMode() to MusicPlayer.isPlaying())
        assertEquals(MusicPlayer.currentSong(), MusicPlayer.playingQueue()[0])
        MusicPlayer.playAll(songs, false)
        assertEquals(0 to songs, MusicPlayer.shuffleMode() to MusicPlayer.playingQueue())
    }

    @Test
    fun songsArePlayedNowNextOrLastAndTheQueueIsTheServicesOwn() {
        // With play false the queue is set but nothing plays.
        MusicPlayer.openQueue(listOf(songs[0]), 0, false)
        assertFalse(MusicPlayer.isPlaying())
        MusicPlayer.addToQueue(songs[1])
        // addToQueue appends at the end, while playNext inserts right after the current song.
        MusicPlayer.playNext(songs[2])
        assertEquals(listOf(songs[0], songs[2], songs[1]), MusicPlayer.playingQueue())

        // play inserts the song after the current one and jumps to it even though it is already
        // queued: [s0, s2, s1] becomes [s0, s1, s2, s1] at index 1.
        MusicPlayer.play(songs[1])
        assertEquals(listOf(songs[0], songs[1], songs[2], songs[1]), MusicPlayer.playingQueue())
        assertEquals(1 to true, MusicPlayer.currentIndex() to MusicPlayer.isPlaying())

        // As the playing-queue screen drags: the swap is the service's, the index follows the song.
        Collections.swap(MusicPlayer.playingQueue(), 1, 2)
        // After the swap the queue is [s0, s2, s1, s1]; index 2 keeps Morning Light current, so
        // next moves to index 3, the second Morning Light.
        MusicPlayer.setCurrentIndex(2)
        MusicPlayer.playNextSong()
        assertEquals(3 to songs[1], MusicPlayer.currentIndex() to MusicPlayer.currentSong())
    }

    @Test
    fun eachChangeIsBroadcast() {
        val start = shadowOf(app).broadcastIntents.size
        // The expected broadcasts trace each call. openQueue sends queue, meta and play-state
        // changes; pause sends play state; repeat and shuffle send their own, and shuffle also a
        // queue change. resume sends play state, and the 1 s song's completion sends meta and play
        // state.
        MusicPlayer.openQueue(songs, 0, true)
        MusicPlayer.pauseSong()
        MusicPlayer.cycleRepeatMode()
        MusicPlayer.toggleShuffleMode()
        MusicPlayer.resumePlaying()
        idle(1100)
        assertEquals(
            listOf(
                "queuechanged", "metachanged", "playstatechanged", "playstatechanged", "repeatmodechanged",
                "shufflemodechanged", "queuechanged", "playstatechanged", "metachanged", "playstatechanged"
            ),
            actionsSince(start)
        )
    }

    @Test
    fun theEventListenerHearsTheBroadcastsUnderItsOwnNames() {
        val heard = mutableListOf<String>()
        val listener = object : MusicServiceEventListener {
            override fun onSongChanged() { heard += "song" }
            override fun onMetadataChanged() { heard += "queue" }
            override fun updatePlayState() { heard += "state" }
            override fun onPlayerReset() {}
            override fun onPlayerPaused() {}
            override fun onPlayerPrepared() {}
            override fun onPlayerStopped() {}
            override fun onPlayerCompleted() {}
        }
        // These three default methods forward with crossed names: a meta change goes to
        // onSongChanged, a queue change to onMetadataChanged, and a play-state change to
        // updatePlayState.
        listener.onMetaChanged()
        listener.onQueueChanged()
        listener.onPlayStateChanged()
        assertEquals(listOf("song", "queue", "state"), heard)
    }

    @Test
    fun anEmptyQueuePlaysNothing() {
        // With an empty queue every later call does nothing: the current song is Song.empty() at
        // index -1, with 0 progress and 0 length.
        MusicPlayer.openQueue(emptyList(), 0, true)
        MusicPlayer.playNextSong()
        MusicPlayer.playPreviousSong()
        MusicPlayer.resumePlaying()
        MusicPlayer.toggleShuffleMode()
        assertEquals(Song.empty() to -1, MusicPlayer.currentSong() to MusicPlayer.currentIndex())
        assertFalse(MusicPlayer.isPlaying())
        assertEquals(0 to 0, MusicPlayer.songProgressMillis() to MusicPlayer.songDurationMillis())
    }

    @Test
    fun anUnreadableSongStaysStoppedAndNextPlaysOn() {
        // Robolectric's MediaPlayer now throws for this file's data source, so preparing songs[0]
        // fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(songs[0].path), IOException("unreadable"))
        MusicPlayer.openQueue(songs, 0, true)
        assertEquals(songs[0] to false, MusicPlayer.currentSong() to MusicPlayer.isPlaying())
        // The failed song stays current but stopped, with length 0, and next still plays songs[1].
        assertEquals(0, MusicPlayer.songDurationMillis())

        MusicPlayer.playNextSong()
        assertEquals(songs[1] to true, MusicPlayer.currentSong() to MusicPlayer.isPlaying())
    }

    @Test
    fun withoutAServiceEachCallIsADefault() {
        // Calls onServiceDisconnected on every bound connection. After that each MusicPlayer call
        // returns a default: an empty song at index -1, not playing, session -1, both modes 0 and
        // an empty queue.
        shadowOf(app).boundServiceConnections.forEach { it.onServiceDisconnected(null) }
        MusicPlayer.openQueue(songs, 0, true)
        MusicPlayer.cycleRepeatMode()
        MusicPlayer.toggleShuffleMode()

        assertEquals(listOf("connected", "disconnected"), connection)
        assertEquals(Song.empty() to -1, MusicPlayer.currentSong() to MusicPlayer.currentIndex())
        assertEquals(listOf(false, -1, 0, 0), listOf(MusicPlayer.isPlaying(), MusicPlayer.audioSessionId(),
            MusicPlayer.repeatMode(), MusicPlayer.shuffleMode()))
        assertTrue(MusicPlayer.playingQueue().isEmpty())
    }
}
