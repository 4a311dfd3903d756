/*
 * Concrete binding built by the mapper's case 14 for the recent songs layout. mapBindings fills
 * five slots, the root plus four ids from the static table. The constructor casts them into the
 * parent's view fields and keeps the LinearLayout root in a private field of its own.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.music.player.mimusic.R;

public class FragmentRecentSongsBindingImpl extends FragmentRecentSongsBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Several ids differ from the fields they feed: R.id.llHeader, slot 1, becomes layoutHeader, and
   * R.id.ivBack, slot 2, becomes imageBack. Renaming an id in the layout means changing it here as
   * well.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.llHeader, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.textEmpty, 3);
    sViewsWithIds.put(R.id.recyclerContent, 4);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentRecentSongsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentRecentSongsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag, which the mapper matched against layout/fragment_recent_songs_0, is cleared
    // before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
        dirtyFlags = 0x0L;
      }
  }

  // all bits set: everything is pending until the first bind
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
