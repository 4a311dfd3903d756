/*
 * Lists search rows of two kinds, chosen by each item's type: negative types get a section-title
 * holder and all others get a result holder. Result rows hide their divider before a header or at
 * the end of the list. Taps on positive-type rows go to the click callback. A long press opens the
 * song options dialog, whose choices play the song next, append it to the queue, or pass it to the
 * playlist callback.
 */
package com.mi.music.player.mimusic.ui.search

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.ItemTitleSearchBinding
import com.mi.music.player.mimusic.binding.SearchItemBinding
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer

class SearchResultAdapter(
    items: List<SearchItem>,
    private val onItemClickListener: (SearchItem) -> Unit,
    private val onAddToPlaylistListener: ((Song) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Readable from outside but replaced only through filterItems.
     */
    var items = items
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only types below zero get a header, so type 0 still gets a result holder.
        return if(viewType < 0) {
            SectionViewHolder(ItemTitleSearchBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            SearchResultViewHolder(
                SearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onAddToPlaylistListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SectionViewHolder) {
            holder.bindTitle(items[position].type)
        }
        if(holder is SearchResultViewHolder) {
            holder.bind(items[position].data)
            // Checking the last index first keeps position + 1 inside the list. For example, with
            // three rows the row at index 2 has no divider, and neither does any row followed by a
            // -1 or -2 header.
            if(holder.layoutPosition == itemCount - 1 || items[holder.layoutPosition + 1].type < 0) {
                holder.binding.lineView.visibility = View.GONE
            } else {
                holder.binding.lineView.visibility = View.VISIBLE
            }
            // The position is read at tap time, so the callback gets the row's current item;
            // type-0 rows ignore taps.
            holder.itemView.setOnClickListener {
                if(getItemViewType(holder.layoutPosition) > 0) {
                    onItemClickListener(items[holder.layoutPosition])
                }
            }
            holder.itemView.setOnLongClickListener {
                // Choices map by index 0, 1 and 2 from R.array.option_song, and for a non-song
                // item none of them does anything.
                AlertDialog.Builder(holder.itemView.context)
                    .setItems(R.array.option_song) { dialog, which ->
                        val item = items[holder.layoutPosition]
                        if (item.data is Song) {
                            when (which) {
                                0 -> {
                                    MusicPlayer.playNext(item.data)
                                }

                                1 -> {
                                    MusicPlayer.addToQueue(item.data)
                                }

                                2 -> {
                                    onAddToPlaylistListener?.invoke(item.data)
                                }
                            }
                        }
                    }.show()
                // Returning true marks the long press as consumed, so the tap listener does not
                // fire as well.
                true
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun filterItems(filter: List<SearchItem>) {
        // The given list becomes the adapter's list as is, and with no diffing every row is
        // redrawn.
        items = filter
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }
}
