/*
 * A playlist, with its songs, that can travel in a Parcel. writeToParcel writes the id, the name,
 * then the songs, and CREATOR reads them back in that same order. Each song is rebuilt through
 * Song.CREATOR, so a change to either side must be matched on the other.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class Playlist(val id: Long, val name: String, val songs: List<Song> = emptyList()) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeTypedList(songs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = object : Parcelable.Creator<Playlist> {
            override fun createFromParcel(source: Parcel): Playlist =
                Playlist(source.readLong(), source.readString()!!, source.createTypedArrayList(Song.CREATOR)!!)

            override fun newArray(size: Int): Array<Playlist?> = arrayOfNulls(size)
        }

        /** The "no playlist" value; a failed add or create is reported as this. */
        fun empty(): Playlist = Playlist(-1, "")

        /**
         * Equal to empty() (id -1, empty name), as is existedPlaylist.
         */
        fun errorPlaylist(): Playlist = empty()

        fun existedPlaylist(): Playlist = empty()
    }
}
