/*
 * Wires the playlist picker layout into its binding. mapBindings builds a six-slot array, with the
 * root ConstraintLayout at slot 0 and five id-mapped views at slots 1 to 5, and the private
 * constructor casts each slot into the matching field. With nothing bound, invalidateAll and
 * executeBindings only set and clear one flag, which hasPendingBindings reads.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.music.player.mimusic.R;

public class PlaylistPickerBindingImpl extends PlaylistPickerBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * ivCreate in slot 4 becomes createButton, and recyclerPlaylist in slot 5 becomes
     * playlistRecycler; keep these indexes in step with the constructor casts.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static { 
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.textTitlePlaylist, 3);
        sViewsWithIds.put(R.id.ivCreate, 4);
        sViewsWithIds.put(R.id.recyclerPlaylist, 5);
    }

    public PlaylistPickerBindingImpl(DataBindingComponent bindingComponent,
                                     View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlaylistPickerBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is reset; the other views are found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings consistent when it is called from
            // another thread.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
