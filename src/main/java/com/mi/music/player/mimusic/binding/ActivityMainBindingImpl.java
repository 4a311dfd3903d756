/*
 * Concrete binding for the main screen, built by the mapper's case 2. A static id-to-slot table
 * lets mapBindings gather nine views plus the root into a ten-slot array. The constructor casts
 * these and hands them to the abstract parent. With no variables, a rebind only clears the dirty
 * flag.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.mi.music.player.mimusic.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Each R.id here maps to the array slot where mapBindings stores that view. Slot 0 is reserved
   * for the root, so the slots begin at 1, and the size passed below is nine entries plus one.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.miniPlayer, 1);
    sViewsWithIds.put(R.id.imageNext, 2);
    sViewsWithIds.put(R.id.imagePlayPause, 3);
    sViewsWithIds.put(R.id.imagePrevious, 4);
    sViewsWithIds.put(R.id.textArtist, 5);
    sViewsWithIds.put(R.id.textTitleSong, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.image, 8);
    sViewsWithIds.put(R.id.nav_host_fragment, 9);
  }

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast out of order to match the parent's parameters: slot 7 becomes divider, slot 8
    // the CircleImageView image, and slot 0, the root, becomes rootLayout. A view of another type
    // at any slot fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (View) bindings[7]
        , (CircleImageView) bindings[8]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        , (FragmentContainerView) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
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
