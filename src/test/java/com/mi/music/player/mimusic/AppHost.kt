package com.mi.music.player.mimusic

import android.content.pm.PackageManager
import android.os.Looper
import ads.mediation.AdManager
import com.elroren.musicplayer.core.TestMedia
import com.mi.music.player.mimusic.ui.main.MainActivity
import com.mi.music.player.mimusic.ui.splash.SplashActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Does the host's part, as Android does on a device, for the start and the job tests: the device's
 * media (the MediaStore stand-in on a folder), the playback service to bind, the launch of the
 * launcher activity and of the activity it starts, and the user's answer to a permission request.
 */
object AppHost {

    /** Launches SplashActivity and then the activity it starts; returns that main screen. */
    fun launch(dir: File = TestMedia.MUSIC_DIR): MainActivity {
        TestMedia.install(dir)
        TestMedia.createService()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        val started = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        settle()
        return main
    }

    /** The user answers the last permission request: all granted, or all denied. */
    fun answerPermissions(activity: MainActivity, granted: Boolean = true) {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        settle()
    }

    /** Runs the main looper while the app's background work (IO coroutines, list diffs) finishes. */
    fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Ends what outlives an app run in this process: Koin's context and the ad manager. */
    fun reset() {
        stopKoin()
        AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
