/*
 * Binds one album row: sets the album variable, loads the first song's cover when there are songs,
 * and flushes the bindings at once.
 */
package com.mi.music.player.mimusic.list

import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.ItemAlbumBinding
import com.mi.music.player.mimusic.ext.loadSongCover
import com.elroren.musicplayer.core.data.model.Album

class AlbumViewHolder(private val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(album: Album) {
        binding.album = album
        if (album.songs.isNotEmpty()) {
            binding.cover.loadSongCover(album.songs.first())
        }
        binding.executePendingBindings()
    }
}
