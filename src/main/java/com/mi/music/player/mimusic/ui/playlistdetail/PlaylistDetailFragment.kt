/*
 * Shows one playlist passed in through navigation arguments, plays its songs and lets the user
 * remove songs or delete the whole playlist. The fragment keeps its own songs list beside the
 * adapter's separate copy, and every update writes to both. Song removal is sent to mainViewModel,
 * and the rows change only when deletedSong emits. Additions arrive through addedToPlaylist.
 * Deleting the playlist goes straight to the repository and then navigates back.
 */
package com.mi.music.player.mimusic.ui.playlistdetail

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.base.BaseMusicFragment
import com.mi.music.player.mimusic.binding.PlaylistEditBinding
import com.mi.music.player.mimusic.playlist.PlaylistDialogFragment
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PlaylistDetailFragment : BaseMusicFragment<PlaylistEditBinding>() {

    private val args by navArgs<PlaylistDetailFragmentArgs>()

    /**
     * Mirror of the displayed songs, used for queue positions and the song count; it is separate
     * from the adapter's list.
     */
    private val songs = arrayListOf<Song>()
    private val repository: PlaylistRepository by inject()

    fun onPrepareData() {
    }

    fun onInitView() {
    }

    fun onDataLoaded() {
    }

    fun onRelease() {
    }

    override fun getLayoutRes(): Int = R.layout.fragment_playlist_detail

    override fun initViews() {
    }

    fun onRefresh() {
    }

    override fun onMetaChanged() {
        // Rebinds every row so each SongViewHolder checks again which song is current and shows or
        // hides its playing icon.
        val adapter = binding.contentRecycler.adapter

        if (adapter is PlaylistSongAdapter) adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        setMainLoading(true)
    }

    fun onStartLoad() {
    }

    fun onRetry() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The favorites playlist (id -123) has a fixed icon and cannot be deleted
        if (args.playlist.id == -123L) {
            binding.playlistImage.setImageResource(R.drawable.ic_favorite)
            binding.playlistImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red), PorterDuff.Mode.SRC_IN)
            // The same pixel padding is applied on all four sides of the fixed icon.
            val padding = resources.getDimensionPixelSize(R.dimen._10sdp)
            binding.playlistImage.setPadding(padding, padding, padding, padding)
            binding.playlistImage.setBackgroundResource(R.drawable.bg_search_view)
            binding.deleteButton.visibility = View.GONE
        }
    }

    override fun initData() {
        val playlist = args.playlist
        songs.clear()
        songs.addAll(playlist.songs)

        binding.emptyText.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE

        binding.titleText.text = playlist.name
        binding.descText.text = getString(R.string.playlist_detail_total_song, songs.size)

        val listener = object : SongActionListener {
            override fun onSongRemove(song: Song) {
                // Only a request; the list and the count change later in the deletedSong observer.
                mainViewModel.deleteSongFromPlaylist(playlist.id, song)
            }

            override fun onSongClick(song: Song) {
                // Plays the whole playlist as a queue, starting at the clicked song's position;
                // indexOf returns the first equal song, so with duplicates the first copy is
                // chosen.
                MusicPlayer.openQueue(songs, songs.indexOf(song), true)
            }

        }

        // The adapter gets its own copy, so the observers below must update both lists.
        val adapter = PlaylistSongAdapter(songs.toMutableList(), listener)
        binding.contentRecycler.adapter = adapter

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.deleteButton.setOnClickListener {
            showDeleteConfirm()
        }

        binding.addMusicLayout.setOnClickListener {
            PlaylistDialogFragment.newInstance(playlist).show(parentFragmentManager, null)
        }

        mainViewModel.addedToPlaylist.observe(viewLifecycleOwner) {
            // The fragment observes updates for every playlist and ignores those for any other
            // playlist id. An update for this playlist is applied once, so a view created later
            // keeps its list.
            if (it.peek().id != args.playlist.id || it.take() == null) return@observe
            // The adapter's list is replaced with the incoming songs rather than merged.
            val recyclerAdapter = binding.contentRecycler.adapter
            if (recyclerAdapter is PlaylistSongAdapter) {
                recyclerAdapter.replaceSongs(it.peek().songs)
            }
            binding.emptyText.isVisible = it.peek().songs.isEmpty()

            // Refills the mirror so later taps and the count match the new list.
            songs.clear()
            songs.addAll(it.peek().songs)
            binding.descText.text = getString(R.string.playlist_detail_total_song, songs.size)
        }

        // LiveData hands its last value to new observers; when take() yields null, nothing is
        // removed a second time.
        mainViewModel.deletedSong.observe(viewLifecycleOwner) {
            val song = it.take()
            song?.let { s ->
                val recyclerAdapter = binding.contentRecycler.adapter
                if (recyclerAdapter is PlaylistSongAdapter) {
                    recyclerAdapter.removeSong(s)
                }
                // Removes the first song that is equal to the deleted one, matching how the
                // adapter finds its index.
                songs.remove(s)
                binding.emptyText.isVisible = songs.isEmpty()
                // The count is recomputed from the mirror, e.g. 5 songs become "4" after one
                // removal.
                binding.descText.text = getString(R.string.playlist_detail_total_song, songs.size)
            }
        }
    }

    private fun showDeleteConfirm() {
        // Not cancelable, so the dialog only closes through its two buttons.
        val confirmDialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.confirm_delete_playlist_title)
            .setMessage(R.string.confirm_delete_playlist_message)
            .setNegativeButton(android.R.string.cancel) { dialog, which -> }
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // The deletion runs on the IO dispatcher; navigating back must happen on the
                    // main thread, hence runOnUiThread.
                    repository.deletePlaylist(args.playlist)
                    requireActivity().runOnUiThread {
                        requireActivity().onBackPressed()
                    }
                }
            }
            .create()

        // Button colors are set on show because AlertDialog buttons do not exist until the dialog
        // is shown.
        confirmDialog.setOnShowListener {
            confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color))
            confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_off))
        }

        confirmDialog.show()
    }
}
