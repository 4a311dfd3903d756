/*
 * Receives playback broadcasts and maps each action to the matching ServiceListener method on its
 * BaseMusicActivity, which then fans the event out to the registered listeners.
 */
package com.mi.music.player.mimusic.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.elroren.musicplayer.core.service.MusicService
import java.lang.ref.WeakReference

class PlaybackReceiver<B : ViewDataBinding>(activity: BaseMusicActivity<B>) : BroadcastReceiver() {

    /**
     * Held weakly so the registered receiver does not keep the activity alive; once the activity
     * is collected, broadcasts are dropped.
     */
    private val activityRef: WeakReference<BaseMusicActivity<B>> = WeakReference(activity)

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        val activity = activityRef.get() ?: return
        // An action missing from this list, or a missing action, does nothing.
        when (action) {
            MusicService.META_CHANGED -> {
                activity.onMetaChanged()
            }
            MusicService.PLAY_STATE_CHANGED -> {
                activity.onPlayStateChanged()
            }
            MusicService.SHUFFLE_MODE_CHANGED -> {
                activity.onShuffleModeChanged()
            }
            MusicService.QUEUE_CHANGED -> {
                activity.onQueueChanged()
            }
            "com.elroren.music.mediastorechanged" -> {
                activity.onMediaStoreChanged()
            }
            MusicService.REPEAT_MODE_CHANGED -> {
                activity.onRepeatModeChanged()
            }
        }
    }

}
