/*
 * Makes a TabsBinding from an inflated tree. mapBindings fills a 5-slot array by the static id
 * table. Slots 1 to 4 are cast for the parent, and slot 0 is kept as the root ConstraintLayout.
 * invalidateAll ends construction by setting one dirty bit and requesting a rebind. With no
 * variables or observed fields, executeBindings only clears that bit.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class TabsBindingImpl extends TabsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four ids take slots 1 to 4 and the root takes 0, giving the 5 passed to mapBindings. For
        // example R.id.view_pager maps to 4 and is cast to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    /**
     * All bits set, so the binding is dirty as soon as it exists; guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout tabsRoot;

    public TabsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: bindings[3], the divider, comes first. A
        // wrong view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        // The root is slot 0; its tag is cleared once mapping has run.
        this.tabsRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.tabsRoot.setTag(null);
        // Binds root to this object before the first rebind is requested.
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
    /**
     * Zeroes the flags atomically under the lock; no view changes.
     */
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

    /**
     * With zero observed fields, no notification causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
