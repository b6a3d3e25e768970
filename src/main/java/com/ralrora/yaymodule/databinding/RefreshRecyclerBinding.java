/*
 * Binds a layout whose root is the SmoothRefreshLayout itself, plus one recycler view found by id,
 * to RefreshRecyclerBaseBinding. mapBindings returns two slots, with the root at 0 and
 * R.id.recycler_view at 1. The private constructor casts these and hands them to the base before
 * tagging the root and marking it dirty. setVariable rejects every id, and executeBindings only
 * clears mDirtyFlags under the object's lock.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class RefreshRecyclerBinding extends RefreshRecyclerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 1);
    }

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public RefreshRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds
        ));
    }

    private RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so refreshLayout and the root View passed here are the same object.
        // The tag is cleared through that field, and no separate root field is kept.
        super(bindingComponent, root, 0
                , (com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView) bindings[1]
                , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
