/*
 * Binds a fixed list of playlists to rows and reports the tapped playlist to the callback the
 * dialog supplies. Rows are inflated from ItemAddToPlaylistBinding and filled by
 * PlaylistViewHolder, and the list is not changed after construction.
 */
package com.mi.music.player.mimusic.addtoplaylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.ItemAddToPlaylistBinding
import com.elroren.musicplayer.core.data.model.Playlist

class PlaylistAdapter(
    private val playlists: List<Playlist>,
    private val clickListener: (Playlist) -> Unit
) : RecyclerView.Adapter<PlaylistViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder =
        PlaylistViewHolder(
            ItemAddToPlaylistBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        holder.bind(playlists[position])
        // The listener is set again on every bind, so a recycled row never keeps a handler tied to
        // its earlier item.
        holder.itemView.setOnClickListener {
            onItemClicked(holder, it)
        }
    }

    override fun getItemCount(): Int {
        return playlists.size
    }

    private fun onItemClicked(holder: PlaylistViewHolder, view: View) {
        // layoutPosition is read at click time instead of capturing the bind position, so the
        // lookup follows where the holder sits when it is tapped.
        clickListener(playlists[holder.layoutPosition])
    }
}
