/*
 * Builds the one NavDirections the playlist screen uses: the move to playlist detail, with the
 * chosen Playlist in the Bundle under "playlist". Its action id differs from the home screen's,
 * but the key and type match, so the detail screen reads both arguments the same way.
 */
package com.mi.music.player.mimusic.ui.playlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elroren.musicplayer.core.data.model.Playlist
import com.mi.music.player.mimusic.R

/** The directions from PlaylistFragment in nav_graph, as the Safe Args plugin would write them. */
class PlaylistFragmentDirections private constructor() {

    private data class ActionPlaylistFragmentToPlaylistDetailFragment(val playlist: Playlist) : NavDirections {
        override fun getActionId(): Int = R.id.action_playlistFragment_to_playlistDetailFragment

        override fun getArguments(): Bundle = Bundle().apply { putParcelable("playlist", playlist) }
    }

    companion object {
        fun actionPlaylistFragmentToPlaylistDetailFragment(playlist: Playlist): NavDirections =
            ActionPlaylistFragmentToPlaylistDetailFragment(playlist)
    }
}
