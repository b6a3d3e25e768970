/*
 * Fills in RefreshListBinding for a LinearLayoutCompat root whose three mapped views are a
 * toolbar, a SmoothRefreshLayout and a HeaderAndFooterRecyclerView. mapBindings walks the inflated
 * tree into a four-slot array, and the private constructor hands the cast slots to the parent. It
 * then attaches the binding to the root and requests a rebind. With no variables, a rebind only
 * clears the dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class NoticeListBindingImpl extends RefreshListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rc_notice_list, 3);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;

    public NoticeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoticeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (rc_notice_list) goes first as the recycler view and slot 1 goes last as the
        // toolbar; if the layout's view types change, these casts fail with ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView) bindings[3]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound variables; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
