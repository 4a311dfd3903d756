/*
 * A titled group of songs; the two-argument constructor gives id 0, not the favorites id -123.
 */
package com.mi.music.player.mimusic.ui.detail

import com.elroren.musicplayer.core.data.model.Song

class SongList(
    val id: Long?,
    val title: String,
    var songs: List<Song>
) {
    constructor(title: String, songs: List<Song>) : this(0L, title, songs)
}
