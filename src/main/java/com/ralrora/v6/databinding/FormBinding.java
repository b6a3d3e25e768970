/*
 * Binds a form layout that may have several root views. With no ID map, all four views come from
 * the bindings array by slot; each is cast into FormLayoutBinding's fields and has its tag
 * cleared. A single dirty flag drives rebind requests, and with no variables or observable fields,
 * setVariable and onFieldChange always return false.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FormBinding extends FormLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Stays null because no view in this layout is mapped by ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds =null;
    }


    private long mDirtyFlags = -1L;

    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Size 4 matches slots 0 to 3: guideline is 0, inputEdit is 1, submitButton is 2 and
        // titleText is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
            private FormBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
            // root[0] is the binding's root; the full array goes to setRootTag below.
            super(bindingComponent, root[0], 0
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatEditText) bindings[1]
            , (android.support.constraint.Guideline) bindings[0]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.submitButton.setTag(null);
        this.inputEdit.setTag(null);
        this.guideline.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // As the last constructor step, after all fields are set, this leaves the flag at 0x1 and
        // requests a rebind.
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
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
