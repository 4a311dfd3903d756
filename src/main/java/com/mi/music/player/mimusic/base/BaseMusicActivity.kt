/*
 * Base activity that binds to the playback service on creation and relays service events to
 * registered ServiceListener objects. When the connection comes up it registers a PlaybackReceiver
 * for the service broadcasts, notifies listeners, starts the service and then calls
 * onPlaybackServiceReady. Each broadcast lands in one of the ServiceListener overrides here, which
 * forwards it to every listener in insertion order.
 */
package com.mi.music.player.mimusic.base

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.databinding.ViewDataBinding
import com.mi.music.player.mimusic.ui.main.MainActivity
import com.elroren.musicplayer.core.service.MusicPlayer
import com.elroren.musicplayer.core.service.MusicService
import com.elroren.musicplayer.core.service.ServiceListener

abstract class BaseMusicActivity<B : ViewDataBinding> : BaseBindingActivity<B>(), ServiceListener {

    /**
     * Created on connection; it holds this activity only weakly.
     */
    private var playbackReceiver: PlaybackReceiver<B>? = null
    private val serviceListeners: ArrayList<ServiceListener> = ArrayList()
    /**
     * True while playbackReceiver is registered, so it is never registered twice and never
     * unregistered when not registered, which would throw IllegalArgumentException.
     */
    private var registered: Boolean = false

    /* ServiceListener 模式 */
    override fun onPlayStateChanged() {
        for (serviceListener in serviceListeners) {
            serviceListener.onPlayStateChanged()
        }
    }

    override fun onRepeatModeChanged() {
        for (serviceListener in serviceListeners) {
            serviceListener.onRepeatModeChanged()
        }
    }

    override fun onShuffleModeChanged() {
        for (serviceListener in serviceListeners) {
            serviceListener.onShuffleModeChanged()
        }
    }

    /**
     * Unregisters before notifying listeners, so broadcasts stop reaching them once the service is
     * gone.
     */
    override fun onServiceDisconnected() {
        if (registered) {
            unregisterReceiver(playbackReceiver)
            registered = false
        }
        for (serviceListener in serviceListeners) {
            serviceListener.onServiceDisconnected()
        }
    }

    override fun onMetaChanged() {
        for (serviceListener in serviceListeners) {
            serviceListener.onMetaChanged()
        }
    }

    override fun onServiceConnected() {
        // A reconnect after a disconnect creates and registers a fresh receiver; if one is still
        // registered, only the listeners are notified.
        if (!registered) {
            playbackReceiver = PlaybackReceiver(this)
            val filter = IntentFilter()
            filter.addAction(MusicService.PLAY_STATE_CHANGED)
            filter.addAction(MusicService.SHUFFLE_MODE_CHANGED)
            filter.addAction(MusicService.REPEAT_MODE_CHANGED)
            filter.addAction(MusicService.META_CHANGED)
            filter.addAction(MusicService.QUEUE_CHANGED)
            // This action has no MusicService constant; PlaybackReceiver matches the same literal,
            // so both must change together.
            filter.addAction("com.elroren.music.mediastorechanged")
            registerReceiver(playbackReceiver, filter)
            registered = true
        }
        for (serviceListener in serviceListeners) {
            serviceListener.onServiceConnected()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MusicPlayer.bind(
            this,
            object : ServiceConnection {
                override fun onServiceDisconnected(name: ComponentName?) {
                    this@BaseMusicActivity.onServiceDisconnected()
                }

                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    // Runs first so the receiver is registered and listeners are told before the
                    // service starts and the subclass hook runs.
                    this@BaseMusicActivity.onServiceConnected()
                    MusicPlayer.startService(Intent(MusicPlayer.appContext(), MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    })
                    this@BaseMusicActivity.onPlaybackServiceReady()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A no-op if onServiceDisconnected already unregistered the receiver.
        if (registered) {
            unregisterReceiver(playbackReceiver)
            registered = false
        }
    }

    override fun onQueueChanged() {
        for (serviceListener in serviceListeners) {
            serviceListener.onQueueChanged()
        }
    }

    override fun onMediaStoreChanged() {
        for (serviceListener in serviceListeners) {
            serviceListener.onMediaStoreChanged()
        }
    }

    /**
     * Null is ignored and duplicates are not checked, so a listener added twice gets every event
     * twice.
     */
    fun addServiceListener(serviceListener: ServiceListener?) {
        if (serviceListener != null) {
            serviceListeners.add(serviceListener)
        }
    }

    /**
     * Removes only the first matching entry; null is ignored.
     */
    fun removeServiceListener(serviceListener: ServiceListener?) {
        serviceListener?.run {
            serviceListeners.remove(serviceListener)
        }
    }

    /**
     * 在播放服务连接并启动后调用
     */
    abstract fun onPlaybackServiceReady()
}
