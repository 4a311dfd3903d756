/*
 * Hosts the home screen: a row of shortcuts that go to playlists, favorites, search, recent songs
 * and settings or start playback of every song in the library, plus a child container whose
 * content depends on a category picked from a popup menu. selectedCategory is the shared state:
 * the popup handler sets it, and updateContentFragment reads it to swap in either a songs fragment
 * or a list fragment keyed by that category. The content is built in onCreate and rebuilt whenever
 * a true reload event arrives on mainViewModel. Back presses are taken over to show an exit dialog
 * with whatever native ad has loaded by then, and the activity finishes from that dialog's
 * callback.
 */
package com.mi.music.player.mimusic.ui.home

import android.os.Bundle
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.mi.music.player.mimusic.OneShotHolder
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.FragmentMenuBinding
import com.mi.music.player.mimusic.ext.navigate
import com.mi.music.player.mimusic.ext.navigateTo
import com.mi.music.player.mimusic.base.BaseBindingFragment
import com.mi.music.player.mimusic.list.ListFragment
import com.mi.music.player.mimusic.songs.SongsFragment
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.service.MusicPlayer
import ads.Callback
import lib.core.ads.dialog.ExitAdDialog
import ads.mediation.AdManager
import ads.mediation.base.NativeAd
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import org.koin.android.ext.android.get

class HomeFragment : BaseBindingFragment<FragmentMenuBinding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_home

    override fun initViews() {}

    /**
     * Current content category, one of the CATEGORY_* constants; it starts on songs and is not
     * saved to the bundle, so a recreated fragment shows songs again.
     */
    private var selectedCategory = CATEGORY_SONGS

    /**
     * Fills the container with the current category on every creation, including recreation,
     * before the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateContentFragment()
    }

    /**
     * Native ad for the exit dialog; it stays null until a load succeeds, and the dialog gets
     * whatever value it holds at the moment back is pressed.
     */
    private var exitNativeAd: NativeAd? = null

    /**
     * Requests the ad under the placement key native_exit; success stores it for the back handler,
     * while failure only prints the stack trace, so exitNativeAd keeps its previous value.
     */
    private fun subscribeNativeExit() {
        AdManager.getInstance(requireActivity()).loadNativeAd(requireActivity(), "native_exit", object :
            Callback<NativeAd?> {
            override fun onSuccess(ad: NativeAd?) {
                exitNativeAd = ad
            }

            override fun onError(e: Exception?) {
                e?.printStackTrace()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.llPlaylist.setOnClickListener {
            onPlaylistClick(it)
        }

        binding.ivChangeState.setOnClickListener {
            onOverflowClick(it)
        }

        binding.llFavorite.setOnClickListener {
            onFavoriteClick(it)
        }

        binding.llSearch.setOnClickListener {
            onSearchClick(it)
        }

        binding.llRecent.setOnClickListener {
            onRecentClick(it)
        }

        binding.imageMenu.setOnClickListener {
            onSettingsClick(it)
        }

        binding.llShuffle.setOnClickListener {
            onPlayAllClick(it)
        }

        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and a new one is added with the next view; while it is enabled, the dispatcher sends
        // back presses here instead of to the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                private fun finishActivity(fragment: HomeFragment) {
                    fragment.requireActivity().finish()
                }

                // Finishing happens inside the lambda handed to the dialog, so the activity closes
                // only if the dialog calls it.
                override fun handleOnBackPressed() {
                    ExitAdDialog.show(requireActivity() as AppCompatActivity,exitNativeAd) {
                        finishActivity(this@HomeFragment)
                    }
                }
            })
        // This runs on each view creation, so each recreation starts a new load, and the latest
        // success overwrites exitNativeAd.
        subscribeNativeExit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun onPlaylistClick(view: View) {
        navigateTo(R.id.action_homeFragment_to_playlistFragment)
    }

    private fun onOverflowClick(view: View) {
        showPopupMenu()
    }

    private fun onFavoriteClick(view: View) {
        navigateToFavorites()
    }

    private fun navigateToFavorites() {
        // Favorites are shown as a pseudo-playlist with id -123
        val action =
            HomeFragmentDirections.actionHomeFragmentToPlaylistDetailFragment(
                Playlist(-123, resources.getString(R.string.home_favorite_title),
                    get<FavoriteRepository>().getSongs())
            )
        // The favorite songs are fetched through Koin at click time and travel inside the Playlist
        // navigation argument.
        navigate(action)
    }

    private fun onSearchClick(view: View) {
        navigateToSearch()
    }

    private fun navigateToSearch() {
        val action = HomeFragmentDirections.actionHomeFragmentToSearchFragment()
        navigate(action)
    }

    private fun onRecentClick(view: View) {
        navigateToRecentSongs()
    }

    private fun navigateToRecentSongs() {
        val action = HomeFragmentDirections.actionHomeFragmentToRecentSongFragment()
        navigate(action)
    }

    private fun onSettingsClick(view: View) {
        navigateToSettings()
    }

    private fun navigateToSettings() {
        val action = HomeFragmentDirections.actionHomeFragmentToSettingsFragment()
        navigate(action)
    }

    private fun onPlayAllClick(view: View) {
        playAllSongs()
    }

    /**
     * Fetches the whole song list through Koin on the main thread during the click and hands it to
     * MusicPlayer.playAll with true as its second argument.
     */
    private fun playAllSongs() {
        val songs = get<SongRepository>().getAllSongs()
        MusicPlayer.playAll(songs, true)
    }

    /**
     * Observes with the view lifecycle, so observation ends with the view and starts again on the
     * next one; MainActivity sets a true event once the required permissions are granted.
     */
    override fun initData() {
        mainViewModel.reloadEvent.observe(viewLifecycleOwner, this::onRefreshRequested)
    }

    private fun onRefreshRequested(event: OneShotHolder<Boolean>) {
        // Only a true value rebuilds the content, once per event: a recreated view gets the
        // last event again. A false one is ignored.
        if (event.take() == true) {
            updateContentFragment()
        }
    }

    /**
     * Anchored to the overflow icon; each click builds and inflates a fresh menu.
     */
    private fun showPopupMenu() {
        val popupMenu = PopupMenu(requireContext(), binding.ivChangeState)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.home_popup_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(::onPopupMenuItemClick)
        popupMenu.show()
    }

    /**
     * An item id outside the five listed leaves the category unchanged but still rebuilds the
     * content, and returning true marks the click as handled. For example, choosing album sets 2,
     * so updateContentFragment creates a ListFragment with state 2.
     */
    private fun onPopupMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.playlist -> selectedCategory = CATEGORY_PLAYLISTS
            R.id.song -> selectedCategory = CATEGORY_SONGS
            R.id.album -> selectedCategory = CATEGORY_ALBUMS
            R.id.artist -> selectedCategory = CATEGORY_ARTISTS
            R.id.genre -> selectedCategory = CATEGORY_GENRES
        }

        updateContentFragment()
        return true
    }

    /**
     * Builds a new fragment instance on every call: songs gets SongsFragment, the other four
     * categories share ListFragment told apart by state, and an unknown value gets an empty
     * Fragment. allowStateLoss lets the commit go through even after the state has been saved, at
     * the cost that the change may be lost on restore.
     */
    private fun updateContentFragment() {
        val fragment: Fragment
        when (selectedCategory) {
            CATEGORY_SONGS -> fragment = SongsFragment.newInstance()
            CATEGORY_ALBUMS, CATEGORY_ARTISTS, CATEGORY_PLAYLISTS, CATEGORY_GENRES -> fragment =
                ListFragment.newInstance(state = selectedCategory)
            else -> fragment = Fragment()
        }

        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.container, fragment)
        }
    }

    /**
     * These numbers are passed unchanged to ListFragment as its state, so renumbering them changes
     * what ListFragment receives.
     */
    private companion object {
        const val CATEGORY_PLAYLISTS = 0
        const val CATEGORY_SONGS = 1
        const val CATEGORY_ALBUMS = 2
        const val CATEGORY_ARTISTS = 3
        const val CATEGORY_GENRES = 4
    }
}
