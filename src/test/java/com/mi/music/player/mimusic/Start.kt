package com.mi.music.player.mimusic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elroren.musicplayer.core.TestMedia
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start where Robolectric is the Android host (README's start command; not in the test
 * run): launches SplashActivity with the MediaStore stand-in on the folder that -Dmusic.dir names,
 * grants the permissions as the user would, lets the home screen settle, prints what it shows and
 * saves a picture of it as target/screen.png where Robolectric's native graphics runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val main = AppHost.launch(File(System.getProperty("music.dir") ?: TestMedia.MUSIC_DIR.path).absoluteFile)
        AppHost.answerPermissions(main)
        val screen = main.window.decorView
        println("The screen shows:")
        texts(screen).forEach { println("  $it") }
        try {
            val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(picture))
            File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/screen.png")
        } catch (e: Throwable) {
            println("No picture of the screen here: $e")
        }
        AppHost.reset()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
