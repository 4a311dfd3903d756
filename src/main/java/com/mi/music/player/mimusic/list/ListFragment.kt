/*
 * Shows one library section (playlists, songs, albums, artists or genres) in a single
 * RecyclerView, chosen by the state given to newInstance. initData reads the state, observes every
 * section's LiveData and sets the title. initViews asks the matching view model to load, but only
 * once the required permissions are granted. Each observer ignores data meant for other sections
 * and installs a fresh adapter and layout manager. Clicks open the detail screen, a playlist, the
 * play queue or the add-to-playlist dialog.
 */
package com.mi.music.player.mimusic.list

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.music.player.mimusic.R
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistDialog
import com.mi.music.player.mimusic.binding.PlaylistSectionBinding
import com.mi.music.player.mimusic.ext.navigate
import com.mi.music.player.mimusic.base.BaseMusicFragment
import com.mi.music.player.mimusic.ui.detail.DetailViewModel
import com.mi.music.player.mimusic.ui.detail.SongList
import com.mi.music.player.mimusic.ui.home.HomeFragmentDirections
import com.mi.music.player.mimusic.ui.main.MainActivity
import com.mi.music.player.mimusic.ui.playlist.PlaylistAdapter
import com.mi.music.player.mimusic.ui.playlist.PlaylistViewModel
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class ListFragment : BaseMusicFragment<PlaylistSectionBinding>() {

    /**
     * Koin's sharedViewModel takes these from the activity, so ListFragment instances for
     * different sections observe the same LiveData. This is why each observer checks state first.
     */
    private val listViewModel by sharedViewModel<ListViewModel>()
    private val detailViewModel by sharedViewModel<DetailViewModel>()
    private val playlistViewModel by sharedViewModel<PlaylistViewModel>()

    // 0 = playlists, 1 = songs, 2 = albums, 3 = artists, 4 = genres
    private var state: Int? = 0

    companion object {
        fun newInstance(state: Int): ListFragment {
            return ListFragment().apply { arguments = bundleOf("EXTRA_STATE" to state) }
        }
    }

    /**
     * Sets info on the shared DetailViewModel before navigating, so the songs are in place when
     * the detail destination opens. The id passed is an album title, an artist name or a genre
     * name.
     */
    private fun openDetail(id: String, songs: List<Song>) {
        detailViewModel.info = SongList(id, songs)
        navigate(HomeFragmentDirections.actionHomeFragmentToDetailFragment())
    }

    override fun getLayoutRes(): Int = R.layout.fragment_list

    override fun onMetaChanged() {
        // Only the songs section marks the playing track. The as? cast gives null, so nothing
        // happens, while no SongListAdapter is set.
        when (state) {
            1 -> {
                (binding.recyclerContent.adapter as? SongListAdapter)?.updatePlayingState()
            }
        }
    }

    fun observeData() {
    }

    override fun onServiceConnected() {
    }

    override fun onServiceDisconnected() {
    }

    override fun onQueueChanged() {
    }

    override fun onPlayStateChanged() {
    }

    override fun onRepeatModeChanged() {
    }

    override fun onShuffleModeChanged() {
    }

    override fun initViews() {
        // Without the permissions nothing loads, and the list stays empty until reloadEvent calls
        // this again.
        if (EasyPermissions.hasPermissions(requireActivity(), *MainActivity.requiredPermissions)) {
            when (state) {
                0 -> playlistViewModel.loadPlaylist()
                1 -> listViewModel.loadSongs()
                2 -> listViewModel.loadAlbums()
                3 -> listViewModel.loadArtists()
                4 -> listViewModel.loadGenres()
            }
        }
    }

    override fun initData() {
        // getInt gives 0 (the playlists) when the key is absent and null when there are no
        // arguments, which matches no branch.
        state = arguments?.getInt("EXTRA_STATE")

        // The activity-scoped LiveData delivers its latest value again to each new view, and every
        // emission replaces the whole adapter rather than updating it.
        listViewModel.songs.observe(viewLifecycleOwner, Observer { data ->
            if (state != 1) return@Observer

            val songs = data.peek()
            val adapter = SongListAdapter(object : SongClickListener {
                override fun onSongClick(song: Song) {
                    // indexOf gives the first equal song, so with duplicates playback starts at
                    // the first copy in the captured list.
                    MusicPlayer.openQueue(songs, songs.indexOf(song), true)
                }

                override fun onSongLongClick(song: Song) {
                    AddToPlaylistDialog.newInstance(song).show(parentFragmentManager, null)
                }
            })
            adapter.submitSongs(songs)
            binding.recyclerContent.layoutManager = LinearLayoutManager(context)
            binding.recyclerContent.adapter = adapter
        })
        listViewModel.albums.observe(viewLifecycleOwner, Observer { data ->
            if (state != 2) return@Observer

            val adapter = AlbumAdapter(data.peek()) { album ->
                openDetail(album.title, album.songs)
            }
            binding.recyclerContent.layoutManager = GridLayoutManager(context, 2)
            binding.recyclerContent.adapter = adapter
        })
        listViewModel.artists.observe(viewLifecycleOwner, Observer { data ->
            if (state != 3) return@Observer

            val adapter = ArtistAdapter(data.peek()) { artist ->
                openDetail(artist.name, artist.songs)
            }
            binding.recyclerContent.layoutManager = LinearLayoutManager(context)
            binding.recyclerContent.adapter = adapter
        })
        listViewModel.genres.observe(viewLifecycleOwner, Observer { data ->
            if (state != 4) return@Observer

            // Genres are copied into Artist objects with the same id, name and songs so that
            // ArtistAdapter can show them.
            val adapter = ArtistAdapter(data.peek().map { Artist(it.id, it.name, it.songs) }) { genre ->
                openDetail(genre.name, genre.songs)
            }
            binding.recyclerContent.layoutManager = LinearLayoutManager(context)
            binding.recyclerContent.adapter = adapter
        })
        playlistViewModel.getPlaylistsResult().observe(viewLifecycleOwner, Observer { data ->
            if (state != 0) return@Observer

            // toMutableList gives the adapter its own copy, separate from the list held inside the
            // LiveData.
            val adapter = PlaylistAdapter(data.peek().toMutableList()) { playlist ->
                navigate(HomeFragmentDirections.actionHomeFragmentToPlaylistDetailFragment(playlist))
            }
            binding.recyclerContent.layoutManager = LinearLayoutManager(context)
            binding.recyclerContent.adapter = adapter
        })
        // mainViewModel comes from the base fragment. A true flag reruns initViews, which repeats
        // the permission check and this section's load.
        mainViewModel.reloadEvent.observe(viewLifecycleOwner, Observer { data ->
            if (data.peek()) {
                initViews()
            }
        })

        // States other than 0, 2, 3 and 4 get the unknown title.
        binding.tvTitle.text = when (state) {
            0 -> resources.getString(R.string.playlists_title)
            2 -> resources.getString(R.string.album)
            3 -> resources.getString(R.string.title_artists)
            4 -> resources.getString(R.string.menu_genres)
            else -> resources.getString(R.string.unknown)
        }
    }

}
