/*
 * Holds the stored fields of one song as a row. It has the same fields as LocalSongInfo.
 */
package com.elroren.musicplayer.core.data.local

/**
 * LocalSongDao reads and writes this type; toSong and toLocalSongRow convert it, mapping path to
 * data.
 */
data class LocalSongRow(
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
