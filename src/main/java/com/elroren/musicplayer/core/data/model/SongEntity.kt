/*
 * A song stored in a playlist. from copies a Song's constructor fields and its duration, tagged
 * with a playlist id. toSong rebuilds the Song and sets the duration after construction.
 */
package com.elroren.musicplayer.core.data.model

/** A song stored in a playlist: the playlist's id and the song's fields, enough to rebuild it. */
data class SongEntity(
    val playlistId: Long,
    val id: Long,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val dateAdded: Long,
    val path: String,
    val size: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val genre: String?,
    val artwork: String?,
    val duration: Long
) {
    /**
     * The favourite mark is not stored, so the rebuilt song starts with isFavorite false until a
     * caller sets it.
     */
    fun toSong(): Song = Song(
        id, title, trackNumber, year, dateAdded, path, size, albumId, albumName, artistId, artistName,
        genre, artwork
    ).also { it.duration = duration }

    companion object {
        fun from(song: Song, playlistId: Long): SongEntity = SongEntity(
            playlistId, song.id, song.title, song.trackNumber, song.year, song.dateAdded, song.path,
            song.size, song.albumId, song.albumName, song.artistId, song.artistName, song.genre,
            song.artwork, song.duration
        )
    }
}
