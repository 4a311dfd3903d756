/*
 * Callback contract for a tap and a long press on a song.
 */
package com.mi.music.player.mimusic.list

import com.elroren.musicplayer.core.data.model.Song

interface SongClickListener {
    fun onSongClick(song: Song)
    fun onSongLongClick(song: Song)
}
