/*
 * Declares the views of one album row (cover, song count, title, and a layout named layoutItem)
 * and the album variable a subclass binds into them. The short inflate overload supplies the
 * default DataBindingComponent and forwards to the long one, which inflates R.layout.item_album.
 * Callers set the data through setAlbum, which the subclass implements, and getAlbum returns it.
 */
package com.mi.music.player.mimusic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Album;

public abstract class ItemAlbumBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected Album mAlbum;
    @NonNull
    public final RoundedCornerImageView cover;
    @NonNull
    public final TextView songCount;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout layoutItem;

    /**
     * Views are stored once in this order; _localFieldCount is the subclass's number of observable
     * fields.
     */
    protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedCornerImageView cover
        , TextView songCount
        , TextView title
        , RelativeLayout layoutItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.songCount = songCount;
        this.title = title;
        this.layoutItem = layoutItem;
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set app-wide, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The return fails with ClassCastException if item_album yields a different binding type.
        return inflateInternal(inflater, R.layout.item_album, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the album as last stored, null until one is set.
     */
    public Album getAlbum() {
        return mAlbum;
    }

    /**
     * Implementations store the album and schedule a rebind of the title and count.
     */
    public abstract void setAlbum(@Nullable Album album);
}
