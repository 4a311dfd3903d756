/*
 * Holds one row's data binding. bindSong sets the song variable, loads the cover, and
 * executePendingBindings applies the changes at once so the row is correct before it is drawn.
 */
package com.mi.music.player.mimusic.playlist

import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.AddToPlaylistItemBinding
import com.mi.music.player.mimusic.ext.loadSongCover
import com.elroren.musicplayer.core.data.model.Song

class PlaylistSongViewHolder(val binding: AddToPlaylistItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindSong(song: Song) {
        binding.song = song
        binding.image.loadSongCover(song)
        binding.executePendingBindings()
    }
}
