/*
 * Concrete binding for the search title row, reached from ItemTitleSearchBinding.inflate through
 * the mapper's case 27. It maps the root and one TextView into a two-slot array, exposes the
 * TextView as textTitle and keeps the ConstraintLayout root private.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mi.music.player.mimusic.R;

public class ItemTitleSearchBindingImpl extends ItemTitleSearchBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textTitle, 1);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ItemTitleSearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemTitleSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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

    /**
     * This layout declares no variables, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The zero passed as the local field count to the parent means no observables are registered,
     * so there is nothing to react to and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
