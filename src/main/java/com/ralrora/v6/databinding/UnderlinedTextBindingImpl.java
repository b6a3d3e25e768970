/*
 * Binds a layout whose root is an UnderlinedTextView and which takes no variables. The constructor
 * maps a one-slot array, passes slot 0 to UnderlinedTextBinding, and marks the binding dirty;
 * executeBindings only clears that mark.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class UnderlinedTextBindingImpl extends UnderlinedTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table, because the root is the only mapped view.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public UnderlinedTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private UnderlinedTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is cast to UnderlinedTextView, so any other root type throws here.
        super(bindingComponent, root, 0,
                (com.ralrora.v6.style.view.UnderlinedTextView) bindings[0]
        );
        // Clears the tag on the inherited underlinedText field before setRootTag ties the root to
        // this binding.
        this.underlinedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
            // Only resets the flag; no view is written because nothing is bound.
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
