/*
 * Fills a search result row from a song, album or artist payload. A song shows its title, artist
 * and cover, plus an animated playing marker that is visible only when it equals the player's
 * current song. Albums and artists hide the marker and show their song count and the cover of
 * their first song.
 */
package com.mi.music.player.mimusic.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.SearchItemBinding
import com.mi.music.player.mimusic.ext.loadSongCover
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer

class SearchResultViewHolder(val binding: SearchItemBinding, private val onAddToPlaylistListener: ((Song) -> Unit)?):
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Any) {
        if(data is Song) {
            binding.titleText.text = data.title
            binding.descText.text = data.artist
            // Compared by equality with the player's current song each time the row binds, and
            // onMetaChanged rebinds rows so the marker can move.
            binding.playingIcon.visibility = if(data == MusicPlayer.currentSong()) View.VISIBLE else View.GONE
            // The animated resource is loaded on every song bind, whether or not the marker is
            // visible.
            Glide.with(itemView.context).load(R.raw.icon_song_playing).into(binding.playingIcon)
            binding.image.loadSongCover(data)
            return
        } else {
            binding.playingIcon.visibility = View.GONE
            if(data is Album) {
                binding.titleText.text = data.title
                binding.descText.text = itemView.resources.getString(R.string.number_song, data.songCount)
                // When an album has no songs, the image view is not touched here.
                if(data.songs.isNotEmpty()) {
                    binding.image.loadSongCover(data.songs[0])
                }
                return
            } else if(data is Artist) {
                binding.titleText.text = data.name
                binding.descText.text = itemView.resources.getString(R.string.number_song, data.songCount)
                if(data.songs.isNotEmpty()) {
                    binding.image.loadSongCover(data.songs[0])
                }
            }
        }
        // Reached only for artist or unrecognised payloads, because the song and album branches
        // return before it.
        binding.executePendingBindings()
    }
}
