/*
 * Holds typed references to the views of the item_song_add_to_playlist layout and to the Song
 * shown in that row, and offers static inflate methods that build a binding from the layout.
 * Subclasses implement setSong, which stores the song and schedules a refresh of the text views.
 * getSong returns the last stored value, which is null until setSong is first called.
 */
package com.mi.music.player.mimusic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Song;

public abstract class AddToPlaylistItemBinding extends ViewDataBinding {
  public final RoundedCornerImageView image;

  public final ImageView imageTick;

  public final TextView descText;

  public final TextView titleText;

  protected Song song;

  protected AddToPlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerImageView image, ImageView imageTick, TextView descText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageTick = imageTick;
    this.descText = descText;
    this.titleText = titleText;
  }

  public Song getSong() {
    return song;
  }

  public abstract void setSong(Song song);

  public static AddToPlaylistItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, so any adapters registered as that
    // default also apply to this row.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddToPlaylistItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_song_add_to_playlist, parent, attachToParent, component);
  }
}
