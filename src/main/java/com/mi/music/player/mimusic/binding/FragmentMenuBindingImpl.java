/*
 * Implements the menu binding for a layout without data expressions: the constructor looks up nine
 * views by slot, and the binding pass only clears the dirty flag. Slots 1 to 8 come from the id
 * table. Slot 0 is the root LinearLayout, which is kept privately because the base class has no
 * field for it.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eight ids plus the root give the nine slots passed to mapBindings; a new view needs an
        // entry here, a larger count and a constructor argument.
        sViewsWithIds.put(R.id.imageMenu, 1);
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.llRecent, 3);
        sViewsWithIds.put(R.id.llFavorite, 4);
        sViewsWithIds.put(R.id.llPlaylist, 5);
        sViewsWithIds.put(R.id.llShuffle, 6);
        sViewsWithIds.put(R.id.ivChangeState, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    /**
     * Root view, held so its tag can be cleared; it is not exposed to callers.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container sits in slot 8 but is the first argument, because arguments follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so marking the binding clean is all a pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
