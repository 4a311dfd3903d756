/*
 * Abstract binding for a search screen: a text field inside a search row, back and search icons,
 * and a RecyclerView for results. The five views are passed once to the constructor and kept in
 * public final fields.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerContent;

  /**
   * Parameters follow field name order, not the view slot order the subclass uses.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, ImageView imageBack, ImageView imageSearch, RelativeLayout layoutSearch,
      RecyclerView recyclerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.layoutSearch = layoutSearch;
    this.recyclerContent = recyclerContent;
  }
}
