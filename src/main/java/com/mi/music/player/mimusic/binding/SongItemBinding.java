/*
 * Holds typed references to a song row's views (cover image, more button, playing icon, a content
 * container, and title and description texts) plus the Song bound to the row. The static inflate
 * methods build the binding from item_song, and the shorter one uses the default binding
 * component. Subclasses implement setSong to store the song and schedule a refresh of the texts.
 * getSong returns whatever was last stored, which is null before the first call.
 */
package com.mi.music.player.mimusic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Song;

public abstract class SongItemBinding extends ViewDataBinding {
  public final RoundedCornerImageView image;

  public final ImageView moreButton;

  public final ImageView playingIcon;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final TextView descText;

  /**
   * Written by setSong in the subclass and read during its binding pass.
   */
  protected Song song;

  protected SongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerImageView image, ImageView moreButton, ImageView playingIcon,
      LinearLayout contentLayout, TextView titleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.moreButton = moreButton;
    this.playingIcon = playingIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descText = descText;
  }

  public Song getSong() {
    return song;
  }

  public abstract void setSong(Song song);

  public static SongItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SongItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_song, parent, attachToParent, component);
  }
}
