package com.elroren.musicplayer.core.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.elroren.musicplayer.core.data.model.Song

/** The app's hold on the playback service; without a bound service each call does nothing. */
object MusicPlayer {
    private var service: MusicService? = null
    private var context: Context? = null

    /** Binds the playback service; once connected, keeps it and then tells the given connection. */
    fun bind(context: Context, connection: ServiceConnection) {
        this.context = context.applicationContext
        val intent = Intent(context, MusicService::class.java)
        context.bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                service = (binder as? MusicService.MusicBinder)?.service
                connection.onServiceConnected(name, binder)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                service = null
                connection.onServiceDisconnected(name)
            }
        }, Context.BIND_AUTO_CREATE)
    }

    fun appContext(): Context = checkNotNull(context) { "MusicPlayer.bind was not called" }

    /**
     * Starts the playback service so it outlives the screens. launchIntent is the screen a
     * notification of the service would open; the service shows none.
     */
    fun startService(launchIntent: Intent) {
        val context = appContext()
        context.startService(Intent(context, MusicService::class.java))
    }

    fun openQueue(queue: List<Song>, startPosition: Int, startPlaying: Boolean) {
        service?.openQueue(queue, startPosition, startPlaying)
    }

    fun playAll(songs: List<Song>, shuffle: Boolean) {
        service?.playAll(songs, shuffle)
    }

    fun playAt(position: Int) {
        service?.playAt(position)
    }

    /** Plays this song now, after the current one in the queue. */
    fun play(song: Song) {
        service?.play(song)
    }

    fun playNext(song: Song) {
        service?.playNext(song)
    }

    fun addToQueue(song: Song) {
        service?.addToQueue(song)
    }

    fun resumePlaying() {
        service?.resume()
    }

    fun pauseSong() {
        service?.pause()
    }

    fun playNextSong() {
        service?.next()
    }

    fun playPreviousSong() {
        service?.previous()
    }

    fun isPlaying(): Boolean = service?.isPlaying ?: false

    fun currentSong(): Song = service?.currentSong ?: Song.empty()

    fun currentIndex(): Int = service?.currentIndex ?: -1

    fun setCurrentIndex(index: Int) {
        service?.currentIndex = index
    }

    /** The service's own queue, reordered in place by the playing-queue screen. */
    fun playingQueue(): List<Song> = service?.playingQueue ?: emptyList()

    fun repeatMode(): Int = service?.repeatMode ?: 0

    fun cycleRepeatMode() {
        service?.cycleRepeatMode()
    }

    fun shuffleMode(): Int = service?.shuffleMode ?: 0

    fun toggleShuffleMode() {
        service?.toggleShuffleMode()
    }

    fun audioSessionId(): Int = service?.audioSessionId ?: -1

    fun seek(millis: Int) {
        service?.seek(millis)
    }

    fun songProgressMillis(): Int = service?.progressMillis ?: 0

    fun songDurationMillis(): Int = service?.durationMillis ?: 0
}
