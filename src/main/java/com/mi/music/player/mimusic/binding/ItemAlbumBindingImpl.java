/*
 * Fills one album row with the album title and a song-count string. setAlbum, or setVariable with
 * BR.album, stores the album, sets dirty bit 0x1, notifies listeners and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock, reads the album
 * once and, when either bit is set, writes both texts. The cover and layoutItem views are exposed
 * but never written by the binding pass.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mi.music.player.mimusic.R;
import com.mi.music.player.mimusic.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Album;
import com.elroren.musicplayer.core.data.model.Song;

import java.util.List;

public class ItemAlbumBindingImpl extends ItemAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 3 and 4 come from ids. title and songCount, at 1 and 2, are found by their
        // binding tags.
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.imageAlbum, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemAlbumBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, title and songCount at 1 and 2 from tags, and the id-mapped
        // views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: cover from slot 4, songCount from 2, title from 1
        // and layoutItem from 3.
        super(bindingComponent, root, 0
            , (RoundedCornerImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[3]
            );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tag-found views have their tags cleared; the id-mapped views carried no binding
        // tag.
        this.songCount.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the album-changed bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setAlbum during this pass sets a new
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mAlbumTitle = null;
        java.lang.String mAlbumSongsSizeMboundView2AndroidStringNumberSong = null;
        int mAlbumSongsSize = 0;
        List<Song> mAlbumSongs = null;
        // A single read of the field keeps the title and count from the same album reference.
        Album mAlbum = this.mAlbum;

        // Either bit in the 0x3 mask forces both texts to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null album the title stays null and the song list stays null.
                if (mAlbum != null) {
                    // read mAlbum.title
                    mAlbumTitle = mAlbum.getTitle();
                    // read mAlbum.songs
                    mAlbumSongs = mAlbum.getSongs();
                }

                // read mAlbum.songs.size()
                mAlbumSongsSize = mAlbumSongs != null ? mAlbumSongs.size() : 0;
                // For example, an album with 12 songs formats number_song with 12, while a null
                // album or a null song list formats it with 0.
                mAlbumSongsSizeMboundView2AndroidStringNumberSong = songCount.getResources().getString(R.string.number_song, Integer.valueOf(mAlbumSongsSize));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The count and the title are written together, so a null album clears the title text.
            TextViewBindingAdapter.setText(this.songCount, mAlbumSongsSizeMboundView2AndroidStringNumberSong);
            TextViewBindingAdapter.setText(this.title, mAlbumTitle);
        }
    }


    @Override
    public void setAlbum(@Nullable Album Album) {
        // The field is set before the bit so the scheduled pass reads the new album.
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.album hear of the change before the rebind is requested.
        notifyPropertyChanged(com.mi.music.player.mimusic.BR.album);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the album id is accepted, and a value that is not an Album throws
        // ClassCastException.
        if (com.mi.music.player.mimusic.BR.album == variableId) {
            setAlbum((Album) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
