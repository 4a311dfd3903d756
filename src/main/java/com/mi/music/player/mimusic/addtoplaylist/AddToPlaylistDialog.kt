/*
 * Shows a dialog that lists playlists so that one song, passed in the fragment arguments, can be
 * added to one of them. Creating the view first reads the song and subscribes to two
 * activity-shared view models, then asks AddToPlaylistViewModel to load playlists. The loaded list
 * arrives through onPlaylistsLoaded, which fills the RecyclerView. A tap hands the playlist and
 * song to MainViewModel.addSongToPlaylist, and its answer comes back through onAddResult, which
 * shows a toast and dismisses. Both payloads are read with OneShotHolder.take(), and a null from
 * take() means there is nothing to handle.
 */
package com.mi.music.player.mimusic.addtoplaylist

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.mi.music.player.mimusic.OneShotHolder
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.binding.FragmentAddToPlaylistBinding
import com.mi.music.player.mimusic.ui.main.MainViewModel
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddToPlaylistDialog : DialogFragment() {

    companion object {
        /**
         * The song travels in the arguments under EXTRA_SONG, and observeViewModels reads it back
         * with getParcelable, so Song has to be Parcelable.
         */
        fun newInstance(song: Song): AddToPlaylistDialog =
            AddToPlaylistDialog().apply {
                arguments = bundleOf("EXTRA_SONG" to song)
            }
    }

    /**
     * Koin's sharedViewModel scopes both view models to the host activity, so their LiveData
     * outlives this dialog.
     */
    private val addToPlaylistViewModel: AddToPlaylistViewModel by sharedViewModel()

    private val mainViewModel: MainViewModel by sharedViewModel()

    private var song: Song? = null

    private lateinit var binding: FragmentAddToPlaylistBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the inflated layout draw its own background and
        // shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Constrain the height of this dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddToPlaylistBinding.inflate(inflater, container, false)

        // The order matters because observeViewModels sets song, which loadPlaylists passes on;
        // reversed, song would still be null and the favorites entry would never be offered.
        observeViewModels()
        loadPlaylists()

        return binding.root
    }

    fun observeViewModels() {
        song = arguments?.getParcelable("EXTRA_SONG")

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // and a re-created view receives the last stored value again.
        addToPlaylistViewModel.playlists.observe(viewLifecycleOwner, Observer(::onPlaylistsLoaded))
        mainViewModel.addedToPlaylist.observe(viewLifecycleOwner, Observer(::onAddResult))
    }

    fun loadPlaylists() {
        addToPlaylistViewModel.loadPlaylist(song)
    }

    private fun onPlaylistsLoaded(oneShotHolder: OneShotHolder<List<Playlist>>) {
        val playlists = oneShotHolder.take() ?: return
        // An empty result reveals the empty text, but an adapter with zero rows is still
        // installed.
        if (playlists.isEmpty()) {
            binding.textEmpty.visibility = View.VISIBLE
        }
        // A tap sends the chosen playlist and the song as a one-item list; if song is null, taps
        // do nothing.
        PlaylistAdapter(playlists.filterNotNull()) { playlist ->
            song?.let { mainViewModel.addSongToPlaylist(playlist, listOf(it), true) }
        }.also {
            binding.recyclerContent.adapter = it
        }
    }

    private fun onAddResult(oneShotHolder: OneShotHolder<Playlist?>) {
        val playlist = oneShotHolder.take() ?: return
        // Failure is recognised only by equality with Playlist.errorPlaylist(), so this depends on
        // how Playlist defines equals.
        if (playlist == Playlist.errorPlaylist()) {
            showToast(getString(R.string.message_add_to_playlist_failed))
            // Adding failed: only the dialog closes, the screen under it stays
            dismiss()
        } else {
            showToast(getString(R.string.message_added_to_playlist))
            dismiss()
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

}
