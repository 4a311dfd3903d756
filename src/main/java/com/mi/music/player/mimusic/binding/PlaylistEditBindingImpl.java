/*
 * Fills the playlist edit binding's ten view fields from an eleven-slot array that mapBindings
 * builds from the inflated tree, with the root LinearLayout in slot 0. Each other view is found by
 * its id through sViewsWithIds and cast to its field's type in the private constructor. Binding
 * passes have nothing to evaluate: invalidateAll raises a single flag and schedules a pass,
 * executeBindings only clears it, and hasPendingBindings reports that flag.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.music.player.mimusic.R;

public class PlaylistEditBindingImpl extends PlaylistEditBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the indexes used in the private constructor. Changing one
     * without the other hands a field the wrong view or throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static { 
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.layoutAction, 4);
        sViewsWithIds.put(R.id.imagePlaylist, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
        sViewsWithIds.put(R.id.textDes, 7);
        sViewsWithIds.put(R.id.textEmpty, 8);
        sViewsWithIds.put(R.id.recyclerContent, 9);
        sViewsWithIds.put(R.id.textAddMusic, 10);
    }

    public PlaylistEditBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PlaylistEditBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, slot 5
        // (imagePlaylist) becomes playlistImage, and slot 10 (textAddMusic) becomes
        // addMusicLayout, so that view must be a LinearLayout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules the first pass.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
