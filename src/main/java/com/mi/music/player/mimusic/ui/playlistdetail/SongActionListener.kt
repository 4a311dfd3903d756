/*
 * Callbacks for a playlist song row: tap to play, or remove.
 */
package com.mi.music.player.mimusic.ui.playlistdetail

import com.elroren.musicplayer.core.data.model.Song

interface SongActionListener {
    fun onSongClick(song: Song)

    fun onSongRemove(song: Song)
}
