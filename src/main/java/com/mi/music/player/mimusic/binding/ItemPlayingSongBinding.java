/*
 * Declares the playing-song item binding: public references to a rounded cover image, two icons
 * and the title, duration and artist texts, plus the Song the row shows. The implementing class
 * decides how setSong updates the texts, and the static inflate methods create an instance from
 * the item_playing_song layout.
 */
package com.mi.music.player.mimusic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Song;

public abstract class ItemPlayingSongBinding extends ViewDataBinding {
    public final RoundedCornerImageView image;
    public final ImageView imagePlaying;
    public final ImageView imageSwipe;
    public final TextView textTitle;
    public final TextView textDuration;
    public final TextView textArtist;
    /**
     * Null until setSong is called; getSong returns whatever was last set, including null.
     */
    protected Song mSong;

    protected ItemPlayingSongBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedCornerImageView image
            , ImageView imagePlaying
            , ImageView imageSwipe
            , TextView textTitle
            , TextView textDuration
            , TextView textArtist
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imagePlaying = imagePlaying;
        this.imageSwipe = imageSwipe;
        this.textTitle = textTitle;
        this.textDuration = textDuration;
        this.textArtist = textArtist;
    }

    public Song getSong() {
        return mSong;
    }

    /**
     * Implementations store the song and schedule a rebind.
     */
    public abstract void setSong(Song song);

    public static ItemPlayingSongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result to this type, so the layout must map to a subclass of it.
     */
    @Deprecated
    public static ItemPlayingSongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_playing_song, root, attachToRoot, component);
    }

}
