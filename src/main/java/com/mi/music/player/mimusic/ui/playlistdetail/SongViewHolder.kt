/*
 * Binds a single song row: it sets the data-binding variable, loads the animated playing icon,
 * marks whether this song is the one now playing and loads the cover. executePendingBindings
 * applies the binding at once, so the row shows the right data before it is drawn.
 */
package com.mi.music.player.mimusic.ui.playlistdetail

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.SongItemBinding
import com.mi.music.player.mimusic.ext.loadSongCover
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer

class SongViewHolder(
    val binding: SongItemBinding,
    private val listener: SongActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindSong(song: Song) {
        binding.song = song

        Glide.with(itemView.context)
            .load(R.raw.icon_song_playing)
            .into(binding.playingIcon)

        // Compared with the player's current song by equality; the icon appears only on the
        // matching row.
        binding.playingIcon.isVisible = song == MusicPlayer.currentSong()

        binding.image.loadSongCover(song)
        binding.executePendingBindings()
    }
}
