/*
 * Search screen. It asks the activity-shared view model to load all songs, and on each emission of
 * the results it builds a new SearchResultAdapter and attaches it to the recycler. Typing does not
 * reload anything: it filters the last emitted results and pushes the matches into the current
 * adapter. Tapping a song plays it alone, while the long-press menu can queue it or hand it to the
 * add-to-playlist dialog.
 */
package com.mi.music.player.mimusic.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistDialog
import com.mi.music.player.mimusic.base.BaseMusicFragment
import com.mi.music.player.mimusic.binding.FragmentSearchBinding
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchFragment : BaseMusicFragment<FragmentSearchBinding>() {
    /**
     * sharedViewModel scopes the model to the hosting activity, so loaded results outlive this
     * fragment's view.
     */
    private val viewModel: SearchViewModel by sharedViewModel()
    /**
     * Kept so filtering and metadata refreshes reach the attached adapter; while it is null, both
     * calls do nothing.
     */
    private var searchAdapter: SearchResultAdapter? = null

    companion object {
        private object PlaySongAction {
            fun playItem(item: SearchItem) {
                // Rows whose data is not a Song are ignored, and a song is opened as a one-item
                // queue starting at index 0.
                val song = item.data as? Song ?: return
                MusicPlayer.openQueue(
                    listOf(song),
                    0,
                    true
                )
            }
        }

        private fun showResults(fragment: SearchFragment, data: List<SearchItem>) {
            // A new adapter for each emission shows the full new result list, even if the search
            // box still holds text.
            val adapter = SearchResultAdapter(data,
                PlaySongAction::playItem
            ) { song ->
                AddToPlaylistDialog.newInstance(
                    song
                ).show(fragment.parentFragmentManager, null)
            }
            fragment.searchAdapter = adapter
            fragment.binding.recyclerContent.adapter = adapter
        }

        private fun onBackClicked(fragment: SearchFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }
    }

    override fun onPlayStateChanged() {

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search
    }

    override fun onMediaStoreChanged() {

    }

    override fun onServiceDisconnected() {

    }

    override fun onQueueChanged() {

    }

    /**
     * Loading starts with view setup, and results arrive later through the LiveData observed in
     * initData.
     */
    override fun initViews() {
        viewModel.loadData()
    }

    override fun onServiceConnected() {

    }

    override fun onMetaChanged() {
        searchAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        setMainLoading(true)
    }

    override fun onShuffleModeChanged() {

    }

    override fun onRepeatModeChanged() {

    }

    override fun initData() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is added again for a new view.
        viewModel.results.observe(viewLifecycleOwner) { data ->
            showResults(
                this,
                data
            )
        }
        binding.imageBack.setOnClickListener {
            onBackClicked(this, it)
        }
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Example: typing "  love " is trimmed to "love" and matches a song titled "Lovely"
            // regardless of case. Clearing the box restores all results, and if nothing was loaded
            // yet the adapter receives an empty list.
            override fun afterTextChanged(editable: Editable?) {
                val filterResult = mutableListOf<SearchItem>()
                val results = viewModel.results.value
                val input = editable.toString().trim()
                if(results != null) {
                    if (input.isEmpty()) {
                        filterResult.addAll(results)
                    } else {
                        results.forEach {
                            val value = it.data
                            // Rows whose data is not a Song, Album or Artist never match, so they
                            // drop out while any filter is active.
                            if(value is Song && value.title.contains(input, true)) {
                                filterResult.add(it)
                            } else if (value is Album && value.title.contains(input, true)) {
                                filterResult.add(it)
                            } else if(value is Artist && value.name.contains(input, true)) {
                                filterResult.add(it)
                            }
                        }
                    }
                }
                searchAdapter?.filterItems(filterResult)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }
}
