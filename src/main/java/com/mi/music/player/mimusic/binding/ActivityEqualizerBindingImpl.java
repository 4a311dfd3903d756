/*
 * Concrete binding for the equalizer layout, built by the mapper's case 1. The layout has no ids
 * to collect, so mapBindings fills a one-slot array with just the root, which becomes frameRoot.
 * There are no variables, so a bind only clears the dirty flag.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class ActivityEqualizerBindingImpl extends ActivityEqualizerBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  public ActivityEqualizerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the array size, with slot 0 holding the root. sIncludes and sViewsWithIds are both
    // null because no included layouts or id-bearing child views are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityEqualizerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    this.frameRoot.setTag(null);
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
