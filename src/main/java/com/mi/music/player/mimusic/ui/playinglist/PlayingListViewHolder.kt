/*
 * Fills one queue row from a Song and its cover. The animated playing marker shows only on the row
 * whose position equals MusicPlayer.currentIndex().
 */
package com.mi.music.player.mimusic.ui.playinglist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.ItemPlayingSongBinding
import com.mi.music.player.mimusic.ext.loadSongCover
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer

class PlayingListViewHolder(
    private val binding: ItemPlayingSongBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(song: Song) {
        binding.song = song

        Glide
            .with(itemView.context)
            .load(R.raw.icon_song_playing)
            .into(binding.imagePlaying)

        // Recycled holders are set to GONE explicitly, so a marker shown earlier does not stay on
        // a row that is not playing.
        binding.imagePlaying.visibility = if(layoutPosition == MusicPlayer.currentIndex()) View.VISIBLE else View.GONE

        binding.image.loadSongCover(song)

        binding.executePendingBindings()
    }

}
