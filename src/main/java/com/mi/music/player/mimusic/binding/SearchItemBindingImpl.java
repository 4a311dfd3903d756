/*
 * Builds a search row binding from a six-slot view array, with the root ConstraintLayout at slot 0
 * and five id-mapped views at slots 1 to 5. The private constructor casts those views into the
 * base fields. Nothing is bound by expression, so a binding pass only clears the single flag that
 * invalidateAll sets.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;

public class SearchItemBindingImpl extends SearchItemBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * image in slot 1 must be a RoundedCornerImageView, and viewLine in slot 5 may be any View;
     * the casts in the private constructor rely on these indexes.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static { 
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.textDes, 3);
        sViewsWithIds.put(R.id.imagePlaying, 4);
        sViewsWithIds.put(R.id.viewLine, 5);
    }

    public SearchItemBindingImpl(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Argument order follows the base constructor: image (1), playing icon (4), description
        // (3), title (2), divider (5).
        super(bindingComponent, root, 0
                , (RoundedCornerImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules one pass, replacing the initial -1.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {

        synchronized (this) {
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
