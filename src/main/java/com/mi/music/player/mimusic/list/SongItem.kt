/*
 * Pairs a song with whether it was the current track when built.
 */
package com.mi.music.player.mimusic.list

import com.elroren.musicplayer.core.data.model.Song

data class SongItem(
    val song: Song,
    val isPlaying: Boolean
)
