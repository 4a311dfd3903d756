/*
 * Holds a genre's id, name and songs, with no count derived from them.
 */
package com.elroren.musicplayer.core.data.model

data class Genre(val id: Long, val name: String, val songs: List<Song>)
