/*
 * Holds the views of the menu screen: a container frame, a menu icon, a state-change icon and five
 * LinearLayout rows. The protected constructor assigns each reference once from views a subclass
 * has located; no variables or inflate helpers are declared here.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMenuBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView imageMenu;
    public final ImageView ivChangeState;
    public final LinearLayout llFavorite;
    public final LinearLayout llPlaylist;
    public final LinearLayout llRecent;
    public final LinearLayout llSearch;
    public final LinearLayout llShuffle;
    /**
     * Arguments follow parameter order; container comes first even though its slot in the
     * implementing class is the last one.
     */
    protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ImageView imageMenu
            , ImageView ivChangeState
            , LinearLayout llFavorite
            , LinearLayout llPlaylist
            , LinearLayout llRecent
            , LinearLayout llSearch
            , LinearLayout llShuffle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageMenu = imageMenu;
        this.ivChangeState = ivChangeState;
        this.llFavorite = llFavorite;
        this.llPlaylist = llPlaylist;
        this.llRecent = llRecent;
        this.llSearch = llSearch;
        this.llShuffle = llShuffle;
    }

}
