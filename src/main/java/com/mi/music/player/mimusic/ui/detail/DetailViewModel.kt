/*
 * Holds the SongList that DetailFragment displays; it stays null until a caller sets it.
 */
package com.mi.music.player.mimusic.ui.detail

import androidx.lifecycle.ViewModel

class DetailViewModel : ViewModel() {

    var info: SongList? = null
}
