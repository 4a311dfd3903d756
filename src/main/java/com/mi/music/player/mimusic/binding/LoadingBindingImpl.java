/*
 * Binds a loading layout whose root is a LinearLayout holding the view with id tvLoading. The
 * constructor passes the root from slot 0 and the text view from slot 1 to the LinearTextBinding
 * superclass, so no separate root field is kept here. Nothing is bound from data, so the dirty
 * flag only records whether the scheduled pass has run.
 */
package com.mi.music.player.mimusic.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.music.player.mimusic.R;

public class LoadingBindingImpl extends LinearTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvLoading goes to slot 1, which the constructor casts to TextView.
        sViewsWithIds.put(R.id.tvLoading, 1);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public LoadingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and tvLoading at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed up as a LinearLayout, so the layout's root must be a LinearLayout or
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );

        // The root is reached through the superclass's layoutRoot field, and its tag is cleared
        // before setRootTag attaches this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the constructor-time -1 and schedules the first pass.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            // With no bound data, the pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
