/*
 * Fills one playlist row with the name, a song-count string and an icon chosen by playlist id.
 * setPlaylist, or setVariable with BR.playlist, stores the playlist, sets dirty bit 0x1, notifies
 * listeners and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the flags under the lock, then, if either bit is set, reads the playlist once and writes
 * all three views. All views are found by binding tags, since no id table is supplied.
 */
package com.mi.music.player.mimusic.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mi.music.player.mimusic.R;
import com.elroren.musicplayer.core.data.model.Playlist;
import com.elroren.musicplayer.core.data.model.Song;

import java.util.List;

public class ItemAddToPlaylistBindingImpl extends ItemAddToPlaylistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id table means mapBindings fills every slot from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemAddToPlaylistBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, icon at 1, name at 2 and songCount at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddToPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // songCount is read from slot 3 before name from slot 2, because arguments follow the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );

        // Tags on the tag-found views and the root are cleared after mapping so no layout tag
        // stays on them.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.songCount.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from 0x1, the playlist-changed bit, and
                // either one passes the 0x3 mask in executeBindings.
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
        // Copying and zeroing under the lock means a setPlaylist during this pass sets a fresh bit
        // and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the playlist is null: id 0, null name and no songs.
        long mPlaylistId = 0;
        java.lang.String mPlaylistName = null;
        int mPlaylistSongsSize = 0;
        Drawable mPlaylistIcon = null;
        // The field is read once so every value in this pass comes from the same playlist
        // reference.
        Playlist mPlaylist = this.mPlaylist;
        java.lang.String mPlaylistSongCountText = null;
        boolean mPlaylistIsFavorite = false;
        List<Song> mPlaylistSongs = null;

        // Either the playlist-changed bit or the invalidate-all bit triggers a full recompute.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null playlist the getters are skipped, and id 0 then selects the default
                // icon.
                if (mPlaylist != null) {
                    // read mPlaylist.id
                    mPlaylistId = mPlaylist.getId();
                    // read mPlaylist.name
                    mPlaylistName = mPlaylist.getName();
                    // read mPlaylist.songs
                    mPlaylistSongs = mPlaylist.getSongs();
                }

                // read mPlaylist.id == -123
                mPlaylistIsFavorite = (mPlaylistId) == (-123L);

                // The local copy records which icon branch applies, 0x8 for id -123 and 0x4
                // otherwise, while the view updates below test only 0x3.
                if((dirtyFlags & 0x3L) != 0) {
                    if(mPlaylistIsFavorite) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read mPlaylist.songs.size()
                mPlaylistSongsSize = mPlaylistSongs != null ? mPlaylistSongs.size() : 0;

                // the playlist with id -123 gets its own icon
                mPlaylistIcon = ((mPlaylistIsFavorite) ? (AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_not_favorite)) : (AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_music_default)));
                // For example, id 5 with three songs gives ic_music_default and number_song
                // formatted with 3, id -123 gives ic_not_favorite, and a null playlist gives the
                // default icon, a count of 0 and a null name.
                mPlaylistSongCountText = songCount.getResources().getString(R.string.number_song, Integer.valueOf(mPlaylistSongsSize));
        }

        // All three views are written together whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, mPlaylistIcon);
            TextViewBindingAdapter.setText(this.songCount, mPlaylistSongCountText);
            TextViewBindingAdapter.setText(this.name, mPlaylistName);
        }
    }


    @Override
    public void setPlaylist(@Nullable Playlist Playlist) {
        // The field is assigned before the bit is set, so the pass this schedules sees the new
        // value.
        this.mPlaylist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.playlist are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(com.mi.music.player.mimusic.BR.playlist);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the playlist id is accepted, and the value must be a Playlist or the cast throws
        // ClassCastException.
        if (com.mi.music.player.mimusic.BR.playlist == variableId) {
            setPlaylist((Playlist) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
