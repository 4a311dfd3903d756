/*
 * Holds the views of a playlist section: a title row, its title text and a RecyclerView for the
 * section's content, each assigned once by the protected constructor.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaylistSectionBinding extends ViewDataBinding {
    public final LinearLayout llTitle;
    public final RecyclerView recyclerContent;
    public final TextView tvTitle;
    /**
     * recyclerContent comes before tvTitle in the parameters, so callers must keep that order.
     */
    protected PlaylistSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llTitle
            , RecyclerView recyclerContent
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.recyclerContent = recyclerContent;
        this.tvTitle = tvTitle;
    }

}
