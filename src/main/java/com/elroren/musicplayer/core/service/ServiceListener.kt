package com.elroren.musicplayer.core.service

/** What the playback service's broadcasts and its connection tell a screen. */
interface ServiceListener {
    fun onServiceConnected() {}

    fun onServiceDisconnected() {}

    fun onQueueChanged() {}

    fun onPlayStateChanged() {}

    fun onRepeatModeChanged() {}

    fun onShuffleModeChanged() {}

    fun onMetaChanged() {}

    fun onMediaStoreChanged() {}
}
