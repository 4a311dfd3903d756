/*
 * Formats a millisecond duration as h:mm:ss once it reaches an hour, otherwise as m:ss; for
 * example, 3725000 becomes 1:02:05 and 185000 becomes 3:05.
 */
package com.mi.music.player.mimusic.ext

object TimeFormatter {
    @JvmStatic
    fun formatDuration(duration: Long): String {
        val hour = (duration / (3600 * 1000)).toInt()
        val minute = ((duration - hour * 3600L * 1000) / (60 * 1000)).toInt()
        val second = ((duration - hour * 3600L * 1000 - minute * 60L * 1000) / 1000).toInt()
        return if (hour > 0) {
            String.format("%01d:%02d:%02d", hour, minute, second)
        } else {
            String.format("%d:%02d", minute, second)
        }
    }
}
