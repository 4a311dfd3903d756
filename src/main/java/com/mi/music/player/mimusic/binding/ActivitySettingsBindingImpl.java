/*
 * Binds the settings layout to ten views and keeps its ConstraintLayout root. The constructor maps
 * the inflated tree into an 11-slot array and passes ten of those views to the
 * FragmentSettingsBinding superclass. It keeps slot 0 as the root. The layout has no variables or
 * observable fields, so the dirty flag only records whether a rebind is still owed: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;

public class ActivitySettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the slot index where mapBindings places that view, and the constructor
        // reads slots 1 to 10 back by the same numbers, so an index changed here must also be
        // changed in the matching cast.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.textTitlePlaylist, 3);
        sViewsWithIds.put(R.id.layout_dark_mode, 4);
        sViewsWithIds.put(R.id.switchDarkMode, 5);
        sViewsWithIds.put(R.id.layout_privacy_policy, 6);
        sViewsWithIds.put(R.id.layout_rate_for_us, 7);
        sViewsWithIds.put(R.id.layout_share_to_your_friends, 8);
        sViewsWithIds.put(R.id.layout_feedback, 9);
        sViewsWithIds.put(R.id.text_version_app, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root's slot 0 plus the ten id-mapped slots, and it must cover every index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Arguments follow the superclass parameter
        // order rather than slot order, so ivBack from slot 2 comes first, and each cast must
        // match the view type in the layout or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so no layout tag stays on the view; setRootTag then attaches
        // this binding to root so the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the initial -1, which has every bit set, with 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so several invalidations before the next
        // pass collapse into one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads a variable, so the pass only clears the flag and touches no
            // view.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller this layout has no variable with that id, so the value
        // is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
