/*
 * Abstract binding whose only exposed view is a FrameLayout. The subclass passes it in once, and
 * it stays fixed for the binding's lifetime.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameRoot;

  protected ActivityEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
  }
}
