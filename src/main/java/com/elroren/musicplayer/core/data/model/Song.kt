/*
 * A MediaStore song whose duration and favourite mark are mutable properties outside the
 * data-class constructor. writeToParcel writes the thirteen constructor fields, then the duration,
 * then the favourite mark as an int. CREATOR reads them back in the same order, so the two sides
 * must change together.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A song of the device's MediaStore. duration and isFavorite live outside the constructor, so two
 * songs with the same fields are equal whatever their favourite mark.
 */
data class Song(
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
    val artwork: String?
) : Parcelable {
    /**
     * Because this is outside the constructor, copy() resets it to 0, and equals and hashCode
     * ignore it.
     */
    var duration: Long = 0
    var isFavorite: Boolean = false

    /** The second line of a song row: the artist and the album. */
    val artist: String
        get() = listOf(artistName, albumName).filter { it.isNotEmpty() }.joinToString(" - ")

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeInt(trackNumber)
        dest.writeInt(year)
        dest.writeLong(dateAdded)
        dest.writeString(path)
        dest.writeLong(size)
        dest.writeLong(albumId)
        dest.writeString(albumName)
        dest.writeLong(artistId)
        dest.writeString(artistName)
        dest.writeString(genre)
        dest.writeString(artwork)
        dest.writeLong(duration)
        // The mark is written as 1 for true and 0 for false, and read back by comparing the int
        // with 1.
        dest.writeInt(if (isFavorite) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = object : Parcelable.Creator<Song> {
            // title, path, albumName and artistName are read with !!, so a null in any of them
            // throws NullPointerException. genre and artwork may be null.
            override fun createFromParcel(source: Parcel): Song = Song(
                source.readLong(),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString(),
                source.readString()
            ).apply {
                // This must come after the constructor fields, matching the order writeToParcel
                // uses.
                duration = source.readLong()
                isFavorite = source.readInt() == 1
            }

            override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
        }

        /** The "no song" value. */
        fun empty(): Song = Song(-1, "", 0, 0, 0, "", 0, -1, "", -1, "", null, null)

        /**
         * Same value as empty(): id, albumId and artistId are -1 and the strings are empty.
         */
        fun emptySong(): Song = empty()
    }
}
