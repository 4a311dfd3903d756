/*
 * Declares the views of one artist row (cover, a second ImageView, name text and a divider) and
 * the artist variable a subclass binds into them. The short inflate overload passes the default
 * DataBindingComponent to the long one, which inflates R.layout.item_artist. Callers set the data
 * through the abstract setArtist and read it back with getArtist.
 */
package com.mi.music.player.mimusic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Artist;

public abstract class ItemArtistBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected Artist mArtist;
    @NonNull
    public final RoundedCornerImageView cover;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final TextView name;
    @NonNull
    public final View divider;

    /**
     * Views arrive already found in the inflated row and are stored once; _localFieldCount is the
     * subclass's count of observable fields.
     */
    protected ItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedCornerImageView cover
        , ImageView imageView5
        , TextView name
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.imageView5 = imageView5;
        this.name = name;
        this.divider = divider;
    }

    @NonNull
    public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set app-wide, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The return fails with ClassCastException if item_artist yields a different binding type.
        return inflateInternal(inflater, R.layout.item_artist, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the artist field as stored, which is null until an artist is set.
     */
    public Artist getArtist() {
        return mArtist;
    }

    /**
     * Subclasses store the artist here and refresh whichever views depend on it.
     */
    public abstract void setArtist(@Nullable Artist artist);
}
