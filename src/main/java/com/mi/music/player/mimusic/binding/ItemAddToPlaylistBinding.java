/*
 * Declares the views of one playlist row (icon, song-count text, name) and the playlist variable
 * that a subclass binds into them. The short inflate overload passes the default
 * DataBindingComponent to the long one, which inflates R.layout.item_add_to_playlist. Callers set
 * the row's data with setPlaylist, which the subclass implements, and read it back with
 * getPlaylist.
 */
package com.mi.music.player.mimusic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.elroren.musicplayer.core.data.model.Playlist;

public abstract class ItemAddToPlaylistBinding extends ViewDataBinding {

    // variables
    protected Playlist mPlaylist;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView songCount;
    @NonNull
    public final android.widget.TextView name;

    /**
     * Views arrive already found in the inflated row; the order is icon, songCount, name.
     */
    protected ItemAddToPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView songCount
        , android.widget.TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.songCount = songCount;
        this.name = name;
    }

    @NonNull
    public static ItemAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding for item_add_to_playlist, and the cast to this type fails with
        // ClassCastException if that layout maps to another binding class.
        return inflateInternal(inflater, R.layout.item_add_to_playlist, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the field as last stored, which is null until a playlist is set.
     */
    public Playlist getPlaylist() {
        return mPlaylist;
    }

    public abstract void setPlaylist(@Nullable Playlist playList);
}
