/*
 * Binds one Song to the add-to-playlist row, putting the song's title into the title text and its
 * artist into the description text. setSong and invalidateAll set bits in mDirtyFlags and ask the
 * base class for a rebind. executeBindings later takes and clears those bits under the lock, and
 * writes both texts whenever either bit is set. The constructor maps the inflated tree into a
 * five-slot array and then calls invalidateAll, so the first pass always fills the texts, with
 * nulls if no song was set.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Song;

public class AddToPlaylistItemBindingImpl extends AddToPlaylistItemBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the views that have no binding expression to their slots by id: image goes to slot 3
     * and imageTick to slot 4. Slots 1 and 2 hold the bound title and description texts, and slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    // 0x1: song changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.imageTick, 4);
    }

    public AddToPlaylistItemBindingImpl(DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AddToPlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedCornerImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root and the two bound text views have their tags reset to null after the view
        // array is built; image and imageTick were located by id through sViewsWithIds.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the bound texts are written on the first pass even
        // if setSong is never called.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock. A setSong on another thread after this
        // point raises its bit again and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Song song = this.song;
        String songTitle = null;
        String songArtistAndAlbum = null;

        // Mask 0x3 covers both bits. For example, construction followed by setSong leaves 0x2 |
        // 0x1 = 0x3, so both texts are written, while flags of 0 skip all work. A null song leaves
        // both strings null, which clears the texts.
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
        // The field is written before the dirty bit is raised, so the pass that the rebind
        // triggers reads the new song.
        this.song = song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told BR.song changed before the rebind is requested.
        notifyPropertyChanged(com.mi.music.player.mimusic.BR.song);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; 0x2 alone still passes the 0x3
            // mask, so that update is still written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.song is accepted. A value that is not a Song throws ClassCastException here, and
        // any other id returns false to tell the caller the variable is unknown.
        if (com.mi.music.player.mimusic.BR.song == variableId) {
            setSong((Song) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to the base is
        // 0, so a field change never triggers a rebind.
        return false;
    }
}
