/*
 * Holds the stored fields of one song; genre and artworkPath may be null, and every other field is
 * required.
 */
package com.elroren.musicplayer.core.data.local

/**
 * SongMappers converts this to and from Song, storing Song.path in data.
 */
data class LocalSongInfo(
    val id: Long,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val dateAdded: Long,
    val data: String,
    val size: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val genre: String?,
    val artworkPath: String?,
    val dateModified: Long
)
