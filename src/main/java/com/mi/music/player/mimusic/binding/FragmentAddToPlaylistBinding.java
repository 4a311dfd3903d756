/*
 * Declares the views of the add-to-playlist layout, a RecyclerView and an empty-state text, and
 * the static methods that inflate it. The short inflate overload supplies the default
 * DataBindingComponent and forwards to the long one, which inflates
 * R.layout.fragment_add_to_playlist. Subclasses pass the found views through the protected
 * constructor.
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

public abstract class FragmentAddToPlaylistBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContent;
    @NonNull
    public final android.widget.TextView textEmpty;

    /**
     * The views are assigned once; _localFieldCount is the number of observable fields the
     * subclass tracks.
     */
    protected FragmentAddToPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerContent
        , android.widget.TextView textEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerContent = recyclerContent;
        this.textEmpty = textEmpty;
    }

    @NonNull
    public static FragmentAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set app-wide, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The return fails with ClassCastException if this layout yields a different binding type.
        return inflateInternal(inflater, R.layout.fragment_add_to_playlist, root, attachToRoot, bindingComponent);
    }
}
