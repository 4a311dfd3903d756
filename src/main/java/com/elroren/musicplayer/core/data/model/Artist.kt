/*
 * Groups songs under one artist id and name. songCount is always songs.size.
 */
package com.elroren.musicplayer.core.data.model

data class Artist(val id: Long, val name: String, val songs: List<Song>) {
    val songCount: Int
        get() = songs.size
}
