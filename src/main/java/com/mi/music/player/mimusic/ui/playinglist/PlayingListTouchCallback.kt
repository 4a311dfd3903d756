/*
 * Lets queue rows be dragged in any direction and reorders them by swapping entries in the
 * adapter's list. It keeps the player's current index and the fragment's shared playingIndex on
 * the same song. No swipe flags are set, so onSwiped never has work to do.
 */
package com.mi.music.player.mimusic.ui.playinglist

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.ui.playinglist.PLayingListFragment.Companion.playingIndex
import com.elroren.musicplayer.core.service.MusicPlayer
import java.util.Collections

class PlayingListTouchCallback(
    private val adapter: PlayingListAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = source.layoutPosition
        val toPos = target.layoutPosition

        Collections.swap(adapter.songs, fromPos, toPos)
        adapter.notifyItemMoved(fromPos, toPos)

        // Example with playingIndex 3. Dragging row 3 anywhere makes the index follow it. Swapping
        // 2 with 3 puts the playing song at 2, so the index drops by one. Swapping 4 with 3 puts
        // it at 4, so the index rises by one.
        when {
            fromPos == playingIndex -> {
                MusicPlayer.setCurrentIndex(toPos)
                playingIndex = toPos
            }
            fromPos + 1 <= playingIndex && playingIndex <= toPos -> {
                // The player's index is changed relative to its own value and playingIndex
                // separately, so they agree afterwards only if they agreed before.
                val currIndex = MusicPlayer.currentIndex()
                MusicPlayer.setCurrentIndex(currIndex - 1)

                playingIndex -= 1
            }
            toPos <= playingIndex && playingIndex < fromPos -> {
                val currIndex = MusicPlayer.currentIndex()
                MusicPlayer.setCurrentIndex(currIndex + 1)

                playingIndex += 1
            }
        }

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
