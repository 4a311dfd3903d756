/*
 * Builds the view references for the playlist detail layout from a seven-slot array that
 * mapBindings produces. The root RelativeLayout is in slot 0, and the six id-mapped views are in
 * slots 1 to 6. No expression is bound, so executeBindings only clears the dirty flag. That flag
 * serves hasPendingBindings and the rebind that invalidateAll schedules at construction.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.music.player.mimusic.R;

public class PlaylistDetailBindingImpl extends PlaylistDetailBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Every non-root view is located by id. These slot numbers must agree with the casts in the
     * private constructor; for example, ivBack in slot 2 becomes backButton.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static { 
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.textTitlePlaylist, 3);
        sViewsWithIds.put(R.id.recyclerContent, 4);
        sViewsWithIds.put(R.id.llEmptyState, 5);
        sViewsWithIds.put(R.id.textEmpty, 6);
    }

    public PlaylistDetailBindingImpl(DataBindingComponent bindingComponent,
                                     View root) {
        // 7 is one root slot plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlaylistDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: back button (2),
        // empty-state layout (5), header (1), list (4), empty text (6), title (3).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Nothing is bound, so the pass has no work beyond marking that no bindings are
            // pending.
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
            // 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
