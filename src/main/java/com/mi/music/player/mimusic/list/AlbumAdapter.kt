/*
 * Shows a fixed list of albums in a RecyclerView, inflating one ItemAlbumBinding per view holder
 * and reporting album taps through clickListener.
 */
package com.mi.music.player.mimusic.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.ItemAlbumBinding
import com.elroren.musicplayer.core.data.model.Album

class AlbumAdapter(
    private val albums: List<Album>,
    private val clickListener: (Album) -> Unit,
) : RecyclerView.Adapter<AlbumViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding = ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bind(albums[position])
        holder.itemView.setOnClickListener {
            // Reads the holder's layout position at click time rather than the captured position,
            // so the album reported matches where the row sits now.
            clickListener.invoke(albums[holder.layoutPosition])
        }
    }

    override fun getItemCount(): Int = albums.size
}
