/*
 * Declares the typed view fields of the add-songs-to-playlist layout: a list plus an action row
 * with cancel and done texts. It also declares the static entry points that inflate that layout.
 * The short inflate overload fills in the default DataBindingComponent and delegates to the long
 * one, which inflates R.layout.fragment_add_songs_to_playlist. A concrete subclass supplies the
 * view references through the protected constructor.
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

public abstract class AddSongsToPlaylistBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout linearAction;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContent;
    @NonNull
    public final android.widget.TextView textCancel;
    @NonNull
    public final android.widget.TextView textDone;

    /**
     * Subclasses pass views already found in the inflated tree; _localFieldCount is how many
     * observable fields the subclass tracks, and the fields here are set once and never
     * reassigned.
     */
    protected AddSongsToPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearAction
        , androidx.recyclerview.widget.RecyclerView recyclerContent
        , android.widget.TextView textCancel
        , android.widget.TextView textDone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearAction = linearAction;
        this.recyclerContent = recyclerContent;
        this.textCancel = textCancel;
        this.textDone = textDone;
    }

    @NonNull
    public static AddSongsToPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set app-wide, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddSongsToPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The return holds only while this layout resource produces this binding type. Otherwise it
        // throws ClassCastException.
        return inflateInternal(inflater, R.layout.fragment_add_songs_to_playlist, root, attachToRoot, bindingComponent);
    }
}
