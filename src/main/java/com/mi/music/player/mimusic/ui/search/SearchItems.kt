/*
 * Wraps a song as a type-1 row, which the adapter treats as a clickable result.
 */
package com.mi.music.player.mimusic.ui.search

import com.elroren.musicplayer.core.data.model.Song

fun Song.toSearchItem(): SearchItem {
    return SearchItem(
        1,
        this
    )
}
