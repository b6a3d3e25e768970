/*
 * Binds a layout whose root view is the MilitaryContentComponent itself. mapBindings fills a
 * one-slot array without an id table, and the constructor casts slot 0 into militaryContent. The
 * rebind cycle only sets and clears a dirty bit, because the binding has no variables or observed
 * fields.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.component.military.MilitaryContentComponent;

public class MilitaryContentImplBinding extends MilitaryContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public MilitaryContentImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 holds only the root, at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MilitaryContentImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MilitaryContentComponent) bindings[0]
            );
        // Here the root and militaryContent are the same view, so this clears the root's tag from
        // mapping.
        this.militaryContent.setTag(null);

        // Attaches this binding to the root before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
