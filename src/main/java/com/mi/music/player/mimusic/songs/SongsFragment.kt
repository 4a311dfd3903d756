/*
 * Lists every loaded song and starts playback from the tapped one. When the permissions are held,
 * initViews asks the activity-scoped ListViewModel to load songs. initData observes the result,
 * which replaces both the adapter's rows and the local songs copy that clicks index into. The
 * player callbacks are empty except onMetaChanged, which asks the adapter to update its playing
 * state.
 */
package com.mi.music.player.mimusic.songs

import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.music.player.mimusic.OneShotHolder
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistDialog
import com.mi.music.player.mimusic.base.BaseMusicFragment
import com.mi.music.player.mimusic.binding.ContentListBinding
import com.mi.music.player.mimusic.list.ListViewModel
import com.mi.music.player.mimusic.list.SongClickListener
import com.mi.music.player.mimusic.list.SongListAdapter
import com.mi.music.player.mimusic.ui.main.MainActivity
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class SongsFragment : BaseMusicFragment<ContentListBinding>() {

    fun onSongChanged() {
    }

    override fun onPlayStateChanged() {
    }

    fun onPlaylistUpdated() {
    }

    override fun onQueueChanged() {
    }

    override fun onRepeatModeChanged() {
    }

    fun onPlaybackStopped() {
    }

    override fun onShuffleModeChanged() {
    }

    /**
     * Does nothing while the recycler has no SongListAdapter attached.
     */
    override fun onMetaChanged() {
        (binding.recyclerContent.adapter as? SongListAdapter)?.updatePlayingState()
    }

    companion object {
        fun newInstance() = SongsFragment()
    }

    private val viewModel: ListViewModel by sharedViewModel()

    private val songs = mutableListOf<Song>()

    override fun getLayoutRes(): Int = R.layout.fragment_songs

    /**
     * Built on first access. A long press offers to add the song to a playlist through a dialog.
     */
    private val adapter: SongListAdapter by lazy {
        SongListAdapter(object : SongClickListener {
            override fun onSongClick(song: Song) {
                // The queue is the whole local list, started at the tapped song; indexOf returns
                // the first match, so with duplicate entries playback starts at the earliest copy.
                MusicPlayer.openQueue(songs, songs.indexOf(song), true)
            }

            override fun onSongLongClick(song: Song) {
                AddToPlaylistDialog.newInstance(song).show(parentFragmentManager, null)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        setMainLoading(true)
    }

    override fun initViews() {
        val required = MainActivity.requiredPermissions
        // Without every required permission no load is requested, so the list stays as it is.
        if (EasyPermissions.hasPermissions(requireActivity(), *required)) {
            viewModel.loadSongs()
        }
    }

    override fun initData() {
        viewModel.songs.observe(viewLifecycleOwner) { this.onSongsLoaded(it) }
        binding.recyclerContent.layoutManager = LinearLayoutManager(activity)
        binding.recyclerContent.adapter = adapter
        binding.recyclerContent.isNestedScrollingEnabled = false
    }

    private fun onSongsLoaded(result: OneShotHolder<List<Song>>) {
        adapter.submitSongs(result.value)
        // Keeps songs in step with the adapter so the position from indexOf matches the queue
        // order.
        songs.clear()
        songs.addAll(result.value)
    }
}
