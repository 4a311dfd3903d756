/*
 * Holds the title row and the RecyclerView of a content-list layout for a binding subclass to fill
 * in, and declares no inflate helpers of its own.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContent;

    /**
     * The two views are stored once and stay fixed for the binding's life.
     */
    protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutTitle
        , androidx.recyclerview.widget.RecyclerView recyclerContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.recyclerContent = recyclerContent;
    }

}
