/*
 * Shows the listening history as a song list. When the view is created, it reads every history
 * entry from the injected repository, converts them to songs and keeps them in the fragment's own
 * list. It then hands that list to the adapter. Tapping a row plays the whole history starting
 * from that song, and a long press opens the add-to-playlist dialog. A metadata change redraws the
 * rows, and the other player callbacks are left empty.
 */
package com.mi.music.player.mimusic.ui.recentsong

import android.os.Bundle
import android.view.View
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistDialog
import com.mi.music.player.mimusic.base.BaseMusicFragment
import com.mi.music.player.mimusic.binding.FragmentRecentSongsBinding
import com.mi.music.player.mimusic.list.SongClickListener
import com.mi.music.player.mimusic.list.SongListAdapter
import com.elroren.musicplayer.core.data.local.toSongs
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import org.koin.android.ext.android.inject

class RecentSongFragment : BaseMusicFragment<FragmentRecentSongsBinding>() {
    /**
     * The same list is given to the adapter and used to build the queue on a tap, so the queue
     * follows what was loaded.
     */
    private val songs = mutableListOf<Song>()
    private val repository: HistoryRepository by inject()
    /**
     * Built on first access, whichever of initData or onViewCreated comes first, and the listener
     * reads songs when a tap happens, not when the adapter is built.
     */
    private val adapter by lazy { SongListAdapter(object : SongClickListener {
        override fun onSongClick(song: Song) {
            // indexOf returns the first equal entry, so a song that appears twice in the history
            // starts playback from its earlier position.
            MusicPlayer.openQueue(songs, songs.indexOf(song), true)
        }

        override fun onSongLongClick(song: Song) {
            AddToPlaylistDialog.newInstance(song).show(parentFragmentManager, null)
        }
    }) }

    companion object {
        private fun onBackClicked(fragment: RecentSongFragment, view: View) {
            fragment.activity?.onBackPressed()
        }
    }

    override fun onPlayStateChanged() {

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_recent_songs
    }

    override fun onMediaStoreChanged() {

    }

    override fun onServiceDisconnected() {

    }

    override fun onQueueChanged() {

    }

    override fun initViews() {

    }

    override fun onServiceConnected() {

    }

    /**
     * Redraws every row so rows that depend on the current song can update; if the recycler holds
     * no SongListAdapter, the as? cast yields null and nothing happens.
     */
    override fun onMetaChanged() {
        (binding.recyclerContent.adapter as? SongListAdapter)?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        setMainLoading(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loadedSongs = repository.getAll().toSongs()
        // Clearing first means a recreated view replaces the list the fragment still holds instead
        // of appending the history to it a second time.
        songs.clear()
        songs.addAll(loadedSongs)
        adapter.submitSongs(songs)
        // The empty-state text is shown only when the history produced no songs at all.
        binding.textEmpty.visibility = if(songs.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onShuffleModeChanged() {

    }

    override fun onRepeatModeChanged() {

    }

    override fun initData() {
        binding.textEmpty.visibility = if(songs.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerContent.adapter = adapter
        binding.imageBack.setOnClickListener { onBackClicked(this, it) }
    }
}
