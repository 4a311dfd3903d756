/*
 * Lists songs and shows a tick on each selected row, keeping selection state in a
 * SparseBooleanArray owned by the caller. Tapping a row flips its entry, redraws that row and then
 * calls onSelectionChanged.
 */
package com.mi.music.player.mimusic.playlist

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.AddToPlaylistItemBinding
import com.elroren.musicplayer.core.data.model.Song

class PlaylistSongAdapter(
    private val songs: List<Song>,
    private val selectedItems: SparseBooleanArray,
    private val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<PlaylistSongViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistSongViewHolder {
        return PlaylistSongViewHolder(
            AddToPlaylistItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = songs.size

    override fun onBindViewHolder(holder: PlaylistSongViewHolder, position: Int) {
        holder.bindSong(songs[position])

        // SparseBooleanArray returns false for positions never stored, so rows start unticked.
        holder.binding.imageTick.visibility = if (selectedItems[position]) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener { onItemClicked(holder, it) }
    }

    private fun onItemClicked(holder: PlaylistSongViewHolder, ignore: View) {
        // layoutPosition is read at click time rather than captured at bind, so a recycled holder
        // toggles the row it currently shows. For example, unset position 4 becomes put(4, true),
        // and notifyItemChanged(4) shows its tick.
        val isSelected = selectedItems[holder.layoutPosition]
        selectedItems.put(holder.layoutPosition, isSelected.not())
        notifyItemChanged(holder.layoutPosition)
        onSelectionChanged()
    }
}
