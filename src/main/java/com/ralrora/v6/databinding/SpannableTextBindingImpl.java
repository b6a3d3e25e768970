/*
 * Binds a layout whose root is a SpannableTextView and which takes no variables. The constructor
 * maps a one-slot array, hands slot 0 to SpannableTextBinding2, and marks the binding dirty;
 * executeBindings only clears that mark.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class SpannableTextBindingImpl extends SpannableTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table, because the single mapped view is the root.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public SpannableTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SpannableTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to SpannableTextView, so a layout with any other root type throws here.
        super(bindingComponent, root, 0,
                (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[0]
        );
        this.spannableText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a pass that ends in executeBindings, which clears the flag.
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
