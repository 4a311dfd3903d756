/*
 * Shows the player's queue as a list that can be reordered by dragging and tapped to play a song.
 * initViews reads MusicPlayer.playingQueue() and builds the adapter over it, and it attaches a
 * PlayingListTouchCallback only when the queue is not empty. Taps go through SongClickAction to
 * MusicPlayer.playAt. The shared playingIndex is reset from MusicPlayer.currentIndex() in
 * initViews and onMetaChanged, and the drag callback shifts it as rows move.
 */
package com.mi.music.player.mimusic.ui.playinglist

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.base.BaseMusicFragment
import com.mi.music.player.mimusic.binding.PlaylistDetailBinding
import com.elroren.musicplayer.core.service.MusicPlayer

class PLayingListFragment : BaseMusicFragment<PlaylistDetailBinding>() {

    companion object {
        /**
         * Shared with PlayingListTouchCallback, which moves it during drags; onMetaChanged and
         * initViews reset it from MusicPlayer.currentIndex().
         */
        var playingIndex = 0
    }

    override fun getLayoutRes() = R.layout.fragment_playing_list

    private var adapter: PlayingListAdapter? = null

    override fun onServiceConnected() {
    }

    override fun onShuffleModeChanged() {

    }

    override fun onRepeatModeChanged() {
    }

    override fun onMediaStoreChanged() {
    }

    override fun onServiceDisconnected() {
    }

    override fun onPlayStateChanged() {
    }

    fun onPlayingMetaChanged() {
    }

    override fun onMetaChanged() {
        playingIndex = MusicPlayer.currentIndex()

        // Rebinds every row so each holder checks MusicPlayer.currentIndex() again and the playing
        // marker moves to the new track.
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        setMainLoading(true)
    }

    override fun initViews() {
        playingIndex = MusicPlayer.currentIndex()

        // With a null or empty queue the adapter stays null, so the recycler gets no adapter and
        // no drag helper is attached.
        if (MusicPlayer.playingQueue().isNullOrEmpty()) {
            binding.emptyStateLayout.visibility = View.VISIBLE
        }else {
            adapter = PlayingListAdapter(
                MusicPlayer.playingQueue(),
                SongClickAction
            )
        }
        binding.contentRecycler.adapter = adapter

        adapter?.let {
            ItemTouchHelper(PlayingListTouchCallback(it)).attachToRecyclerView(binding.contentRecycler)
        }
    }

    override fun initData() {
        binding.backButton.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(v: View?) {
        requireActivity().onBackPressed()
    }

    /**
     * The row position goes straight to MusicPlayer.playAt, so rows must line up with queue
     * indices.
     */
    object SongClickAction : (Int) -> Unit {
        override fun invoke(position: Int) = playSongAt(position)

        private fun playSongAt(position: Int) {
            MusicPlayer.playAt(position)
        }
    }

}
