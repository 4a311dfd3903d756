/*
 * Binds a Song to a now-playing list row: its title, artist name and formatted duration go into
 * three text views, while the cover and the two icons receive nothing. setSong, also reachable
 * through setVariable, stores the song and sets bit 0x1, and invalidateAll sets 0x2. The binding
 * pass takes and clears the flags under the lock. If either bit is set, it reads the song once,
 * formats the duration with TimeFormatter and writes all three texts.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.ext.TimeFormatter;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Song;

public class ItemPlayingSongBindingImpl extends ItemPlayingSongBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the three unbound views have ids; slots 1 to 3 are the bound text views found
        // through their binding tags, which makes seven slots with the root.
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.imageSwipe, 5);
        sViewsWithIds.put(R.id.imagePlaying, 6);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemPlayingSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemPlayingSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the artist text, 2 the title and 3 the duration, which differs from the
        // parameter order used here.
        super(bindingComponent, root, 0
                , (RoundedCornerImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These tags are only needed for mapping, so they are cleared once the views are held.
        this.textTitle.setTag(null);
        this.textDuration.setTag(null);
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
        Song song = mSong;
        java.lang.String songTitle = null;
        java.lang.String songArtistName = null;
        // Stays 0 for a null song, so formatDuration still runs and the duration view shows the
        // formatted zero while title and artist are set to null.
        long rawSongDuration = 0;
        java.lang.String songDuration = null;

        // Either bit (setSong or invalidateAll) rebinds all three texts together, since they all come
        // from the same variable.
        if ((dirtyFlags & 0x3L) != 0) {


                if (song != null) {
                    songArtistName = song.getArtistName();
                    songTitle = song.getTitle();
                    rawSongDuration = song.getDuration();
                }


                // Runs outside the null check, so its input is either the song's duration or 0.
                songDuration = TimeFormatter.formatDuration(rawSongDuration);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText is called for all three views on every pass where a bit is set, even if only
            // one value changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, songTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDuration, songDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textArtist, songArtistName);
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
        this.mSong = song;
        synchronized (this) {
            // OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mi.music.player.mimusic.BR.song);
        super.requestRebind();
    }

    // Marks every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; the 0x3 mask in the pass still catches 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.mi.music.player.mimusic.BR.song == variableId) {
            // A value of another type throws ClassCastException; null is accepted and blanks the
            // title and artist.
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
