/*
 * Drives the home screen as a user would, under Robolectric: the splash and its ad, the permission
 * grant and denial, song rows and their menus, the home menu's list modes and the exit dialog.
 * Each test launches through AppHost. It then works views found by id or by their texts, settling
 * the looper after each step that starts background work. It checks MusicPlayer's queue and
 * current song, the navigation destination and the shown dialogs or fragments. tearDown puts back
 * the ad test fill and the process-wide state that AppHost.reset ends.
 */
package com.mi.music.player.mimusic

import android.app.Activity
import android.content.ContentUris
import android.content.DialogInterface
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroren.common.data.AdManagementStore
import com.elroren.musicplayer.core.TestMedia
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.elroren.musicplayer.core.service.MusicPlayer
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistDialog
import com.mi.music.player.mimusic.base.BaseMusicActivity
import com.mi.music.player.mimusic.list.AlbumAdapter
import com.mi.music.player.mimusic.ui.main.MainActivity
import com.mi.music.player.mimusic.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import pub.devrel.easypermissions.AppSettingsDialog

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @After
    fun tearDown() {
        // The fill is turned off for every test, whether or not it turned it on.
        MobileAds.setTestFill(false)
        AppHost.reset()
    }

    /**
     * The three songs' titles in the order the home list shows them. Tapping the first song's row
     * queues them in this order too.
     */
    private val allTitles = listOf("Evening Tide", "Morning Light", "River Song")

    /**
     * Launches, then grants every permission asked for.
     */
    private fun launchGranted() = AppHost.launch().also { AppHost.answerPermissions(it) }

    /**
     * Pauses what plays, then idles: while a song plays, the mini player's endless cover animation
     * runs the clock on by seconds at each idle, and the queue would play on to its end.
     */
    private fun pauseAndSettle() {
        MusicPlayer.pauseSong()
        AppHost.settle()
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recyclerContent)

    /** The row of the list (laid out) whose texts include text. */
    private fun row(main: MainActivity, text: String): View {
        val recycler = list(main)
        // A RecyclerView binds no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null for every position.
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 1920)
        // Only rows that fit in the 1920 px height are bound, and mapNotNull drops the rest. first
        // throws NoSuchElementException when no bound row has the text.
        return (0 until recycler.adapter!!.itemCount)
            .mapNotNull { recycler.findViewHolderForAdapterPosition(it)?.itemView }
            .first { text in texts(it) }
    }

    /**
     * Depth-first, in child order, collects every TextView's text, EditText included, under view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, view checked before its children: returns the first view of type, or null.
     */
    private fun <T> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun destination(main: MainActivity) =
        Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

    private fun queueTitles() = MusicPlayer.playingQueue().map { it.title }

    /**
     * Uses row for each title, so every title must be on a bound row, or row throws.
     */
    private fun playingMarked(main: MainActivity) =
        allTitles.filter { row(main, it).findViewById<View>(R.id.imagePlaying).isVisible }

    /**
     * Recurses into the child managers of added fragments, so a dialog nested under the nav host
     * is found too.
     */
    private fun addToPlaylistShown(fm: FragmentManager): Boolean = fm.fragments.any {
        it is AddToPlaylistDialog || (it.isAdded && addToPlaylistShown(it.childFragmentManager))
    }

    /**
     * Nav host, then its primary navigation fragment (the home screen), then that screen's
     * fragment in R.id.container. Tests compare this by identity across navigation.
     */
    private fun homeContent(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.container)

    /** Taps the home's menu button and then the item with this id in the popup that opens. */
    private fun pickHomeMenu(main: MainActivity, id: Int): RecyclerView {
        main.findViewById<View>(R.id.ivChangeState).performClick()
        AppHost.settle()
        // The popup's window is not in the activity's view tree. Its root is reached through
        // WindowManagerGlobal's private mViews list, where the popup just opened is the last root.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val menu = find(roots.last() as View, ListView::class.java)!!
        // first throws when no item in the popup has this id.
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).itemId == id }
        menu.performItemClick(null, position, 0)
        AppHost.settle()
        return list(main)
    }

    @Test
    fun splashShowsItsAdThenOpensMainForGoodAndSongsFollowTheGrant() {
        // With test fill on, ads load, so the splash shows its ad dialog before moving on.
        MobileAds.setTestFill(true)
        TestMedia.install()
        TestMedia.createService()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppHost.settle()
        assertTrue(AdManagementStore(splash).adManagement.isEnable)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // While the ad shows, the splash starts no activity.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // Pressing the first Button in the ad dialog closes the ad. The splash then starts
        // MainActivity and finishes.
        find(ad.window!!.decorView, Button::class.java)!!.performClick()
        AppHost.settle()
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        AppHost.settle()
        val asked = shadowOf(main).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(MainActivity.requiredPermissions.toList(), asked)
        // Before the grant the list is empty. The answer alone fills it with the three songs.
        assertEquals(0, list(main).adapter!!.itemCount)
        AppHost.answerPermissions(main)
        assertEquals(3, list(main).adapter!!.itemCount)
    }

    @Test
    fun permanentDenialOpensSettingsAndTheReturnAsksAgainOrLoads() {
        val main = AppHost.launch()
        AppHost.answerPermissions(main, granted = false)
        // A denial opens the app settings screen for a result, under AppSettingsDialog's request
        // code.
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, settings.requestCode)

        val asked = shadowOf(main).lastRequestedPermission
        // Returning with permissions still denied makes a new request, so the last request is
        // another object.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertNotSame(asked, shadowOf(main).lastRequestedPermission)
        assertEquals(0, list(main).adapter!!.itemCount)

        shadowOf(main.application).grantPermissions(*MainActivity.requiredPermissions)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        AppHost.settle()
        assertEquals(3, list(main).adapter!!.itemCount)
    }

    @Test
    fun songTapPlaysTheListFromItAndTheRowMenuPlaysQueuesOrAddsToAPlaylist() {
        val main = AppHost.launch()
        // Reading metadata for Morning Light's content URI throws. The song must still play and be
        // marked as playing.
        val unreadable = GlobalContext.get().get<SongRepository>().getAllSongs().first { it.title == "Morning Light" }
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, unreadable.id)
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(main, uri), IllegalArgumentException())
        AppHost.answerPermissions(main)
        row(main, "Morning Light").performClick()
        assertEquals("Morning Light", MusicPlayer.currentSong().title)
        assertEquals(allTitles, queueTitles())
        pauseAndSettle()
        assertEquals(listOf("Morning Light"), playingMarked(main))

        // Row menu options, as the asserts show: 0 plays the song, 1 adds it to the queue's end, 2
        // opens AddToPlaylistDialog.
        fun menu(title: String, option: Int) {
            row(main, title).findViewById<View>(R.id.imageMore).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option)
        }
        menu("Evening Tide", 1)
        // The queue's fourth entry is Evening Tide a second time.
        assertEquals(allTitles + "Evening Tide", queueTitles())
        menu("River Song", 0)
        assertEquals("River Song", MusicPlayer.currentSong().title)
        pauseAndSettle()
        assertEquals(listOf("River Song"), playingMarked(main))
        menu("Evening Tide", 2)
        AppHost.settle()
        assertTrue(addToPlaylistShown(main.supportFragmentManager))
    }

    @Test
    fun homeMenuSwitchesBetweenAlbumsArtistsSongsAndGenresWhoseTapOpensTheirSongs() {
        val main = launchGranted()
        val albums = pickHomeMenu(main, R.id.album)
        assertTrue(albums.adapter is AlbumAdapter)
        // Albums show in a two-column grid. Album First Steps holds two songs.
        assertEquals(2, (albums.layoutManager as GridLayoutManager).spanCount)
        assertTrue("2 songs" in texts(row(main, "First Steps")))
        assertEquals(2, albums.adapter!!.itemCount)
        assertEquals(2, pickHomeMenu(main, R.id.artist).adapter!!.itemCount)
        assertNotNull(row(main, "Ben Cole"))
        assertEquals(3, pickHomeMenu(main, R.id.song).adapter!!.itemCount)
        assertNotNull(row(main, "River Song"))
        assertEquals(3, pickHomeMenu(main, R.id.genre).adapter!!.itemCount)
        assertEquals(main.getString(R.string.menu_genres), main.findViewById<TextView>(R.id.tvTitle).text)
        // Kept to check that going back shows the same fragment instance and not a new one.
        val content = homeContent(main)
        row(main, "Rock").performClick()
        AppHost.settle()
        assertEquals(R.id.detailFragment, destination(main))
        // The Rock genre's detail lists only River Song among the songs.
        assertEquals(listOf("River Song"), texts(list(main)).filter { it in allTitles })

        main.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        assertSame(content, homeContent(main))
        val listeners = BaseMusicActivity::class.java.getDeclaredField("serviceListeners").apply { isAccessible = true }
        // The home content is in the activity's private serviceListeners exactly once after going
        // back, so returning does not register it twice.
        assertEquals(1, (listeners.get(main) as List<*>).count { it === content })
        // Created through the repository, not the UI. The playlist list shows it next to Favorite.
        runBlocking { GlobalContext.get().get<PlaylistRepository>().createPlaylist("Road Trip") }
        pickHomeMenu(main, R.id.playlist)
        assertEquals(main.getString(R.string.playlists_title), main.findViewById<TextView>(R.id.tvTitle).text)
        val created = row(main, "Road Trip")
        assertEquals(listOf("Favorite", "Road Trip"), texts(list(main)).filter { it == "Favorite" || it == "Road Trip" })
        created.performClick()
        AppHost.settle()
        assertEquals(R.id.playlistDetailFragment, destination(main))
        assertEquals("Road Trip", main.findViewById<TextView>(R.id.textTitle).text)
    }

    @Test
    fun albumOrArtistTapOpensItsSongsWhereATapPlaysAndALongTapAddsToAPlaylist() {
        val main = launchGranted()
        pickHomeMenu(main, R.id.album)
        row(main, "First Steps").performClick()
        AppHost.settle()
        assertEquals(R.id.detailFragment, destination(main))
        assertEquals(2, list(main).adapter!!.itemCount)
        row(main, "Morning Light").performClick()
        assertEquals("Morning Light", MusicPlayer.currentSong().title)
        // Tapping a song in an album's detail queues only that album's two songs.
        assertEquals(listOf("Evening Tide", "Morning Light"), queueTitles())
        pauseAndSettle()
        assertFalse(addToPlaylistShown(main.supportFragmentManager))
        row(main, "Evening Tide").performLongClick()
        AppHost.settle()
        assertTrue(addToPlaylistShown(main.supportFragmentManager))

        // Dismisses each AddToPlaylistDialog found one level below the activity's fragments before
        // going back.
        main.supportFragmentManager.fragments.forEach { f -> f.childFragmentManager.fragments
            .filterIsInstance<AddToPlaylistDialog>().forEach { it.dismiss() } }
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        assertEquals(R.id.homeFragment, destination(main))
        pickHomeMenu(main, R.id.artist)
        row(main, "Ben Cole").performClick()
        AppHost.settle()
        assertEquals(listOf("River Song"), texts(list(main)).filter { it in allTitles })
    }

    @Test
    fun shuffleRowPlaysAllSongsShuffled() {
        val main = launchGranted()
        main.findViewById<View>(R.id.llShuffle).performClick()
        // Shuffle mode reads 1 here. Sorting the queue checks that it holds the same three songs,
        // whatever their order.
        assertEquals(1, MusicPlayer.shuffleMode())
        assertTrue(MusicPlayer.isPlaying())
        assertEquals(allTitles, queueTitles().sorted())
    }

    @Test
    fun backOnHomeAsksWithTheExitAdAndOnlyConfirmingFinishes() {
        MobileAds.setTestFill(true)
        val main = launchGranted()
        // With test fill on, back on home opens an AlertDialog that holds a NativeAdView.
        main.onBackPressedDispatcher.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(find(dialog.window!!.decorView, NativeAdView::class.java))
        // The negative button only closes the dialog. The positive one finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHost.settle()
        assertFalse(main.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle()
        assertTrue(main.isFinishing)
    }
}
