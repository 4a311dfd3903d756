/*
 * Builds the NavDirections that the home screen hands to NavController.navigate; each factory
 * pairs an action id from R with the arguments its destination needs. Only the playlist-detail
 * action carries data: a Playlist put in the Bundle under "playlist", the key that
 * PlaylistDetailFragmentArgs.fromBundle reads. Every other factory uses ActionOnlyNavDirections,
 * whose arguments Bundle is empty.
 */
package com.mi.music.player.mimusic.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elroren.musicplayer.core.data.model.Playlist
import com.mi.music.player.mimusic.R

/** The directions from HomeFragment in nav_graph, as the Safe Args plugin would write them. */
class HomeFragmentDirections private constructor() {

    /**
     * It is a data class, so two directions holding equal playlists compare equal, and it is
     * private so callers reach it only through the factory.
     */
    private data class ActionHomeFragmentToPlaylistDetailFragment(val playlist: Playlist) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_playlistDetailFragment

        /**
         * A fresh Bundle is built on each call, and putParcelable requires Playlist to be
         * Parcelable.
         */
        override fun getArguments(): Bundle = Bundle().apply { putParcelable("playlist", playlist) }
    }

    companion object {
        fun actionHomeFragmentToPlaylistDetailFragment(playlist: Playlist): NavDirections =
            ActionHomeFragmentToPlaylistDetailFragment(playlist)

        fun actionHomeFragmentToSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragment)

        fun actionHomeFragmentToRecentSongFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_recentSongFragment)

        fun actionHomeFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

        fun actionHomeFragmentToDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_detailFragment)

        fun toPlayingListFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_playing_list_fragment)
    }
}
