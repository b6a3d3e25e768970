/*
 * Binds a like/dislike layout that may have several roots. Four views are taken by slot from the
 * bindings array with no ID map; each is cast into LikeLayoutBinding's fields and has its tag
 * cleared. Rebinding is tracked by one dirty flag, and since there are no variables or observable
 * fields, setVariable and onFieldChange return false for any input.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LikeBinding extends LikeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds =null;
    }


    /**
     * Starts at -1, so hasPendingBindings is true from the first moment; invalidateAll in the
     * constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LikeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Slots run from 0 to 3, hence size 4: dislikeButton is 0, iconImage is 1, likeButton is 2
        // and countText is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
            private LikeBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
            super(bindingComponent, root[0], 0
            , (com.ralrora.v6.view.LikeButton) bindings[2]
            , (com.ralrora.v6.component.button.ScalabilityTextView) bindings[3]
            , (com.ralrora.v6.view.LikeButton) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.likeButton.setTag(null);
        this.countText.setTag(null);
        this.dislikeButton.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, after the flag has been set to a nonzero value.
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
