/*
 * Keeps the dark mode flag in a private SharedPreferences file; isDarkMode returns true until
 * setDarkMode(false) is saved.
 */
package com.mi.music.player.mimusic.theme

import android.content.Context

class ThemePreferences(private val context: Context) {

    companion object {
        private const val PREFS_THEME = "PREFS_APP_IMUSIC"
        private const val EXTRA_DARK_MODE = "EXTRA_DARK_MODE"
    }

    fun isDarkMode(): Boolean {
        return context.getSharedPreferences(PREFS_THEME, Context.MODE_PRIVATE).getBoolean(EXTRA_DARK_MODE, true)
    }

    fun setDarkMode(isDarkMode: Boolean) {
        // apply() writes to disk in the background but updates memory at once, so the next
        // isDarkMode call sees the new value.
        context.getSharedPreferences(PREFS_THEME, Context.MODE_PRIVATE).edit()
                .putBoolean(EXTRA_DARK_MODE, isDarkMode).apply()
    }
}
