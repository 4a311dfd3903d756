/*
 * Binds the queue's songs to rows and reports a tapped row by its position, then rebinds all rows.
 */
package com.mi.music.player.mimusic.ui.playinglist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.ItemPlayingSongBinding
import com.elroren.musicplayer.core.data.model.Song

class PlayingListAdapter(
    val songs: List<Song>,
    private val onSongClickListener: (Int) -> Unit
) : RecyclerView.Adapter<PlayingListViewHolder>() {

    override fun getItemCount() = songs.size

    override fun onBindViewHolder(holder: PlayingListViewHolder, position: Int) {
        holder.bind(songs[position])
        holder.itemView.setOnClickListener {
            onItemClicked(holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayingListViewHolder {
        return LayoutInflater
            .from(parent.context)
            .run {
                ItemPlayingSongBinding.inflate(this, parent, false)
            }
            .run {
                PlayingListViewHolder(this)
            }
    }

    private fun onItemClicked(holder: PlayingListViewHolder, v: View?) {
        // layoutPosition is read at tap time, so a row moved by a drag reports where it is now.
        // Rebinding every row afterwards lets each one check again which song is playing.
        onSongClickListener(holder.layoutPosition)
        notifyDataSetChanged()
    }

}
