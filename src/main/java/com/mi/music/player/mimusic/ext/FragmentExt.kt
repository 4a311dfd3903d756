package com.mi.music.player.mimusic.ext

import android.content.ContentUris
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.mi.music.player.mimusic.R
import com.elroren.musicplayer.core.data.model.Song

/**
 * The retriever reads the file on the calling thread. song.id must be a MediaStore audio id. A
 * null embeddedPicture, or a file that can't be read, leaves the placeholder in place.
 */
fun ImageView.loadSongCover(song: Song) {
    val metadata = MediaMetadataRetriever()
    val targetUri = ContentUris.withAppendedId(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id
    )
    val picture = try {
        metadata.setDataSource(context, targetUri)
        metadata.embeddedPicture
    } catch (e: RuntimeException) {
        null
    } finally {
        metadata.release()
    }
    Glide.with(this)
        .load(picture)
        .placeholder(R.drawable.ic_music_default)
        .into(this)
}

/**
 * Both helpers find the controller through the activity's nav_host_fragment and fail if that view
 * is absent.
 */
fun Fragment.navigateTo(@IdRes id: Int, bundle: Bundle? = null) {
    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        .navigate(id, bundle)
}

fun Fragment.navigate(directions: NavDirections) = Navigation.findNavController(
    requireActivity(), R.id.nav_host_fragment
).navigate(directions)
