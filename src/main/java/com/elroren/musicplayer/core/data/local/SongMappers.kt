/*
 * Converts between the Song model and the two storage shapes, LocalSongInfo and LocalSongRow,
 * copying fields one to one. Song.path is stored as data and Song.artwork as artworkPath. Song has
 * no dateModified, so callers supply it when storing, and it is dropped when reading back. The
 * Song constructor is called by position, so its parameter order must match the order used here.
 */
package com.elroren.musicplayer.core.data.local

import com.elroren.musicplayer.core.data.model.Song

/**
 * Keeps the order and size of the list, so an empty list gives an empty list.
 */
fun List<LocalSongRow>.toSongs(): List<Song> {
    return map { it.toSong() }
}

/**
 * dateModified comes from the caller because Song does not carry it.
 */
fun Song.toLocalSongInfo(dateModified: Long): LocalSongInfo {
    return LocalSongInfo(
        id = id,
        title = title,
        trackNumber = trackNumber,
        year = year,
        dateAdded = dateAdded,
        data = path,
        size = size,
        albumId = albumId,
        albumName = albumName,
        artistId = artistId,
        artistName = artistName,
        genre = genre,
        artworkPath = artwork,
        dateModified = dateModified
    )
}

fun Song.toLocalSongRow(dateModified: Long): LocalSongRow {
    return LocalSongRow(
        id = id,
        title = title,
        trackNumber = trackNumber,
        year = year,
        dateAdded = dateAdded,
        data = path,
        size = size,
        albumId = albumId,
        albumName = albumName,
        artistId = artistId,
        artistName = artistName,
        genre = genre,
        artworkPath = artwork,
        dateModified = dateModified
    )
}

/**
 * Arguments are positional, so reordering the parameters of Song would silently swap values of the
 * same type, such as id, albumId and artistId.
 */
fun LocalSongInfo.toSong(): Song {
    return Song(
        id,
        title,
        trackNumber,
        year,
        dateAdded,
        data,
        size,
        albumId,
        albumName,
        artistId,
        artistName,
        genre,
        artworkPath
    )
}

/**
 * Uses the same positional mapping as LocalSongInfo.toSong and also discards dateModified.
 */
fun LocalSongRow.toSong(): Song {
    return Song(
        id,
        title,
        trackNumber,
        year,
        dateAdded,
        data,
        size,
        albumId,
        albumName,
        artistId,
        artistName,
        genre,
        artworkPath
    )
}
