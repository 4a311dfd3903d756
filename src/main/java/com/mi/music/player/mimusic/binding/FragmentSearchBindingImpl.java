/*
 * Concrete binding built by the mapper's case 15 for the search layout. mapBindings collects the
 * root and five id-bearing views into a six-slot array. The constructor casts those slots into the
 * parent's fields, stores the ConstraintLayout root privately and requests an initial rebind.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.music.player.mimusic.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.layoutSearch, 2);
    sViewsWithIds.put(R.id.editSearch, 3);
    sViewsWithIds.put(R.id.ivSearch, 4);
    sViewsWithIds.put(R.id.recyclerContent, 5);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows the static table, not the argument order. editSearch is slot 3 and comes
    // first, then imageBack from slot 1 (R.id.ivBack) and imageSearch from slot 4 (R.id.ivSearch).
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll runs after the fields and root tag are set. It sets the flags to 1 and asks
    // for a rebind, which here only resets them to 0.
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
