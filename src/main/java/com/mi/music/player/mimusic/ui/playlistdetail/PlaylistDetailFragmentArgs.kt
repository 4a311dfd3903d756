/*
 * Reads the Playlist handed to the playlist-detail screen back out of its arguments Bundle.
 */
package com.mi.music.player.mimusic.ui.playlistdetail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elroren.musicplayer.core.data.model.Playlist

/** PlaylistDetailFragment's argument in nav_graph, as the Safe Args plugin would write it. */
data class PlaylistDetailFragmentArgs(val playlist: Playlist) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistDetailFragmentArgs {
            // Sets the class loader the Bundle uses to unparcel, so the Playlist class can be
            // found when it is read.
            bundle.classLoader = PlaylistDetailFragmentArgs::class.java.classLoader
            // A missing entry throws instead of building args with no playlist.
            val playlist = bundle.getParcelable<Playlist>("playlist")
                ?: throw IllegalArgumentException("Argument \"playlist\" is missing.")
            return PlaylistDetailFragmentArgs(playlist)
        }
    }
}
