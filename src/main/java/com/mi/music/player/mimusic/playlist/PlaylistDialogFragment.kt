/*
 * Shows a dialog where the user picks songs to add to the playlist passed in through the
 * arguments. The fragment asks the activity-scoped AddToPlaylistViewModel to load songs. When its
 * songs LiveData emits, the fragment builds a PlaylistSongAdapter that shares the
 * selectedPositions array, and the adapter toggles entries in it on taps. On Done, the positions
 * marked true are mapped back to songs in that same list and handed to
 * MainViewModel.addSongToPlaylist before the dialog closes; Cancel only dismisses.
 */
package com.mi.music.player.mimusic.playlist

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.util.forEach
import androidx.fragment.app.DialogFragment
import com.mi.music.player.mimusic.OneShotHolder
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistViewModel
import com.mi.music.player.mimusic.binding.AddSongsToPlaylistBinding
import com.mi.music.player.mimusic.ui.main.MainViewModel
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlaylistDialogFragment : DialogFragment() {

    private lateinit var binding: AddSongsToPlaylistBinding

    private var playlist: Playlist? = null

    /**
     * Both view models are scoped to the host activity, so this dialog works with the same
     * instances as other screens of that activity.
     */
    private val playlistViewModel: AddToPlaylistViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(
            requireActivity(),
            requireActivity()
        )
    })

    private val mainViewModel: MainViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(
            requireActivity(),
            requireActivity()
        )
    })

    /**
     * Maps adapter positions to selection state and is passed by reference to the adapter, so taps
     * there are visible here. Keys index the song list given to the adapter.
     */
    private val selectedPositions = SparseBooleanArray()

    companion object {
        private const val EXTRA_PLAYLIST = "EXTRA_PLAYLIST"

        // The playlist travels as a Parcelable argument so it is rebuilt with the fragment;
        // setupViews reads it back.
        fun newInstance(playlist: Playlist): PlaylistDialogFragment {
            return PlaylistDialogFragment().apply {
                arguments = bundleOf(EXTRA_PLAYLIST to playlist)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its width is set here to fill the screen while
        // the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background means only the inflated layout draws a background.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddSongsToPlaylistBinding.inflate(layoutInflater, container, false)

        // setupViews reads the playlist argument and registers the songs observer on
        // viewLifecycleOwner, which is available inside onCreateView.
        setupViews()
        loadPlaylistSongs()

        return binding.root
    }

    fun setupViews() {
        playlist = arguments?.getParcelable(EXTRA_PLAYLIST)

        playlistViewModel.songs.observe(viewLifecycleOwner, this::onSongsLoaded)
        binding.textDone.setOnClickListener(this::onSaveClicked)
        binding.textCancel.setOnClickListener(this::onCancelClicked)
    }

    fun loadPlaylistSongs() {
        playlistViewModel.loadSongs()
    }

    private fun onSongsLoaded(result: OneShotHolder<List<Song>>) {
        // When take() returns null, no new adapter is built, and the current list and ticks stay
        // on screen.
        result.take()?.let {
            val adapter = PlaylistSongAdapter(it.toList(), selectedPositions) {

            }
            binding.recyclerContent.adapter = adapter
        }
    }

    private fun onSaveClicked(ignore: View) {
        playlist?.let { playlist ->
            playlistViewModel.songs.value?.peek()?.let {
                val selectedSongs = ArrayList<Song>()
                // For example, entries {0:true, 2:false, 3:true} add the songs at indexes 0 and 3,
                // while rows toggled back off are skipped.
                selectedPositions.forEach { key, value ->
                    if (value) selectedSongs.add(it[key])
                }
                mainViewModel.addSongToPlaylist(playlist, selectedSongs, false)
                dismiss()
            }
        }
    }

    private fun onCancelClicked(ignore: View) {
        dismiss()
    }
}
