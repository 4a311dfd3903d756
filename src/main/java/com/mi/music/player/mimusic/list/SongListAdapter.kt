/*
 * Shows songs as SongItems, each pairing a song with a playing flag taken from
 * MusicPlayer.currentSong(). The flag is never read while binding. It exists so that the diff,
 * which matches rows by song id and compares whole items, rebinds the rows whose flag flipped when
 * updatePlayingState runs.
 */
package com.mi.music.player.mimusic.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.mi.music.player.mimusic.binding.SongItemBinding
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer

class SongListAdapter(private val listener: SongClickListener) :
    ListAdapter<SongItem, SongViewHolder>(SongDiffCallback()) {

    class SongDiffCallback : DiffUtil.ItemCallback<SongItem>() {
        override fun areItemsTheSame(oldItem: SongItem, newItem: SongItem) = oldItem.song.id == newItem.song.id
        override fun areContentsTheSame(oldItem: SongItem, newItem: SongItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val binding = SongItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SongViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(getItem(position).song)

        with(holder.itemView) {
            // layoutPosition is read at click time, because a diff can move a row without
            // rebinding it, which would leave the bound position stale.
            setOnClickListener {
                listener.onSongClick(getItem(holder.layoutPosition).song)
            }
            setOnLongClickListener {
                listener.onSongLongClick(getItem(holder.layoutPosition).song)
                true
            }
        }
    }

    /**
     * Delegates to super, which calls the two-argument onBindViewHolder, so payloads always lead
     * to a full rebind.
     */
    override fun onBindViewHolder(holder: SongViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    fun submitSongs(songs: List<Song>) {
        submitList(songs.map {
            SongItem(it, it == MusicPlayer.currentSong())
        })
    }

    fun updatePlayingState() {
        // mapTo builds a new list because ListAdapter ignores a submitList call with the same list
        // instance, and currentList itself cannot be changed.
        submitList(currentList.mapTo(mutableListOf()) {
            SongItem(it.song, it.song == MusicPlayer.currentSong())
        })
    }
}
