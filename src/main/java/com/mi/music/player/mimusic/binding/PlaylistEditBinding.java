/*
 * Holds typed references to the playlist edit screen's views: the header with back and delete
 * buttons, the playlist image, the title and description texts, an action layout, the content list
 * with its empty text, and an add-music container. The constructor stores the views handed over by
 * its subclass and nothing else. No data variable is declared, so callers set all content through
 * these public fields.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaylistEditBinding extends ViewDataBinding {
  public final ImageView playlistImage;

  public final ImageView backButton;

  public final ImageView deleteButton;

  public final ConstraintLayout actionLayout;

  public final RelativeLayout headerLayout;

  public final RecyclerView contentRecycler;

  public final LinearLayout addMusicLayout;

  public final TextView descText;

  public final TextView emptyText;

  public final TextView titleText;

  protected PlaylistEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playlistImage, ImageView backButton, ImageView deleteButton,
      ConstraintLayout actionLayout, RelativeLayout headerLayout, RecyclerView contentRecycler,
      LinearLayout addMusicLayout, TextView descText, TextView emptyText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistImage = playlistImage;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.actionLayout = actionLayout;
    this.headerLayout = headerLayout;
    this.contentRecycler = contentRecycler;
    this.addMusicLayout = addMusicLayout;
    this.descText = descText;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }
}
