/*
 * Binds a Song to a song row, writing its title into the title text and its artist into the
 * description text. setSong and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and, if either was set, writes both
 * texts from the current song. The constructor maps seven view slots, resets the tags of the root
 * and both bound texts, and invalidates. As a result, the first pass always writes the texts, and
 * clears them while no song is set.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Song;

public class SongItemBindingImpl extends SongItemBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id into slots 3 to 6; slots 1 and 2 hold the description and title
     * texts.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    // 0x1: song changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.imagePlaying, 5);
        sViewsWithIds.put(R.id.imageMore, 6);
    }

    public SongItemBindingImpl(DataBindingComponent bindingComponent,
                               View root) {
        // Seven slots: the root, the two bound texts, and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SongItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedCornerImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so a concurrent setSong either lands in this
        // pass or sets a fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Song song = this.song;
        String songTitle = null;
        String songArtistAndAlbum = null;

        // Example: invalidateAll followed by setSong leaves 0x2 | 0x1 = 0x3, which passes the mask
        // once and writes both texts in a single pass; a pass with flags of 0 does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                if (song != null) {
                    songArtistAndAlbum = song.getArtist();
                    songTitle = song.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descText, songArtistAndAlbum);
            TextViewBindingAdapter.setText(this.titleText, songTitle);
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
    public void setSong(Song song) {
        // Stored before the bit is raised, so the scheduled pass sees the new value; passing null
        // clears both texts on that pass.
        this.song = song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with BR.song before the rebind is requested.
        notifyPropertyChanged(com.mi.music.player.mimusic.BR.song);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, which does no harm because 0x2 alone passes the same
            // mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any non-Song value for BR.song throws ClassCastException; other ids return false.
        if (com.mi.music.player.mimusic.BR.song == variableId) {
            setSong((Song) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
