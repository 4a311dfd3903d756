package com.elroren.musicplayer.core.service

/** A ServiceListener told of the player's events under their own names. */
interface MusicServiceEventListener : ServiceListener {
    fun onSongChanged()

    fun onMetadataChanged()

    fun updatePlayState()

    fun onPlayerReset()

    fun onPlayerPaused()

    fun onPlayerPrepared()

    fun onPlayerStopped()

    fun onPlayerCompleted()

    override fun onMetaChanged() = onSongChanged()

    override fun onPlayStateChanged() = updatePlayState()

    override fun onQueueChanged() = onMetadataChanged()
}
