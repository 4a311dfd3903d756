package com.mi.music.player.mimusic

import androidx.recyclerview.widget.RecyclerView
import com.mi.music.player.mimusic.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {

    @After
    fun tearDown() = AppHost.reset()

    @Test
    fun launchOpensMainAndSongsAfterGrant() {
        val main = AppHost.launch()
        AppHost.answerPermissions(main)
        val list = main.findViewById<RecyclerView>(R.id.recyclerContent)
        assertEquals(3, list.adapter!!.itemCount)
    }
}
