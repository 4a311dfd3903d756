/*
 * Abstract binding for a recent songs screen. It exposes a back button, a header row, the list's
 * RecyclerView and a TextView named for the empty state, all fixed at construction.
 */
package com.mi.music.player.mimusic.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRecentSongsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final TextView textEmpty;

  /**
   * The root view is not among the parameters; only the superclass holds it.
   */
  protected FragmentRecentSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RelativeLayout layoutHeader, RecyclerView recyclerContent,
      TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.layoutHeader = layoutHeader;
    this.recyclerContent = recyclerContent;
    this.textEmpty = textEmpty;
  }
}
