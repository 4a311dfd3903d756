package com.mi.music.player.mimusic.ui.playlist

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.ItemPlaylistBinding
import com.elroren.musicplayer.core.data.model.Playlist

class PlaylistViewHolder(
        private val binding: ItemPlaylistBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(playlist: Playlist) {
        binding.playlist = playlist

        // The id picks the icon: -123 gets a red-tinted favourite icon with padding and a
        // background, 111 gets the add icon, and any other id gets the default music icon. A
        // recycled row first drops the favourite's tint, padding and background.
        binding.image.clearColorFilter()
        binding.image.setPadding(0, 0, 0, 0)
        binding.image.background = null
        when (playlist.id) {
            // favourites playlist
            -123L -> {
                binding.image.setImageResource(R.drawable.ic_favorite)

                binding.image.setColorFilter(ContextCompat.getColor(itemView.context, R.color.red), PorterDuff.Mode.SRC_IN)
                val p = itemView.resources.getDimensionPixelSize(R.dimen._40sdp)
                binding.image.setPadding(p, p, p, p)
                binding.image.setBackgroundResource(R.drawable.bg_search_view)
            }
            // "create playlist" entry
            111L -> {
                binding.image.setImageResource(R.drawable.ic_baseline_add_24)
            }
            else -> {
                binding.image.setImageResource(R.drawable.ic_music_default)
            }
        }

        binding.executePendingBindings()
    }
}
