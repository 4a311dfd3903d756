package com.elroren.musicplayer.core

import android.content.ComponentName
import android.content.Intent
import android.provider.MediaStore
import com.elroren.musicplayer.core.service.MusicService
import mediastore.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The device's media for tests and the app's start: the MediaStore stand-in on a folder of audio
 * files, Robolectric's player told of each song it serves, and the playback service for binding.
 */
object TestMedia {
    /** Three sample songs: two of "First Steps" by Ada Lane, one of "Open Roads" by Ben Cole. */
    val MUSIC_DIR: File = File("src/test/resources/music").absoluteFile

    /** Serves the audio files of dir as the MediaStore and lets MediaPlayer play each of them. */
    fun install(dir: File = MUSIC_DIR) {
        System.setProperty(MediaStoreProvider.DIR_PROPERTY, dir.path)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val columns = arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION)
        resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)!!.use {
            while (it.moveToNext()) {
                ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource(it.getString(0)), ShadowMediaPlayer.MediaInfo(it.getInt(1), 0)
                )
            }
        }
    }

    /** Creates the playback service and hands its binder to the next bindService, as Android does. */
    fun createService(): MusicService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent())
        )
        return service
    }
}
