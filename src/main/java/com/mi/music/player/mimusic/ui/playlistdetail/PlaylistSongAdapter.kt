/*
 * Lists the songs of one playlist, binding each row through SongViewHolder. Taps and the overflow
 * menu read the song at holder.layoutPosition at click time, not the position captured at bind
 * time, so handlers stay correct after removals. The owning fragment changes the list through
 * replaceSongs and removeSong.
 */
package com.mi.music.player.mimusic.ui.playlistdetail

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.SongItemBinding
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer

class PlaylistSongAdapter(
    private var songs: MutableList<Song>,
    private val listener: SongActionListener
) : RecyclerView.Adapter<SongViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder =
        SongViewHolder(
            binding = SongItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = listener
        )

    override fun getItemCount(): Int = songs.size

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bindSong(songs[position])
        // Passes the tap to the listener and then rebinds all rows, so the playing icon is
        // recomputed for every song.
        holder.itemView.setOnClickListener {
            listener.onSongClick(songs[holder.layoutPosition])
            notifyDataSetChanged()
        }

        holder.binding.moreButton.setOnClickListener {
            AlertDialog.Builder(holder.itemView.context)
                    .setItems(R.array.option_song_playlist_detail) { dialog, which ->
                        when (which) {
                            0 -> {
                                MusicPlayer.playNext(songs[holder.layoutPosition])
                            }
                            1 -> {
                                MusicPlayer.addToQueue(songs[holder.layoutPosition])
                            }
                            2 -> {
                                listener.onSongRemove(songs[holder.layoutPosition])
                            }
                        }
                    }
                    .show()
        }
    }

    /**
     * Only delegates to super, which binds the row in full whatever the payloads.
     */
    override fun onBindViewHolder(holder: SongViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    fun replaceSongs(songs: List<Song>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        this.songs = songs.toMutableList()
        notifyDataSetChanged()
    }

    fun removeSong(song: Song) {
        // Finds the song by equality, taking the first match; removing one index lets RecyclerView
        // animate that single row.
        val index = songs.indexOf(song)
        songs.removeAt(index)

        notifyItemRemoved(index)
    }
}
