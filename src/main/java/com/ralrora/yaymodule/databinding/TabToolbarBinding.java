/*
 * Binds a tab screen under a ConstraintLayout root to the toolbar, tab layout and view pager of
 * TabToolbarBaseBinding. mapBindings fills a four-slot array, with the root at 0 and the ids
 * toolbar, tab_layout and view_pager at 1 to 3. The private constructor casts these, tags the root
 * and schedules a first pass. setVariable refuses every id, onFieldChange reports no change, and
 * executeBindings only resets the dirty flags.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class TabToolbarBinding extends TabToolbarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.view_pager, 3);
    }

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    // views

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public TabToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds
        ));
    }

    private TabToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants tabLayout first, so slot 2 comes before slot 1 here. Each
        // cast must match the widget type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.support.design.widget.TabLayout) bindings[2]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.support.v4.view.ViewPager) bindings[3]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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



    /**
     * Reads and clears mDirtyFlags under the lock, so an invalidateAll from another thread is not
     * lost. There are no bound expressions, so nothing is applied to views.
     */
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
