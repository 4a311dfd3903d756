package com.elroren.musicplayer.core.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import com.elroren.musicplayer.core.data.model.Song
import java.io.IOException
import kotlin.random.Random

/**
 * Plays a queue of songs with MediaPlayer. Repeat mode 0 stops after the last song, 1 wraps to
 * the first, 2 plays the same song again. Shuffle mode 1 shuffles the queue with the playing
 * song first; back to 0, the queue takes its order from before the shuffle again (songs added
 * meanwhile at its end). Each change is broadcast as one of the actions below.
 */
class MusicService : Service(), MediaPlayer.OnCompletionListener {

    inner class MusicBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }

    private val binder = MusicBinder()
    private lateinit var player: MediaPlayer

    /** Whether the player holds the current song. */
    private var prepared = false

    /** The queue in play order. The playing-queue screen reorders it in place. */
    val playingQueue = ArrayList<Song>()

    /** The queue's order from before the shuffle, while shuffle mode is 1. */
    private val unshuffledQueue = ArrayList<Song>()

    /** -1 while the queue is empty. */
    var currentIndex = -1

    var repeatMode = 0
        private set

    var shuffleMode = 0
        private set

    val currentSong: Song
        get() = playingQueue.getOrNull(currentIndex) ?: Song.empty()

    val isPlaying: Boolean
        get() = prepared && player.isPlaying

    val audioSessionId: Int
        get() = player.audioSessionId

    val progressMillis: Int
        get() = if (prepared) player.currentPosition else 0

    val durationMillis: Int
        get() = if (prepared) player.duration else 0

    override fun onCreate() {
        super.onCreate()
        player = MediaPlayer()
        player.setOnCompletionListener(this)
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    fun openQueue(queue: List<Song>, startPosition: Int, startPlaying: Boolean) {
        playingQueue.clear()
        playingQueue.addAll(queue)
        currentIndex = if (queue.isEmpty()) -1 else startPosition
        if (shuffleMode == 1) shuffle()
        send(QUEUE_CHANGED)
        load(startPlaying)
    }

    fun playAll(songs: List<Song>, shuffle: Boolean) {
        val mode = if (shuffle) 1 else 0
        if (shuffleMode != mode) {
            shuffleMode = mode
            send(SHUFFLE_MODE_CHANGED)
        }
        openQueue(songs, if (shuffle && songs.isNotEmpty()) Random.nextInt(songs.size) else 0, true)
    }

    fun playAt(position: Int) {
        currentIndex = position
        load(true)
    }

    /** Puts the song after the current one and plays it. */
    fun play(song: Song) {
        insertNext(song)
        currentIndex++
        send(QUEUE_CHANGED)
        load(true)
    }

    fun playNext(song: Song) {
        insertNext(song)
        send(QUEUE_CHANGED)
    }

    fun addToQueue(song: Song) {
        playingQueue.add(song)
        if (shuffleMode == 1) unshuffledQueue.add(song)
        send(QUEUE_CHANGED)
    }

    /** Plays the current song on from where it is; one that isn't loaded yet is loaded first. */
    fun resume() {
        if (prepared) {
            player.start()
            send(PLAY_STATE_CHANGED)
        } else if (playingQueue.isNotEmpty()) {
            currentIndex = currentIndex.coerceIn(0, playingQueue.lastIndex)
            load(true)
        }
    }

    fun pause() {
        if (isPlaying) {
            player.pause()
            send(PLAY_STATE_CHANGED)
        }
    }

    /** The next song, after the last the first, whatever the repeat mode. */
    fun next() {
        if (playingQueue.isEmpty()) return
        currentIndex = (currentIndex + 1) % playingQueue.size
        load(true)
    }

    /** The previous song, before the first the last. */
    fun previous() {
        if (playingQueue.isEmpty()) return
        currentIndex = (currentIndex - 1 + playingQueue.size) % playingQueue.size
        load(true)
    }

    fun seek(millis: Int) {
        if (prepared) player.seekTo(millis)
    }

    fun cycleRepeatMode() {
        repeatMode = (repeatMode + 1) % 3
        send(REPEAT_MODE_CHANGED)
    }

    fun toggleShuffleMode() {
        if (shuffleMode == 0) {
            shuffleMode = 1
            shuffle()
        } else {
            shuffleMode = 0
            val current = playingQueue.getOrNull(currentIndex)
            playingQueue.clear()
            playingQueue.addAll(unshuffledQueue)
            if (current != null) currentIndex = playingQueue.indexOfFirst { it === current }
        }
        send(SHUFFLE_MODE_CHANGED)
        send(QUEUE_CHANGED)
    }

    override fun onCompletion(mp: MediaPlayer) {
        when {
            repeatMode == 2 -> load(true)
            currentIndex < playingQueue.lastIndex -> {
                currentIndex++
                load(true)
            }
            repeatMode == 1 -> {
                currentIndex = 0
                load(true)
            }
            else -> send(PLAY_STATE_CHANGED)
        }
    }

    /** Keeps the order for the way back, then shuffles with the current song first. */
    private fun shuffle() {
        unshuffledQueue.clear()
        unshuffledQueue.addAll(playingQueue)
        val current = playingQueue.getOrNull(currentIndex)
        playingQueue.shuffle()
        if (current != null) {
            playingQueue.removeAt(playingQueue.indexOfFirst { it === current })
            playingQueue.add(0, current)
            currentIndex = 0
        }
    }

    private fun insertNext(song: Song) {
        playingQueue.add(currentIndex + 1, song)
        if (shuffleMode == 1) unshuffledQueue.add(song)
    }

    /** Loads the current song, if any, and starts it when asked; an unreadable one stays stopped. */
    private fun load(start: Boolean) {
        player.reset()
        prepared = false
        val song = playingQueue.getOrNull(currentIndex)
        if (song != null) {
            try {
                player.setDataSource(song.path)
                player.prepare()
                prepared = true
                if (start) player.start()
            } catch (e: IOException) {
                player.reset()
            }
        }
        send(META_CHANGED)
        send(PLAY_STATE_CHANGED)
    }

    private fun send(action: String) {
        sendBroadcast(Intent(action))
    }

    companion object {
        const val META_CHANGED = "com.elroren.music.metachanged"
        const val PLAY_STATE_CHANGED = "com.elroren.music.playstatechanged"
        const val SHUFFLE_MODE_CHANGED = "com.elroren.music.shufflemodechanged"
        const val QUEUE_CHANGED = "com.elroren.music.queuechanged"
        const val REPEAT_MODE_CHANGED = "com.elroren.music.repeatmodechanged"
    }
}
