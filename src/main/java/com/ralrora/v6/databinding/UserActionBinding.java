/*
 * Binds a user action layout that may span several root views. Four views are taken by slot with
 * no ID map; each is cast into UserActionLayoutBinding's fields and has its tag cleared. One dirty
 * flag under the instance lock tracks pending rebinds, and no variables or observable fields are
 * bound.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class UserActionBinding extends UserActionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds =null;
    }


    private long mDirtyFlags = -1L;

    public UserActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Size 4 covers avatarImage at 0, descriptionText at 1, nameText at 2 and followButton at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
            private UserActionBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
            // Uses root[0] as the binding's root; setRootTag below receives the whole array.
            super(bindingComponent, root[0], 0
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (com.ralrora.v6.style.view.CircleImageView) bindings[0]
            , (com.ralrora.v6.component.button.ScalabilityTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.followButton.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Runs after every tag is cleared and the roots are tagged, leaving the flag at 0x1 with a
        // rebind requested.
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
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so no change is ever reported.
        return false;
    }
}
