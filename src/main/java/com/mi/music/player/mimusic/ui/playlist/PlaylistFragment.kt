/*
 * Lists playlists, opens a playlist's detail screen on tap, and creates new playlists through a
 * name dialog. Its PlaylistViewModel is fetched lazily from Koin and scoped to the hosting
 * activity. initViews asks it to load only when permissions are granted, and mainViewModel's
 * reload event retries that. Each loaded list replaces the adapter. A created playlist is appended
 * to the current adapter, or a toast is shown if it equals Playlist.existedPlaylist().
 */
package com.mi.music.player.mimusic.ui.playlist

import android.app.AlertDialog
import android.os.Bundle
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.mi.music.player.mimusic.OneShotHolder
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.base.BaseBindingFragment
import com.mi.music.player.mimusic.binding.PlaylistPickerBinding
import com.mi.music.player.mimusic.ext.navigate
import com.mi.music.player.mimusic.ui.main.MainActivity
import com.elroren.musicplayer.core.data.model.Playlist
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pub.devrel.easypermissions.EasyPermissions

class PlaylistFragment : BaseBindingFragment<PlaylistPickerBinding>() {

    companion object {
        /**
         * Gives the activity as both the ViewModel store owner and the saved-state owner, so the
         * ViewModel is kept for the activity rather than for this fragment.
         */
        private class ScopeProvider(
            private val fragment: Fragment
        ) : () -> ViewModelOwner {
            override fun invoke(): ViewModelOwner {
                // requireActivity throws when the fragment is not attached, so the lazy ViewModel
                // must first be read after attach.
                return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
            }
        }

        private class ViewModelInitializer(
            private val fragment: Fragment,
            private val qualifier: Qualifier? = null,
            private val state: (() -> Bundle)? = null,
            private val owner: (() -> ViewModelOwner)? = null,
            private val parameters: (() -> ParametersHolder)? = null
        ) : () -> ViewModel {
            override fun invoke(): ViewModel {
                // A null state falls back to Koin's emptyState() and a null owner to
                // ScopeProvider. The qualifier and parameters pass through as given.
                return fragment.getSharedStateViewModel<PlaylistViewModel>(
                    qualifier,
                    state ?: emptyState(),
                    owner ?: ScopeProvider(fragment),
                    parameters
                )
            }
        }
}

    private class PlaylistNameWatcher(
        private val dialog: AlertDialog,
        private val fragment: PlaylistFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Disables and dims the create button while the trimmed name is blank, and enables it
         * otherwise. A null Editable leaves the button unchanged.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.trim().isEmpty()) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.dark_color))
                } else {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = true
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.text_color))
                }
            }
        }
    }

    /**
     * The lazy has no locking, and the first read builds the ViewModel through
     * ViewModelInitializer.
     */
    private val playlistViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, null, null, ScopeProvider(this), null)
    )
    private val playlistViewModel: PlaylistViewModel
        get() = playlistViewModelLazy.value as PlaylistViewModel

    private var selectedIndex = -1
    private var adapter: PlaylistAdapter? = null

    override fun getLayoutRes() = R.layout.fragment_playlist

    override fun initViews() {
        val activity = requireActivity()
        val perms = MainActivity.requiredPermissions
        // Playlists load only when this check on MainActivity.requiredPermissions passes;
        // otherwise the list stays empty until a reload event calls initViews again.
        if (EasyPermissions.hasPermissions(activity, *perms)) {
            playlistViewModel.loadPlaylist()
        }
    }

    private fun onLoadingChanged(loading: OneShotHolder<Boolean>) {
        // Only a true value reruns initViews, which repeats the permission check before loading.
        if (loading.peek()) {
            initViews()
        }
    }

    override fun initData() {
        // Both observers follow the view lifecycle. A created playlist can be added only once the
        // list observer has set an adapter.
        playlistViewModel.getPlaylistsResult().observe(viewLifecycleOwner) { onPlaylistsChanged(it) }
        playlistViewModel.getPlaylistResult().observe(viewLifecycleOwner) { onPlaylistCreated(it) }

        binding.backButton.setOnClickListener(::onBackClicked)
        binding.createButton.setOnClickListener(::onCreateClicked)
		mainViewModel.reloadEvent.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
    }

    private fun onPlaylistsChanged(playlistsHolder: OneShotHolder<List<Playlist>>) {
        // Every list result builds a new adapter over a mutable copy. selectedIndex is searched in
        // the holder's list, so a playlist appended after loading gives -1.
        adapter = PlaylistAdapter(playlistsHolder.peek().toMutableList()) { playlist ->
            selectedIndex = playlistsHolder.peek().indexOf(playlist)
            navigateToDetail(playlist)
        }
        binding.playlistRecycler.adapter = adapter
    }

    private fun onPlaylistCreated(playlistHolder: OneShotHolder<Playlist>) {
        // Nothing happens when take() gives null or when no PlaylistAdapter is attached yet.
        val maybePlaylist = playlistHolder.take()
        if (maybePlaylist != null && binding.playlistRecycler.adapter is PlaylistAdapter) {
            if (maybePlaylist != Playlist.existedPlaylist()) (binding.playlistRecycler.adapter as PlaylistAdapter).addPlaylist(maybePlaylist)
            else Toast.makeText(activity, R.string.message_playlist_existed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onCreateClicked(view: View) {
        showCreateDialog()
    }

    private fun showCreateDialog() {
        val editText = EditText(activity)
        editText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        val margin = resources.getDimensionPixelSize(R.dimen._16sdp)
        // The dialog cannot be cancelled, so it closes only through its two buttons.
        val dialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.message_input_title)
            .setPositiveButton(R.string.text_create_playlist) { _, _ -> onCreateConfirmed(editText) }
            .setNegativeButton(R.string.text_cancel) { d, _ -> onCreateCancelled(d) }
            .create()

        // The buttons exist only once the dialog is shown, so create is disabled here until the
        // watcher sees a name that is not blank.
        dialog.setOnShowListener {
            updateDialogButtons(dialog, it)
        }

        dialog.setView(editText, margin, margin, margin, margin)

        editText.addTextChangedListener(PlaylistNameWatcher(dialog, this@PlaylistFragment))

        dialog.show()
    }

    /**
     * The name is trimmed, so surrounding spaces never reach createPlaylist.
     */
    private fun onCreateConfirmed(editText: EditText) =
        playlistViewModel.createPlaylist(editText.text.toString().trim())

    private fun onCreateCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun updateDialogButtons(dialog: AlertDialog, it: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            isEnabled = false
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_off))
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).apply {
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color))
        }
    }

    //region playlist detail

    private fun navigateToDetail(playlist: Playlist) {
        val action = PlaylistFragmentDirections.actionPlaylistFragmentToPlaylistDetailFragment(playlist)
        navigate(action)
    }

    //endregion
}
