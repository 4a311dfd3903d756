/*
 * Holds the song list row views (cover image, root RelativeLayout, artist and title texts) and a
 * protected Song field; the constructor assigns each view reference once.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Song;

public abstract class ItemSongBinding extends ViewDataBinding {
    public final RoundedCornerImageView image;
    public final RelativeLayout layoutRoot;
    public final TextView textArtist;
    public final TextView textTitle;
    protected Song mSong;

    /**
     * Parameters run title, artist, layoutRoot, not field order, so callers must pass them in this
     * sequence.
     */
    protected ItemSongBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedCornerImageView image
            , TextView textTitle
            , TextView textArtist
            , RelativeLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.layoutRoot = layoutRoot;
        this.textTitle = textTitle;
        this.textArtist = textArtist;
    }

}
