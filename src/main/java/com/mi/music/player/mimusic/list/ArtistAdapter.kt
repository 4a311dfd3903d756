/*
 * Shows a fixed list of artists in a RecyclerView, inflating one ItemArtistBinding per view holder
 * and reporting artist taps through clickListener.
 */
package com.mi.music.player.mimusic.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.binding.ItemArtistBinding
import com.elroren.musicplayer.core.data.model.Artist

class ArtistAdapter(
    private val artists: List<Artist>,
    private val clickListener: (Artist) -> Unit
) : RecyclerView.Adapter<ArtistViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistViewHolder {
        val binding = ItemArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArtistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArtistViewHolder, position: Int) {
        holder.bind(artists[position])
        holder.itemView.setOnClickListener {
            // Reads the holder's layout position at click time rather than the captured position,
            // so the artist reported matches where the row sits now.
            clickListener.invoke(artists[holder.layoutPosition])
        }
    }

    override fun getItemCount(): Int = artists.size
}
