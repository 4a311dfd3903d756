/*
 * Shows a titled song list held by the activity-scoped DetailViewModel and plays from a tapped
 * song. initData copies the list into the adapter and into the local songs, wires the back button
 * and observes the favorite songs. Only the list whose id is -123 follows that observer. When info
 * is null, only an empty adapter is attached.
 */
package com.mi.music.player.mimusic.ui.detail

import android.view.View
import com.mi.music.player.mimusic.OneShotHolder
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistDialog
import com.mi.music.player.mimusic.base.BaseBindingFragment
import com.mi.music.player.mimusic.binding.ListScreenBinding
import com.mi.music.player.mimusic.list.SongClickListener
import com.mi.music.player.mimusic.list.SongListAdapter
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DetailFragment : BaseBindingFragment<ListScreenBinding>() {
    override fun getLayoutRes(): Int  = R.layout.fragment_detail

    private val viewModel: DetailViewModel by sharedViewModel()

    override fun initViews() {
    }

    private fun onBackClicked(it: View) {
        activity?.onBackPressed()
    }

    // Only the list marked with id -123 follows the loaded songs
    private fun onSongsChanged(event: OneShotHolder<List<Song>>) {
        if (viewModel.info?.id == -123L)
            // When take() yields null, the list is left unchanged.
            event.take()?.let {
                updateSongs(it)
                // Writes the new songs back into the shared info, so the next initData starts from
                // them.
                viewModel.info?.songs = it
            }
    }
    private val songs = mutableListOf<Song>()

    /**
     * Both copies must change together, because clicks look up positions in songs.
     */
    private fun updateSongs(list: List<Song>) {
        songs.clear()
        songs.addAll(list)
        adapter.submitSongs(list)
    }

    private val adapter: SongListAdapter by lazy {
        SongListAdapter(object : SongClickListener {
            override fun onSongClick(song: Song) {
                // The whole list becomes the queue, starting at the first match of the tapped
                // song.
                MusicPlayer.openQueue(songs, songs.indexOf(song), true)
            }

            override fun onSongLongClick(song: Song) {
                AddToPlaylistDialog.newInstance(song).show(parentFragmentManager, null)
            }
        })
    }

    override fun initData() {
        // With no info, the title, the back action and the favorites observer are all skipped.
        viewModel.info?.let {
            binding.textTitle.text = it.title
            updateSongs(it.songs)
            binding.buttonBack.setOnClickListener(this::onBackClicked)
            mainViewModel.favoriteSongs.observe(viewLifecycleOwner) { this.onSongsChanged(it) }

        }
        binding.recyclerContent.adapter = adapter
    }

    companion object
}
