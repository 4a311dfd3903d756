/*
 * Declares the playlist item binding: an image view, a title text and the Playlist being shown.
 * The title is written by the implementing class when setPlaylist is called, and inflate creates
 * an instance from the item_playlist layout.
 */
package com.mi.music.player.mimusic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.elroren.musicplayer.core.data.model.Playlist;

public abstract class ItemPlaylistBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView textTitle;
    /**
     * Null until setPlaylist runs; getPlaylist returns the last value set.
     */
    protected Playlist mPlaylist;

    protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image
            , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.textTitle = textTitle;
    }

    public Playlist getPlaylist() {
        return mPlaylist;
    }

    /**
     * Implementations store the playlist and schedule a rebind.
     */
    public abstract void setPlaylist(Playlist playlist);

    public static ItemPlaylistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlaylistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
    }

}
