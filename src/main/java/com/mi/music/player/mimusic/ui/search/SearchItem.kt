/*
 * A search row: an int type that the adapter reads, paired with its payload.
 */
package com.mi.music.player.mimusic.ui.search

class SearchItem(val type: Int, val data: Any) {

}
