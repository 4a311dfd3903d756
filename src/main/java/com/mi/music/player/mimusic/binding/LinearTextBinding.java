/*
 * Abstract binding exposing a LinearLayout and a TextView as public final fields. A subclass
 * supplies both, while the superclass holds the root view separately.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textTitle;

  protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textTitle = textTitle;
  }
}
