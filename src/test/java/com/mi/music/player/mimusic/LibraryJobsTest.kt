/*
 * Drives the library screens under Robolectric: playlists and their detail, favourites,
 * add-to-playlist, recent, search and settings. It reads the current screen's views by id or by
 * each row's first text. start launches, grants and waits for the home's songs, and must run
 * first, since every helper reads main. Background work may finish late, so checks that wait for
 * it run inside eventually, which retries between settles. The night mode test trims AppCompat's
 * static delegate set before toggling and empties it afterwards.
 */
package com.mi.music.player.mimusic

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.service.MusicPlayer
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistDialog
import com.mi.music.player.mimusic.playlist.PlaylistDialogFragment
import com.mi.music.player.mimusic.theme.ThemePreferences
import com.mi.music.player.mimusic.ui.main.MainActivity
import com.mi.music.player.mimusic.viewmodel.NowPlayingSheet
import kotlinx.coroutines.runBlocking
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {

    /**
     * Set by start, which every test calls before any other helper.
     */
    private lateinit var main: MainActivity

    @After
    fun tearDown() = AppHost.reset()

    /** Launches, grants, and waits for the home's three songs. */
    private fun start() {
        main = AppHost.launch()
        AppHost.answerPermissions(main)
        // The home shows three rows only once the songs are loaded in the background after the
        // grant.
        eventually { assertEquals(3, rows().size) }
    }

    /** Background work (IO, list diffs) may take longer than one settle on a busy machine. */
    private fun eventually(check: () -> Unit) {
        // Up to 50 tries, each failure followed by one settle. return leaves on the first pass.
        // Catching Throwable retries failed asserts as well as an index or null error from a list
        // not filled yet.
        repeat(50) {
            try {
                return check()
            } catch (e: Throwable) {
                AppHost.settle()
            }
        }
        // Last try, outside the catch, so its failure fails the test.
        check()
    }

    private fun destination() = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

    /**
     * The current navigation destination's fragment. find searches its view by default, so an id
     * resolves on the shown screen only.
     */
    private fun screen(): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> find(id: Int, root: View = screen().requireView()): T = root.findViewById(id)

    private fun click(view: View) {
        view.performClick()
        AppHost.settle()
    }

    private fun click(id: Int) = click(find<View>(id))

    private fun rows(id: Int = R.id.recyclerContent, root: View = screen().requireView()): List<View> {
        val list = find<RecyclerView>(id, root)
        // A 4000 px height lets every row bind. The !! throws if any row is left unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Each row's first text: the song's title or the playlist's name. */
    private fun titles(id: Int = R.id.recyclerContent, root: View = screen().requireView()) = rows(id, root).map { firstText(it) }

    /**
     * Depth-first, in child order: the first TextView's text, or null when there is none.
     */
    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    private fun text(id: Int) = find<TextView>(id).text.toString()

    /**
     * Every fragment, parents before their children, under manager at any depth.
     */
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * null when no fragment of type T is added. Tests use that to check a dialog closed.
     */
    private inline fun <reified T : DialogFragment> dialog(): T? = all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    private fun chooseItem(index: Int) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
        AppHost.settle()
    }

    /**
     * Walks the dialog's views one depth level at a time from the decor view. The sequence ends
     * when a level has no children, and the first EditText met is returned.
     */
    private fun nameField(dialog: AlertDialog): EditText = generateSequence(listOf(dialog.window!!.decorView)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }.ifEmpty { null }
    }.flatten().filterIsInstance<EditText>().first()

    private fun createPlaylist(name: String) {
        click(R.id.ivCreate)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        nameField(dialog).setText(name)
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun playlistsCreateByNameAndOpenDetail() {
        start()
        click(R.id.llPlaylist)
        assertEquals(R.id.playlistFragment, destination())
        // Favorite is listed before any playlist is created.
        eventually { assertEquals(listOf("Favorite"), titles(R.id.recyclerPlaylist)) }

        click(R.id.ivCreate)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val create = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Create stays disabled while the name is empty or only spaces.
        assertFalse(create.isEnabled)
        val name = nameField(dialog)
        name.setText("   ")
        assertFalse(create.isEnabled)
        name.setText(" Road Trip ")
        assertTrue(create.isEnabled)
        click(create)
        // The padded name is listed as "Road Trip", so the name is trimmed.
        eventually { assertEquals(listOf("Favorite", "Road Trip"), titles(R.id.recyclerPlaylist)) }

        createPlaylist("Road Trip")
        // Creating the same name again only toasts; the list keeps one Road Trip.
        eventually { assertEquals(main.getString(R.string.message_playlist_existed), ShadowToast.getTextOfLatestToast()) }
        assertEquals(listOf("Favorite", "Road Trip"), titles(R.id.recyclerPlaylist))

        click(rows(R.id.recyclerPlaylist)[1])
        assertEquals(R.id.playlistDetailFragment, destination())
        assertEquals("Road Trip", text(R.id.textTitle))

        // Two backs, from the detail and then from the list, return home.
        repeat(2) { main.onBackPressed(); AppHost.settle() }
        click(R.id.llPlaylist)
        // The click is retried until the list has a second row.
        eventually { click(rows(R.id.recyclerPlaylist)[1]) }
        assertEquals("Road Trip", text(R.id.textTitle))
        main.onBackPressed()
        AppHost.settle()
        eventually { assertEquals(listOf("Favorite", "Road Trip"), titles(R.id.recyclerPlaylist)) }
    }

    @Test
    fun playlistDetailAddsPlaysRemovesAndDeletes() {
        start()
        click(R.id.llPlaylist)
        createPlaylist("Road Trip")
        eventually { click(rows(R.id.recyclerPlaylist)[1]) }
        // A new playlist shows the empty text.
        assertEquals(View.VISIBLE, find<View>(R.id.textEmpty).visibility)

        click(R.id.textAddMusic)
        // Cancel closes the picker and adds nothing.
        click(find<View>(R.id.textCancel, dialog<PlaylistDialogFragment>()!!.requireView()))
        assertNull(dialog<PlaylistDialogFragment>())

        // Picker positions 0 and 2 are Evening Tide and River Song.
        addSongs(0, 2)
        assertNull(dialog<PlaylistDialogFragment>())
        eventually { assertEquals(listOf("Evening Tide", "River Song"), titles()) }
        assertEquals("2 songs", text(R.id.textDes))

        click(rows()[1])
        assertEquals("River Song", MusicPlayer.currentSong().title)
        click(find<View>(R.id.imageMore, rows()[0]))
        // Option 1 appends Evening Tide to the queue that the tap built from the playlist's two
        // songs.
        chooseItem(1)
        assertEquals(listOf("Evening Tide", "River Song", "Evening Tide"), MusicPlayer.playingQueue().map { it.title })

        click(find<View>(R.id.imageMore, rows()[0]))
        // In a playlist's detail, option 2 removes the song from the playlist.
        chooseItem(2)
        eventually { assertEquals(listOf("River Song"), titles()) }
        assertEquals("1 songs", text(R.id.textDes))

        click(R.id.ivDelete)
        // Confirming the delete returns to the playlist list, with Favorite only.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        eventually { assertEquals(R.id.playlistFragment, destination()) }
        eventually { assertEquals(listOf("Favorite"), titles(R.id.recyclerPlaylist)) }
    }

    /** Ticks the picker's rows at these positions and presses Done. */
    private fun addSongs(vararg positions: Int) {
        click(R.id.textAddMusic)
        val picker = dialog<PlaylistDialogFragment>()!!.requireView()
        // Waits for the picker to list all three songs before ticking, so the positions match
        // these titles.
        eventually { assertEquals(listOf("Evening Tide", "Morning Light", "River Song"), titles(root = picker)) }
        positions.forEach { rows(root = picker)[it].performClick() }
        click(find<View>(R.id.textDone, picker))
    }

    private fun openPlayer(): View {
        click(main.findViewById<View>(R.id.miniPlayer))
        return dialog<NowPlayingSheet>()!!.requireView()
    }

    /** Plays the row's song and taps the player's heart; true when the song is a favourite then. */
    private fun playAndTapHeart(row: View): Boolean {
        click(row)
        val song = MusicPlayer.currentSong()
        // The check below reads the same Song object, so it passes only when the tap changes that
        // object's flag.
        val before = song.isFavorite
        click(find<View>(R.id.imageFavorite, openPlayer()))
        eventually { assertTrue(song.isFavorite != before) }
        dialog<NowPlayingSheet>()!!.dismiss()
        AppHost.settle()
        return song.isFavorite
    }

    @Test
    fun favoritesFollowTheHeartAndShowUnderFavorite() {
        start()
        // Row 2 is River Song; it becomes a favourite.
        assertTrue(playAndTapHeart(rows()[2]))
        click(find<View>(R.id.imageAddToPlaylist, openPlayer()))
        val picker = dialog<AddToPlaylistDialog>()!!
        eventually { assertEquals(View.VISIBLE, find<View>(R.id.textEmpty, picker.requireView()).visibility) }
        picker.dismiss()
        dialog<NowPlayingSheet>()!!.dismiss()
        click(R.id.llPlaylist)
        eventually { click(rows(R.id.recyclerPlaylist)[0]) }
        assertEquals(listOf("River Song"), titles())
        // The delete button is hidden in Favorite's detail.
        assertEquals(View.GONE, find<View>(R.id.ivDelete).visibility)
        repeat(2) { main.onBackPressed() }
        AppHost.settle()

        click(R.id.llFavorite)
        assertEquals(R.id.playlistDetailFragment, destination())
        assertEquals(listOf("River Song"), titles())
        // Ticking Evening Tide and River Song adds only Evening Tide, after River Song, since
        // River Song is already in Favorite.
        addSongs(0, 2)
        eventually { assertEquals(listOf("River Song", "Evening Tide"), titles()) }
        // Un-hearting Evening Tide, then removing River Song through the menu, leaves Favorite
        // empty.
        assertFalse(playAndTapHeart(rows()[1]))
        click(find<View>(R.id.imageMore, rows()[0]))
        chooseItem(2)
        main.onBackPressed()
        AppHost.settle()
        click(R.id.llFavorite)
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun addToPlaylistAddsTheSongOrToastsTheFailure() {
        start()
        val repository = GlobalContext.get().get<PlaylistRepository>()
        // Created through the repository, so the picker must load it in the background.
        runBlocking { repository.createPlaylist("Road Trip") }
        click(find<View>(R.id.imageMore, rows()[0]))
        chooseItem(2)
        val picker = dialog<AddToPlaylistDialog>()!!.requireView()
        eventually { assertEquals(listOf("Favorite", "Road Trip"), titles(root = picker)) }
        click(rows(root = picker)[1])
        eventually { assertEquals(main.getString(R.string.message_added_to_playlist), ShadowToast.getTextOfLatestToast()) }
        assertNull(dialog<AddToPlaylistDialog>())
        // single() requires getPlaylists to return exactly one playlist here, Road Trip. That
        // playlist now holds only Evening Tide.
        assertEquals(listOf("Evening Tide"), runBlocking { repository.getPlaylists() }.single().songs.map { it.title })

        click(find<View>(R.id.imageMore, rows()[1]))
        chooseItem(2)
        val failing = dialog<AddToPlaylistDialog>()!!.requireView()
        eventually { rows(root = failing)[1] }
        // The playlist is deleted while the picker still lists it. The tap then fails with a
        // toast, and the picker closes on the home screen.
        runBlocking { repository.deletePlaylist(repository.getPlaylists().single()) }
        click(rows(root = failing)[1])
        eventually { assertEquals(main.getString(R.string.message_add_to_playlist_failed), ShadowToast.getTextOfLatestToast()) }
        assertNull(dialog<AddToPlaylistDialog>())
        assertEquals(R.id.homeFragment, destination())
        assertFalse(main.isFinishing)
    }

    @Test
    fun recentShowsThePlayedSongsLatestFirst() {
        start()
        click(R.id.llRecent)
        // Before anything plays, Recent shows its empty text.
        assertEquals(View.VISIBLE, find<View>(R.id.textEmpty).visibility)
        main.onBackPressed()
        AppHost.settle()

        // Plays River Song (row 2), then Evening Tide through row 0's menu option 0, leaving two
        // history entries.
        eventually { click(rows()[2]) }
        click(find<View>(R.id.imageMore, rows()[0]))
        chooseItem(0)
        eventually { assertEquals(2, GlobalContext.get().get<HistoryRepository>().getAll().size) }
        click(R.id.llRecent)
        assertEquals(View.GONE, find<View>(R.id.textEmpty).visibility)
        // Latest first: Evening Tide was played after River Song.
        assertEquals(listOf("Evening Tide", "River Song"), titles())
        click(rows()[1])
        assertEquals("River Song", MusicPlayer.currentSong().title)
        // Only the playing song's row shows the marker.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows().map { find<View>(R.id.imagePlaying, it).visibility })
    }

    @Test
    fun searchFiltersByTitleAndPlaysOrOpensTheMenu() {
        start()
        click(R.id.llSearch)
        val all = listOf("Evening Tide", "Morning Light", "River Song")
        eventually { assertEquals(all, titles()) }
        // The filter ignores case and surrounding spaces: "  riVER " matches River Song only.
        find<EditText>(R.id.editSearch).setText("  riVER ")
        assertEquals(listOf("River Song"), titles())
        find<EditText>(R.id.editSearch).setText("")
        assertEquals(all, titles())

        click(rows()[1])
        assertEquals("Morning Light", MusicPlayer.currentSong().title)
        // A long press opens the same row menu, where option 2 opens AddToPlaylistDialog.
        rows()[0].performLongClick()
        chooseItem(2)
        assertTrue(dialog<AddToPlaylistDialog>() != null)
    }

    /**
     * AppCompat keeps every live activity's delegate in a static set, which outlives a test here:
     * a night mode change would recreate the activities of earlier tests too. Only this test's
     * main screen is kept; at the end the set is emptied and the default mode put back.
     */
    @Suppress("UNCHECKED_CAST")
    private fun keepOnlyMainForNightMode(keep: Boolean = true) {
        val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (field.get(null) as MutableCollection<WeakReference<AppCompatDelegate>>).removeAll { !keep || it.get() !== main.delegate }
        // Puts back MODE_NIGHT_YES, the mode each start expects.
        if (!keep) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    @Test
    fun settingsSwitchDarkModeAndOpenTheRows() {
        start()
        // Dark mode is the default at launch.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        click(R.id.imageMenu)
        assertEquals(R.id.settingsFragment, destination())
        assertEquals("Music Player version 1.0 (1)", text(R.id.text_version_app))
        val actions = listOf(R.id.layout_feedback, R.id.layout_privacy_policy, R.id.layout_rate_for_us, R.id.layout_share_to_your_friends).map {
            click(it)
            // nextStartedActivity consumes what the row started, and is null when it started
            // nothing.
            shadowOf(main).nextStartedActivity?.action
        }
        assertEquals(listOf(Intent.ACTION_SENDTO, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER), actions)
        click(R.id.ivBack)
        assertEquals(R.id.homeFragment, destination())

        click(R.id.imageMenu)
        val switch = find<SwitchCompat>(R.id.switchDarkMode)
        assertTrue(switch.isChecked)
        // Done before the click, so the mode change recreates this test's activity only.
        keepOnlyMainForNightMode()
        try {
            click(switch)
            assertFalse(ThemePreferences(main).isDarkMode())
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        } finally {
            keepOnlyMainForNightMode(keep = false)
        }
    }
}
