/*
 * Implements the main player binding for a layout that binds no data: it only finds the views and
 * hands them to the base class fields. A static table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor casts each slot to its field type. The dirty
 * flag is kept only for the binding lifecycle: executeBindings clears it without writing to any
 * view, and setVariable and onFieldChange reject everything.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.gauravk.audiovisualizer.visualizer.BlastVisualizer;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.gauravk.audiovisualizer.visualizer.HiFiVisualizer;
import com.gauravk.audiovisualizer.visualizer.WaveVisualizer;
import com.mi.music.player.mimusic.R;

public class FragmentMainPlayerBindingImpl extends FragmentMainPlayerBinding {

    /**
     * Null because this layout has no included layouts that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index in the bindings array; slot 0 is kept for the root view,
     * so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The highest slot is 27, which gives 28 slots with the root, the size passed to
        // mapBindings below. Adding a view means adding an entry here, raising that size and
        // adding a matching constructor argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.textTitleSong, 3);
        sViewsWithIds.put(R.id.textArtist, 4);
        sViewsWithIds.put(R.id.flBanner, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.waveVisualizer, 7);
        sViewsWithIds.put(R.id.blastVisualizer, 8);
        sViewsWithIds.put(R.id.ciclieLineVisualizer, 9);
        sViewsWithIds.put(R.id.viewVisualizer, 10);
        sViewsWithIds.put(R.id.hifiVisualizer, 11);
        sViewsWithIds.put(R.id.barVisualizer, 12);
        sViewsWithIds.put(R.id.layoutActionPlayer, 13);
        sViewsWithIds.put(R.id.imageShuffle, 14);
        sViewsWithIds.put(R.id.imagePrevious, 15);
        sViewsWithIds.put(R.id.imagePlayPause, 16);
        sViewsWithIds.put(R.id.imageNext, 17);
        sViewsWithIds.put(R.id.imagePlayMode, 18);
        sViewsWithIds.put(R.id.imageVisualizer, 19);
        sViewsWithIds.put(R.id.imagePlaylist, 20);
        sViewsWithIds.put(R.id.imageAddToPlaylist, 21);
        sViewsWithIds.put(R.id.imageFavorite, 22);
        sViewsWithIds.put(R.id.imageEqualizer, 23);
        sViewsWithIds.put(R.id.textCurrentTime, 24);
        sViewsWithIds.put(R.id.textDuration, 25);
        sViewsWithIds.put(R.id.seekbar, 26);
        sViewsWithIds.put(R.id.volumeSeekbar, 27);
    }

    /**
     * Only ever compared with zero; the constructor's invalidateAll call replaces the initial -1
     * with 0x1 before any pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentMainPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and stores each view whose id appears in
        // sViewsWithIds at its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentMainPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for that view's id; for example R.id.barVisualizer
        // maps to 12, so barVisualizer takes bindings[12]. A wrong index shows up as a
        // ClassCastException or as the wrong view. The 0 local fields mean the layout observes
        // nothing.
        super(bindingComponent, root, 0
                , (BarVisualizer) bindings[12]
                , (BlastVisualizer) bindings[8]
                , (CircleLineVisualizer) bindings[9]
                , (FrameLayout) bindings[5]
                , (HiFiVisualizer) bindings[11]
                , (ImageView) bindings[6]
                , (ImageView) bindings[21]
                , (ImageView) bindings[2]
                , (ImageView) bindings[23]
                , (ImageView) bindings[22]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (ImageView) bindings[16]
                , (ImageView) bindings[20]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (ImageView) bindings[19]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (AppCompatSeekBar) bindings[26]
                , (TextView) bindings[4]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[3]
                , (Toolbar) bindings[1]
                , (View) bindings[10]
                , (AppCompatSeekBar) bindings[27]
                , (WaveVisualizer) bindings[7]
        );
        // Clears the tag the layout put on the root so it is no longer read as a binding marker;
        // setRootTag then attaches this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which, with no expressions, only resets the flag.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to write, the pass only marks the binding clean, so hasPendingBindings
            // returns false afterwards.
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

    // Marks every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused, and false tells the caller the
        // value was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // act on.
        return false;
    }
}
