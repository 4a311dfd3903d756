/*
 * Sets the app-wide night mode from the saved theme choice, then starts Koin with the one module
 * that wires storage, repositories and view models. The order matters: the night mode is set
 * before any activity exists, and appModule must be registered before a screen resolves a view
 * model through Koin. Inside the module, one MusicDatabase feeds the three DAO bindings.
 * Repositories receive DAOs, and SongRepository also receives the Context. View models receive
 * repositories, and each get() is resolved by its parameter type.
 */
package com.mi.music.player.mimusic

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.elroren.musicplayer.core.data.local.LocalSongDao
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.local.PlaylistDao
import com.elroren.musicplayer.core.data.local.SongDao
import com.elroren.musicplayer.core.data.local.SqlLocalSongDao
import com.elroren.musicplayer.core.data.local.SqlPlaylistDao
import com.elroren.musicplayer.core.data.local.SqlSongDao
import com.elroren.musicplayer.core.data.repository.AlbumRepository
import com.elroren.musicplayer.core.data.repository.ArtistRepository
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import com.elroren.musicplayer.core.data.repository.GenreRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.SongRepository
import com.mi.music.player.mimusic.addtoplaylist.AddToPlaylistViewModel
import com.mi.music.player.mimusic.list.ListViewModel
import com.mi.music.player.mimusic.theme.ThemePreferences
import com.mi.music.player.mimusic.ui.detail.DetailViewModel
import com.mi.music.player.mimusic.ui.main.MainViewModel
import com.mi.music.player.mimusic.ui.playlist.PlaylistViewModel
import com.mi.music.player.mimusic.ui.search.SearchViewModel
import com.mi.music.player.mimusic.viewmodel.MainPlayerViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Starts the app's parts: the stored theme, and Koin with the repositories and view models that
 * the screens ask for.
 */
class MusicApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Only two outcomes are possible, forced night or forced day, so following the system
        // setting is never chosen here.
        AppCompatDelegate.setDefaultNightMode(
            if (ThemePreferences(this).isDarkMode()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        // Koin can be started only once per process, and Application.onCreate runs once, which
        // keeps that rule.
        startKoin {
            // Supplies the Context that androidContext() returns inside appModule.
            androidContext(this@MusicApplication)
            modules(appModule)
        }
    }
}

val appModule = module {
    // A single is one instance per Koin container, made on first request, so every DAO below
    // shares this database.
    single { MusicDatabase(androidContext()) }
    // Bound to the interface type, so a get() that asks for SongDao receives this Sql
    // implementation; LocalSongDao and PlaylistDao work the same way.
    single<SongDao> { SqlSongDao(get()) }
    single<LocalSongDao> { SqlLocalSongDao(get()) }
    single<PlaylistDao> { SqlPlaylistDao(get()) }
    single { SongRepository(androidContext(), get()) }
    single { AlbumRepository(get()) }
    single { ArtistRepository(get()) }
    single { GenreRepository(get()) }
    // The two get() calls resolve to different DAOs by parameter type; PlaylistRepositoryTest
    // builds it from playlistDao and songDao.
    single { PlaylistRepository(get(), get()) }
    single { HistoryRepository(get()) }
    single { FavoriteRepository(get()) }
    // A viewModel entry gives one instance per ViewModelStore owner, not one for the whole app
    // like a single.
    viewModel { MainViewModel(get(), get(), get()) }
    viewModel { MainPlayerViewModel(get()) }
    viewModel { ListViewModel(get(), get(), get(), get()) }
    viewModel { DetailViewModel() }
    viewModel { AddToPlaylistViewModel(get(), get()) }
    viewModel { PlaylistViewModel(get(), get()) }
    viewModel { SearchViewModel(get()) }
}
