/*
 * Exposes typed references to the playlist detail screen's views: back button, header, title,
 * content list, and an empty-state block with its text. No data variable is declared, and the
 * constructor only stores the views passed by its subclass, so callers set content and visibility
 * directly through these fields.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaylistDetailBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final LinearLayout emptyStateLayout;

  public final RelativeLayout headerLayout;

  public final RecyclerView contentRecycler;

  public final TextView emptyText;

  public final TextView titleText;

  protected PlaylistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout emptyStateLayout, RelativeLayout headerLayout,
      RecyclerView contentRecycler, TextView emptyText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptyStateLayout = emptyStateLayout;
    this.headerLayout = headerLayout;
    this.contentRecycler = contentRecycler;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }
}
