/*
 * Binds one artist row: sets the artist variable, loads the first song's cover when the artist has
 * songs, and flushes the bindings at once.
 */
package com.mi.music.player.mimusic.list

import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.ItemArtistBinding
import com.mi.music.player.mimusic.ext.loadSongCover
import com.elroren.musicplayer.core.data.model.Artist

class ArtistViewHolder(private val binding: ItemArtistBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(artist: Artist) {
        binding.artist = artist
        if (artist.songs.isNotEmpty()) {
            binding.cover.loadSongCover(artist.songs.first())
        }
        binding.executePendingBindings()
    }
}
