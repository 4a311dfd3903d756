package com.elroren.musicplayer.core.data.model

/** A stored playlist row; id 0 lets the database pick the id. */
data class PlaylistEntity(val id: Long = 0, val name: String)
