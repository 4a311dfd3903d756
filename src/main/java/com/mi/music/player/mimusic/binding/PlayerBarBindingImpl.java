/*
 * Writes a song's title and artist into the player bar layout, using the view fields textTitle and
 * textArtist and the song field mSong that come from the base class ItemSongBinding. The
 * constructor maps five view slots, clears the tags of the root and both texts, and calls
 * invalidateAll, so the first pass writes the texts from whatever mSong holds. setVariable rejects
 * every variable id, and executeBindings reads mSong as it stands.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Song;

public class PlayerBarBindingImpl extends ItemSongBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * textView goes to slot 3 and image to slot 4. Slots 1 and 2 hold the two bound texts, and
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.image, 4);
    }

    public PlayerBarBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlayerBarBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The casts must match the types the base constructor expects, in this order. A layout
        // whose slot 3 is not a RelativeLayout fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (RoundedCornerImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        this.textArtist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mSong is read once into a local, so both texts come from the same object.
        Song song = this.mSong;
        String songTitle = null;
        String songArtistAndAlbum = null;

        // Any set bit, in practice 0x2 from invalidateAll, causes both texts to be written. When
        // mSong is null, both texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (song != null) {
                    songArtistAndAlbum = song.getArtist();
                    songTitle = song.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, songTitle);
            TextViewBindingAdapter.setText(this.textArtist, songArtistAndAlbum);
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

    /**
     * Replaces the flags with 0x2, the only bit this class sets, and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is recognised; returning false tells callers of setVariable that the id is
        // unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
