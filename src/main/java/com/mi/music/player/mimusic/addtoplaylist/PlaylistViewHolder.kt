/*
 * Holds one playlist row and pushes its Playlist into the data-bound layout.
 */
package com.mi.music.player.mimusic.addtoplaylist

import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.ItemAddToPlaylistBinding
import com.elroren.musicplayer.core.data.model.Playlist

class PlaylistViewHolder(
    private val binding: ItemAddToPlaylistBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(playlist: Playlist) {
        binding.playlist = playlist
        // Bindings are applied immediately, so a recycled row does not show its previous playlist
        // for a frame.
        binding.executePendingBindings()
    }
}
