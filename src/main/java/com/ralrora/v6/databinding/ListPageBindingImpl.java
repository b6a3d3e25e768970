/*
 * Fills ToolbarRefreshBinding from a page whose root is a ConstraintLayout, with a toolbar, a
 * title, a divider, a SmoothRefreshLayout and a HeaderAndFooterRecyclerView. mapBindings collects
 * the root and the five views with ids into six slots. The private constructor casts the five and
 * forwards them to the parent, keeping the root itself. A single dirty bit tracks whether a rebind
 * is pending.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ralrora.v6.R;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ListPageBindingImpl extends ToolbarRefreshBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.attention_title, 2);
        viewsWithIds.put(R.id.divider_line, 3);
        viewsWithIds.put(R.id.refresh_layout, 4);
        viewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ListPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ListPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider is cast only to View, so any view type under that id fits. The rest are cast
        // to their exact classes and would fail with a ClassCastException on a mismatch.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (HeaderAndFooterRecyclerView) bindings[5]
            , (SmoothRefreshLayout) bindings[4]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, replacing the all-ones starting value, then calls requestRebind().
     */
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
