/*
 * Shows the title of a section header row.
 */
package com.mi.music.player.mimusic.ui.search

import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.ItemTitleSearchBinding

class SectionViewHolder(private val binding: ItemTitleSearchBinding): RecyclerView.ViewHolder(binding.root) {

    fun bindTitle(type: Int) {
        // -1 shows songs and -2 shows albums; any other value, positive ones included, falls back
        // to the artists title.
        when(type) {
            -1 -> binding.textTitle.text = itemView.resources.getString(R.string.songs)
            -2 -> binding.textTitle.text = itemView.resources.getString(R.string.albums)
            else -> binding.textTitle.text = itemView.resources.getString(R.string.title_artists)
        }
    }
}
