/*
 * Checks when ProgressViewUpdateHelper calls back while a song plays, while it is paused and after
 * stop(), by moving Robolectric's main looper clock. setUp binds MusicPlayer, opens the
 * repository's songs at index 1, and starts playing. Each test then drives the helper through idle
 * and compares the (progress, total) pairs that callback records, in milliseconds.
 */
package com.elroren.musicplayer.core.service

import android.app.Application
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import com.elroren.musicplayer.core.TestMedia
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.repository.SongRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressViewUpdateHelperTest {
    /**
     * Each callback's (progress, total) in call order. JUnit makes a new instance per test, so
     * each test starts with an empty list.
     */
    private val updates = mutableListOf<Pair<Int, Int>>()
    private val callback = object : ProgressViewUpdateHelper.Callback {
        override fun onProgressUpdate(progress: Int, total: Int) {
            updates += progress to total
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        TestMedia.install()
        TestMedia.createService()
        MusicPlayer.bind(app, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
            override fun onServiceDisconnected(name: ComponentName?) {}
        })
        // Runs what bind posted to the main looper before the queue is opened.
        idle(0)
        // Morning Light, 1.5 s.
        MusicPlayer.openQueue(SongRepository(app, MusicDatabase(app).songDao).getAllSongs(), 1, true)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun progressIsToldEachIntervalWhileStartedAndAPausedIntervalOfZeroIsThePlayingOne() {
        // Trace: start and idle(0) give 0 to 1500, and the 500 ms tick gives 500 to 1500. After
        // the pause, a paused interval of 0 still ticks 500 ms later, again at 500. After stop, a
        // further 1000 ms adds nothing, so there are three entries.
        val helper = ProgressViewUpdateHelper(callback, 500, 0)
        helper.start()
        idle(0)
        idle(500)
        MusicPlayer.pauseSong()
        idle(500)
        helper.stop()
        idle(1000)
        assertEquals(listOf(0 to 1500, 500 to 1500, 500 to 1500), updates)
    }

    @Test
    fun whilePausedThePausedIntervalHolds() {
        MusicPlayer.pauseSong()
        // With a paused interval of 2000, start calls back once at once. The next call comes only
        // when the clock reaches 2000 ms, not at 1900.
        ProgressViewUpdateHelper(callback, 500, 2000).start()
        idle(1900)
        assertEquals(1, updates.size)
        idle(100)
        assertEquals(2, updates.size)
    }
}
