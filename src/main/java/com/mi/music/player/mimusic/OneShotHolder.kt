package com.mi.music.player.mimusic

/**
 * Carries a result to its observers: take() hands the value over once (null afterwards), for a
 * result to act on once; value and peek() read it whenever.
 */
class OneShotHolder<out T>(val value: T) {

    private var taken = false

    fun take(): T? {
        if (taken) return null
        taken = true
        return value
    }

    fun peek(): T = value
}
