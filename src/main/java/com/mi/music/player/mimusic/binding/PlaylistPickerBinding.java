/*
 * Exposes the playlist picker screen's views as typed fields: a header with back and create
 * buttons, a title, and the list of playlists. No data variable is declared; the constructor only
 * stores the views its subclass passes, and callers set content through the fields.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaylistPickerBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView createButton;

  public final RelativeLayout headerLayout;

  public final RecyclerView playlistRecycler;

  public final TextView titleText;

  protected PlaylistPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView createButton, RelativeLayout headerLayout,
      RecyclerView playlistRecycler, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.createButton = createButton;
    this.headerLayout = headerLayout;
    this.playlistRecycler = playlistRecycler;
    this.titleText = titleText;
  }
}
