/*
 * Gives typed access to a search result row's views: the cover image, a playing icon, title and
 * description texts, and a divider view. The static inflate methods create the row from
 * item_search, and the shorter one uses the default binding component. No data variable is
 * declared, so callers fill each view through these fields.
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

public abstract class SearchItemBinding extends ViewDataBinding {
  public final RoundedCornerImageView image;

  public final ImageView playingIcon;

  public final TextView descText;

  public final TextView titleText;

  public final View lineView;

  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerImageView image, ImageView playingIcon, TextView descText, TextView titleText,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.playingIcon = playingIcon;
    this.descText = descText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  public static SearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent follows LayoutInflater: when it is false, parent only supplies layout
    // parameters and the row is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search, parent, attachToParent, component);
  }
}
