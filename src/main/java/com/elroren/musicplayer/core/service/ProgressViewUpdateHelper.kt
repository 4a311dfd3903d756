package com.elroren.musicplayer.core.service

import android.os.Handler
import android.os.Looper

/**
 * While started, tells the callback the playing song's progress and duration every interval, on
 * the main looper: intervalPlaying while playing, intervalPaused otherwise (the playing interval
 * when intervalPaused <= 0).
 */
class ProgressViewUpdateHelper(
    private val callback: Callback,
    private val intervalPlaying: Int,
    private val intervalPaused: Int
) {
    private val handler = Handler(Looper.getMainLooper())

    private val update = object : Runnable {
        override fun run() {
            callback.onProgressUpdate(MusicPlayer.songProgressMillis(), MusicPlayer.songDurationMillis())
            val interval = if (MusicPlayer.isPlaying() || intervalPaused <= 0) intervalPlaying else intervalPaused
            handler.postDelayed(this, interval.toLong())
        }
    }

    fun start() {
        handler.removeCallbacks(update)
        handler.post(update)
    }

    fun stop() {
        handler.removeCallbacks(update)
    }

    interface Callback {
        fun onProgressUpdate(progress: Int, total: Int)
    }
}
