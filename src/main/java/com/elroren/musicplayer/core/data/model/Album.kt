/*
 * Groups songs under one album id and title. songCount is always songs.size.
 */
package com.elroren.musicplayer.core.data.model

data class Album(val id: Long, val title: String, val songs: List<Song>) {
    val songCount: Int
        get() = songs.size
}
