package com.mi.music.player.mimusic.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

class PlaybackReceiver<B : ViewDataBinding>(fragment: BaseMusicActivity<B>) : BroadcastReceiver() {

    /**
     * Held weakly so the registered receiver does not keep the activity alive; broadcasts after it
     * is collected are dropped.
     */
    private val activityRef: WeakReference<BaseMusicActivity<B>> = WeakReference(fragment)

    override fun onReceive(context: Context, intent: Intent) {
        // Intents with no action, and actions not listed below, are ignored.
        val action = intent.action ?: return
        val activity = activityRef.get() ?: return
        when (action) {
            "com.elroren.music.metachanged" -> {
                activity.onMetaChanged()
            }
            "com.elroren.music.playstatechanged" -> {
                activity.onPlayStateChanged()
            }
            "com.elroren.music.shufflemodechanged" -> {
                activity.onShuffleModeChanged()
            }
            "com.elroren.music.queuechanged" -> {
                activity.onQueueChanged()
            }
            "com.elroren.music.mediastorechanged" -> {
                activity.onMediaStoreChanged()
            }
            "com.elroren.music.repeatmodechanged" -> {
                activity.onRepeatModeChanged()
            }
        }
    }

}
