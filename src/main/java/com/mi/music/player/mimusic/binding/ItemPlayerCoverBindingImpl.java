/*
 * Binds an Artist to a cover item layout by writing the artist's name into the name text view; the
 * image views and the plain view only receive references. setArtist, called directly or through
 * setVariable, stores the artist and sets bit 0x1, invalidateAll sets 0x2, and each request
 * schedules a pass. executeBindings copies and clears the flags under the object lock, then reads
 * the stored artist once and updates the text when either bit was set.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Artist;

public class ItemPlayerCoverBindingImpl extends ItemArtistBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1, the name text view, has no entry: mapBindings finds it through the binding tag
        // the layout gives bound views, which makes 5 slots in all with the root.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.img_next8, 3);
        sViewsWithIds.put(R.id.view11, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the first executeBindings pass writes every expression. Bit
     * 0x1 tracks setArtist and bit 0x2 a full refresh from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemPlayerCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPlayerCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedCornerImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Drops that binding tag once the view is mapped.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a setArtist arriving during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both checks below use the same artist even if the field changes mid-pass.
        Artist artist = mArtist;
        java.lang.String artistName = null;
        // Mask 0x3 covers both bits, so either a new artist or invalidateAll refreshes the name. A
        // null artist leaves artistName null, and null is what reaches setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (artist != null) {
                artistName = artist.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, artistName);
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

    @Override
    public void setArtist(Artist artist) {
        this.mArtist = artist;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.artist hear about the change before the rebind is scheduled.
        notifyPropertyChanged(com.mi.music.player.mimusic.BR.artist);
        super.requestRebind();
    }

    // Marks every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 is dropped, but the 0x3 mask
            // still matches. For example, setArtist followed by invalidateAll before a pass leaves
            // 0x2, and the name is still rewritten from the stored artist.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.mi.music.player.mimusic.BR.artist == variableId) {
            // A value of another type throws ClassCastException here; a null value passes the cast
            // and clears the name.
            setArtist((Artist) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled.
        return false;
    }
}
