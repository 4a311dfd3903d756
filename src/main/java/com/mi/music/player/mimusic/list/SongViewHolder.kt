/*
 * Binds one song row. It sets the song on the data binding and, when the song equals
 * MusicPlayer.currentSong(), shows the playing icon and the highlight text colour. It also loads
 * the cover and wires the more button to an options dialog. The dialog's choices play the song,
 * add it to the queue or pass it to the listener's long-click handler.
 */
package com.mi.music.player.mimusic.list

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.SongItemBinding
import com.mi.music.player.mimusic.ext.loadSongCover
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer

class SongViewHolder(
    private val binding: SongItemBinding,
    private val listener: SongClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(song: Song) {
        binding.song = song

        // The icon resource is loaded on every bind, even when the row is not playing and the icon
        // stays hidden.
        Glide.with(itemView.context)
            .load(R.raw.icon_song_playing)
            .into(binding.playingIcon)
        val isPlaying = song == MusicPlayer.currentSong()
        binding.playingIcon.isVisible = isPlaying
        with (binding.descText) {
            setTextColor(
                ContextCompat.getColor(itemView.context, if (isPlaying) R.color.app_main_icon_color_selected else R.color.main_text_color)
            )
        }
        binding.image.loadSongCover(song)

        with(binding.moreButton) {
            setOnClickListener { showSongOptions(this@SongViewHolder, song, it) }
        }

        // Applies the new song to the layout now rather than on the next frame, so a recycled row
        // does not briefly show the previous song.
        binding.executePendingBindings()
    }

    companion object {
        private fun showSongOptions(viewHolder: SongViewHolder, song: Song, view: View) {
            AlertDialog.Builder(viewHolder.itemView.context)
                .setItems(R.array.option_song) { dialog, which ->
                    onOptionSelected(song, viewHolder, dialog, which)
                }.show()
        }

        private fun onOptionSelected(
            song: Song,
            viewHolder: SongViewHolder,
            dialog: DialogInterface,
            which: Int
        ) {
            // Indices follow the order of R.array.option_song. Index 2 goes through
            // onSongLongClick, which in ListFragment opens the add-to-playlist dialog, and any
            // other index does nothing.
            when (which) {
                0 -> MusicPlayer.play(song)
                1 -> MusicPlayer.addToQueue(song)
                2 -> viewHolder.listener.onSongLongClick(song)
                else -> {
                }
            }
        }
    }
}
