/*
 * Shows playlists as rows and passes the tapped Playlist object to the click callback. addPlaylist
 * appends a new playlist to the adapter's own mutable list, and only that row is announced to the
 * recycler.
 */
package com.mi.music.player.mimusic.ui.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.ItemPlaylistBinding
import com.elroren.musicplayer.core.data.model.Playlist

class PlaylistAdapter(
    private val playlists: MutableList<Playlist>,
    private val clickListener: (Playlist) -> Unit
) : RecyclerView.Adapter<PlaylistViewHolder>() {

    override fun getItemCount() = playlists.size

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        holder.bind(playlists[position])
        holder.itemView.setOnClickListener {
            onItemClicked(holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        return LayoutInflater
            .from(parent.context)
            .run {
                ItemPlaylistBinding.inflate(this, parent, false)
            }
            .run {
                PlaylistViewHolder(this)
            }
    }

    //region Listener
    private fun onItemClicked(holder: PlaylistViewHolder, v: View?) {
        // Looks the playlist up at tap time by layoutPosition, so the callback gets whatever
        // playlist currently sits in that row.
        clickListener(playlists[holder.layoutPosition])
    }
    //endregion

    //region Data
    fun addPlaylist(playlist: Playlist) {
        playlists.add(playlist)
        // After add, the new item is at the last index. With three playlists, the new one lands at
        // position 3 and only that insertion is signalled.
        notifyItemInserted(playlists.size - 1)
    }
    //endregion

}
