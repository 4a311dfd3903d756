/*
 * Holds the back button, action bar layout, RecyclerView and title text of a list screen for a
 * binding subclass to fill in. It declares no inflate helpers of its own, and each view field is
 * set once in the constructor.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonBack;
    @NonNull
    public final android.widget.RelativeLayout layoutAction;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContent;
    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * The parameter order here fixes the order in which subclasses must pass the four views.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonBack
        , android.widget.RelativeLayout layoutAction
        , androidx.recyclerview.widget.RecyclerView recyclerContent
        , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.layoutAction = layoutAction;
        this.recyclerContent = recyclerContent;
        this.textTitle = textTitle;
    }

}
