/*
 * Binds a Playlist to a list row by writing its name into the title text; the image view only gets
 * a reference. setPlaylist or setVariable stores the playlist and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings then snapshots and clears the flags under the lock before updating the
 * title when either bit was set.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.elroren.musicplayer.core.data.model.Playlist;

public class ItemPlaylistBindingImpl extends ItemPlaylistBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title in slot 1 is found by its binding tag, so only the image needs an id; that
        // gives three slots with the root.
        sViewsWithIds.put(R.id.image, 2);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a setPlaylist during the pass raises a
        // new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Playlist playlist = mPlaylist;
        java.lang.String playlistName = null;
        // Either setPlaylist (0x1) or invalidateAll (0x2) rebinds the title. A null playlist leaves
        // playlistName null, and null is what reaches setText.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null playlist leaves playlistName null, and setText then receives null.
            if (playlist != null) {
                playlistName = playlist.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, playlistName);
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
    public void setPlaylist(Playlist playlist) {
        // The field is set before the flag, so the pass that the flag triggers reads the new
        // playlist.
        this.mPlaylist = playlist;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mi.music.player.mimusic.BR.playlist);
        super.requestRebind();
    }

    // Marks every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops a pending 0x1, but the 0x3 mask matches 0x2, so the title is
            // still rebuilt from the stored playlist.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.mi.music.player.mimusic.BR.playlist == variableId) {
            // A non-Playlist value throws ClassCastException; null clears the title.
            setPlaylist((Playlist) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
