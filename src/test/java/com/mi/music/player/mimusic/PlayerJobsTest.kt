/*
 * Robolectric tests that drive the mini player, the now playing sheet and the playing-queue screen
 * through their views, then check those views against MusicPlayer's state and the history and
 * favourite repositories. Every test starts from launch, which writes lengthened copies of the
 * sample songs into a temporary folder and launches the app on that folder with permissions
 * granted. Songs are queued straight through MusicPlayer by play. Each click or play is followed
 * by AppHost.settle before anything is checked, and idleFor moves the main looper's clock where a
 * test needs time to pass. After each test, tearDown switches the ad networks' test fill back off
 * and resets AppHost, since two of the tests turn fill on.
 */
package com.mi.music.player.mimusic

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bullhead.equalizer.EqualizerFragment
import com.elroren.musicplayer.core.TestMedia
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.elroren.musicplayer.core.service.MusicPlayer
import com.google.android.gms.ads.MobileAds
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistDialog
import com.mi.music.player.mimusic.ui.main.MainActivity
import com.mi.music.player.mimusic.viewmodel.NowPlayingSheet
import com.startapp.sdk.adsbase.StartAppSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The mini player, the now playing sheet and the playing queue. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {

    /**
     * Gives each test an empty folder for the lengthened songs, so no test reads files written by
     * another.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        // The first test turns on the MobileAds fill and the banner test turns on the StartApp
        // fill; both are cleared here so the next test starts without ads filling.
        MobileAds.setTestFill(false)
        StartAppSDK.setTestFill(false)
        AppHost.reset()
    }

    /**
     * Launched on the sample songs made 60 times as long (their sound repeated) and granted. Each
     * song shown turns the mini player's cover, whose frames Robolectric runs at once, moving the
     * clock 5 s: the 1-2 s samples would end by themselves.
     */
    private fun launch(): MainActivity {
        // Fails at once with a null pointer if the sample folder is missing, since listFiles then
        // gives null.
        for (file in TestMedia.MUSIC_DIR.listFiles()!!) {
            // WAV header fields are little-endian; this reads the file as the plain 44-byte
            // header, where the data chunk's size sits at byte 40 and its samples start at byte
            // 44.
            val wav = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
            val size = wav.getInt(40)
            // One copy of the samples is already counted in the capacity, so 59 more are added: a
            // 1044-byte file with 1000 data bytes becomes 61044 - 1000 = 60044 bytes.
            val long = ByteBuffer.allocate(wav.capacity() + 59 * size).order(ByteOrder.LITTLE_ENDIAN)
            // Copies the header and rewrites the data size for 60 copies (60000 in that example).
            long.put(wav.array(), 0, 44).putInt(40, 60 * size)
            repeat(60) { long.put(wav.array(), 44, size) }
            // Appends any bytes that followed the data chunk, then sets the RIFF size at byte 4 to
            // everything after that field's 8 bytes: 60044 - 8 = 60036.
            long.put(wav.array(), 44 + size, wav.capacity() - 44 - size).putInt(4, long.capacity() - 8)
            // Keeps each file's name, so the app lists the same songs it would on the original
            // folder.
            File(folder.root, file.name).writeBytes(long.array())
        }
        return AppHost.launch(folder.root).also { AppHost.answerPermissions(it) }
    }

    private fun play(index: Int) {
        // Queues every song the repository holds, starting at index; the pause check in the first
        // test relies on playback running once this settles.
        MusicPlayer.openQueue(GlobalContext.get().get<SongRepository>().getAllSongs(), index, true)
        AppHost.settle()
    }

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        AppHost.settle()
    }

    /**
     * Runs the main looper's tasks that fall due within the given time, advancing its clock by
     * that much.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Gives the resource id the image's drawable was made from, so a test can tell which icon is
     * showing.
     */
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    private fun View.tint(id: Int) = findViewById<ImageView>(id).colorFilter

    /**
     * The filter a tinted icon is expected to carry; PorterDuffColorFilter compares by colour and
     * mode, so assertEquals can check a tint.
     */
    private fun tint(color: Int) =
        PorterDuffColorFilter(ContextCompat.getColor(RuntimeEnvironment.getApplication(), color), PorterDuff.Mode.SRC_IN)

    /**
     * single fails when no sheet or more than one is attached, so calling this also checks that
     * exactly one is showing.
     */
    private fun sheet(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<NowPlayingSheet>().single()

    private fun openSheet(main: MainActivity): View {
        // The mini player's root has that id itself, so the click lands on the whole bar.
        click(main.findViewById(R.id.miniPlayer), R.id.miniPlayer)
        return sheet(main).requireView()
    }

    @Test
    fun miniPlayerShowsTheSongDrivesItRecordsHistoryAndOpensNowPlayingAfterItsAd() {
        val main = launch()
        val mini = main.findViewById<View>(R.id.miniPlayer)
        // Hidden until something plays.
        assertEquals(View.GONE, mini.visibility)
        play(0)
        assertEquals(View.VISIBLE, mini.visibility)
        assertEquals("Evening Tide" to "Ada Lane - First Steps", mini.text(R.id.textTitleSong) to mini.text(R.id.textArtist))

        click(mini, R.id.imagePlayPause)
        assertEquals(false to R.drawable.ic_baseline_play_arrow_24, MusicPlayer.isPlaying() to mini.icon(R.id.imagePlayPause))
        click(mini, R.id.imagePlayPause)
        assertEquals(true to R.drawable.ic_baseline_pause_24, MusicPlayer.isPlaying() to mini.icon(R.id.imagePlayPause))
        click(mini, R.id.imageNext)
        assertEquals("Morning Light", mini.text(R.id.textTitleSong))
        click(mini, R.id.imagePrevious)
        assertEquals("Evening Tide", mini.text(R.id.textTitleSong))
        val history = GlobalContext.get().get<HistoryRepository>().getAll().map { it.title }
        // Evening Tide was played twice yet is listed once, so replaying a song adds no second
        // history entry.
        assertEquals(listOf("Evening Tide", "Morning Light"), history)

        // full_mini_bar shows from the second tap on (first = 2); the sheet waits for the ad's end.
        assertEquals("Evening Tide", openSheet(main).text(R.id.textTitleSong))
        // Dismissed first so that sheet() below does not find two sheets.
        sheet(main).dismiss()
        MobileAds.setTestFill(true)
        click(mini, R.id.miniPlayer)
        assertTrue(main.supportFragmentManager.fragments.none { it is NowPlayingSheet })
        ShadowDialog.getLatestDialog().dismiss()
        AppHost.settle()
        // Throws unless the sheet opened once the ad dialog was dismissed.
        sheet(main)
    }

    @Test
    fun nowPlayingShowsTheSongFollowsItsProgressAndDrivesPlayback() {
        val main = launch()
        play(0)
        val sheet = openSheet(main)
        // 1:00 is the sample of about a second made 60 times as long by launch.
        assertEquals(listOf("Evening Tide", "Ada Lane", "1:00"), listOf(R.id.textTitleSong, R.id.textArtist, R.id.textDuration).map { sheet.text(it) })
        val seekbar = sheet.findViewById<SeekBar>(R.id.seekbar)
        val before = seekbar.progress
        // Half a second on the clock must move the seekbar forward while playing.
        idleFor(500)
        assertTrue(seekbar.progress > before)

        val seeking = shadowOf(seekbar).onSeekBarChangeListener
        // Touching the seekbar pauses playback.
        seeking.onStartTrackingTouch(seekbar)
        assertFalse(MusicPlayer.isPlaying())
        // A user change to 200 resumes playback at 200 ms; the upper bound leaves room for
        // playback to run on while settling.
        seeking.onProgressChanged(seekbar, 200, true)
        AppHost.settle()
        assertTrue(MusicPlayer.isPlaying() && MusicPlayer.songProgressMillis() in 200..1000)

        click(sheet, R.id.imagePlayPause)
        assertEquals(false to R.drawable.ic_baseline_play_arrow_24, MusicPlayer.isPlaying() to sheet.icon(R.id.imagePlayPause))
        click(sheet, R.id.imageNext)
        // Moving to the next song while paused resumes playback, so the pause icon shows.
        assertEquals("Morning Light" to R.drawable.ic_baseline_pause_24, sheet.text(R.id.textTitleSong) to sheet.icon(R.id.imagePlayPause))
        click(sheet, R.id.imagePrevious)
        assertEquals("Evening Tide", sheet.text(R.id.textTitleSong))

        val volume = sheet.findViewById<SeekBar>(R.id.volumeSeekbar)
        val audio = main.getSystemService(AudioManager::class.java)
        // The volume seekbar covers the music stream's whole range, one step per volume level.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.max)
        shadowOf(volume).onSeekBarChangeListener.onProgressChanged(volume, 3, true)
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // The volume keys are left to the system, which sets the music volume.
        assertFalse(sheet(main).requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun nowPlayingBannerFavouriteVisualisersEqualizerAndAddToPlaylist() {
        val main = launch()
        // Turned on before the sheet opens, so its banner loads with the StartApp network filling.
        StartAppSDK.setTestFill(true)
        play(0)
        val sheet = openSheet(main)
        val banner = sheet.findViewById<ViewGroup>(R.id.flBanner)
        // Only the banner of the last network, the one that fills, stays.
        assertTrue(banner.visibility == View.VISIBLE && banner.childCount == 1)

        val favourites = GlobalContext.get().get<FavoriteRepository>()
        click(sheet, R.id.imageFavorite)
        // A tap adds the playing song to the favourites and a second tap removes it, the icon
        // following each time.
        assertEquals(listOf("Evening Tide") to R.drawable.ic_favorite, favourites.getAll().map { it.title } to sheet.icon(R.id.imageFavorite))
        click(sheet, R.id.imageFavorite)
        assertEquals(emptyList<String>() to R.drawable.ic_not_favorite, favourites.getAll().map { it.title } to sheet.icon(R.id.imageFavorite))

        val kinds = listOf(R.id.waveVisualizer, R.id.hifiVisualizer, R.id.barVisualizer, R.id.blastVisualizer, R.id.ciclieLineVisualizer)
        click(sheet, R.id.imageVisualizer)
        // The cover is made INVISIBLE rather than GONE while a visualiser shows.
        assertEquals(View.INVISIBLE, sheet.findViewById<View>(R.id.image).visibility)
        // Six taps through five kinds: the sixth shows the first kind again, so the expected list
        // is the five kinds plus the first.
        val shown = (0..5).map { _ ->
            kinds.single { sheet.findViewById<View>(it).visibility == View.VISIBLE }.also { click(sheet, R.id.viewVisualizer) }
        }
        assertEquals(kinds + kinds[0], shown)
        click(sheet, R.id.imageVisualizer)
        // A second tap on the visualiser button hides the visualiser entirely and brings back the
        // cover.
        assertEquals(View.GONE to View.VISIBLE, sheet.findViewById<View>(R.id.viewVisualizer).visibility to sheet.findViewById<View>(R.id.image).visibility)

        val fragment = sheet(main)
        click(sheet, R.id.imageEqualizer)
        assertTrue(fragment.childFragmentManager.fragments.single() is EqualizerFragment)
        // Back on the sheet's dialog closes the equalizer child fragment but leaves the sheet
        // showing.
        fragment.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppHost.settle()
        assertTrue(fragment.childFragmentManager.fragments.isEmpty() && fragment.requireDialog().isShowing)

        click(sheet, R.id.imageAddToPlaylist)
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<AddToPlaylistDialog>().size)
    }

    @Test
    fun playOnAnEmptyQueuePlaysAllSongs() {
        val main = launch()
        // Opens the sheet with nothing queued.
        NowPlayingSheet.create().show(main.supportFragmentManager, null)
        AppHost.settle()
        val sheet = sheet(main).requireView()
        click(sheet, R.id.imagePlayPause)
        // The sample folder holds three songs; play on an empty queue queues all of them and
        // starts from the first.
        assertEquals(3 to true, MusicPlayer.playingQueue().size to MusicPlayer.isPlaying())
        assertEquals("Evening Tide", sheet.text(R.id.textTitleSong))
    }

    @Test
    fun repeatCyclesThroughItsModesAndLeavingRepeatOneTogglesShuffle() {
        val main = launch()
        play(0)
        val sheet = openSheet(main)
        val selected = tint(R.color.app_main_icon_color_selected)
        val highlight = tint(R.color.main_hightlight_color)
        fun repeat() = Triple(MusicPlayer.repeatMode(), sheet.icon(R.id.imagePlayMode), sheet.tint(R.id.imagePlayMode))
        // Before any tap the icon has the highlight tint, the same as repeat mode 0 below.
        assertEquals(highlight, sheet.tint(R.id.imagePlayMode))
        // Repeat goes 0, 1, 2 and back to 0; going from 2 to 0 also leaves shuffle at 1, which the
        // last tap turns back to 0.
        click(sheet, R.id.imagePlayMode)
        assertEquals(Triple(1, R.drawable.ic_repeat, selected), repeat())
        click(sheet, R.id.imagePlayMode)
        assertEquals(Triple(2, R.drawable.ic_repeat_one, selected), repeat())
        click(sheet, R.id.imagePlayMode)
        assertEquals(Triple(0, R.drawable.ic_repeat, highlight), repeat())
        assertEquals(1 to selected, MusicPlayer.shuffleMode() to sheet.tint(R.id.imageShuffle))

        click(sheet, R.id.imageShuffle)
        assertEquals(0 to highlight, MusicPlayer.shuffleMode() to sheet.tint(R.id.imageShuffle))
    }

    @Test
    fun queueButtonOpensTheQueueThatMarksPlaysAndReorders() {
        val main = launch()
        play(0)
        click(openSheet(main), R.id.imagePlaylist)
        // Lets the delayed navigation to the queue screen run; the sheet is dismissed on the way.
        idleFor(300)
        assertTrue(main.supportFragmentManager.fragments.none { it is NowPlayingSheet })
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.playingListFragment, nav.currentDestination?.id)

        val list = main.findViewById<RecyclerView>(R.id.recyclerContent)
        fun layout() {
            // Measures and lays the list out at 1080 by 1920 so rows 0-2 get view holders; it is
            // repeated after each change so the rows show its effect.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        // The !! fails the test if the row has no view holder yet.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!
        fun marked() = (0..2).filter { row(it).itemView.findViewById<View>(R.id.imagePlaying).visibility == View.VISIBLE }
        layout()
        assertEquals(listOf("Evening Tide", "Morning Light", "River Song"), (0..2).map { row(it).itemView.text(R.id.textTitle) })
        assertEquals(listOf(0), marked())
        // Tapping a row plays that song and moves the playing mark to it.
        row(2).itemView.performClick()
        AppHost.settle()
        layout()
        assertEquals("River Song" to listOf(2), MusicPlayer.currentSong().title to marked())

        // The drags ItemTouchHelper hands to its callback: the playing row, a row from above it, one from below.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in the private field mCallback; the callback is read
        // by reflection so onMove can be called just as a drag would.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Queue ET, ML, RS playing index 2: moving 2 to 1 gives ET, RS, ML playing 1; moving 0 to
        // 1 gives RS, ET, ML playing 0; moving 1 to 0 gives ET, RS, ML playing 1, the result
        // checked below.
        for ((from, to) in listOf(2 to 1, 0 to 1, 1 to 0)) {
            drag.onMove(list, row(from), row(to))
            layout()
        }
        assertEquals(listOf("Evening Tide", "River Song", "Morning Light"), MusicPlayer.playingQueue().map { it.title })
        assertEquals(Triple(1, "River Song", listOf(1)), Triple(MusicPlayer.currentIndex(), MusicPlayer.currentSong().title, marked()))

        // ivBack lives outside the list, so it is looked up from the window's decor view.
        click(main.window.decorView, R.id.ivBack)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun playingQueueShowsTheEmptyStateForAnEmptyQueue() {
        val main = launch()
        // Nothing has been queued, so the queue screen must show its empty state once the delayed
        // navigation runs.
        main.navigateToPlayingListDelayed()
        idleFor(300)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.llEmptyState).visibility)
    }
}
