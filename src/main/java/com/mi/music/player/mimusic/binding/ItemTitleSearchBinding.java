/*
 * Abstract binding for a single-title search list row. Its static inflate helpers inflate
 * item_title_search and return the result through the data binding runtime.
 */
package com.mi.music.player.mimusic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;

public abstract class ItemTitleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  protected ItemTitleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  /**
   * Uses the app-wide default binding component. The inflated root's tag leads the mapper's case
   * 27 to build an ItemTitleSearchBindingImpl, which is what gets returned.
   */
  public static ItemTitleSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_title_search, root, attachToRoot, component);
  }
}
