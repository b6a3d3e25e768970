/*
 * Gives a constraint-layout list screen its toolbar, a divider, a SpringView refresh container and
 * a gift list component through GiftListBindingBase. mapBindings collects the root and four
 * id-mapped views into five slots. The private constructor casts them in the parent's parameter
 * order, tags the root and calls invalidateAll. With no variables bound, executeBindings only
 * resets the flag.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrora.v6.R;

public class GiftListBinding extends GiftListBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold the id-mapped views, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.divider_line, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public GiftListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the four mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GiftListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // divider_line in slot 2 is cast only to View and passed first. recycler_view in slot 4
        // must be a GiftListViewComponent, or its cast throws.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (com.ralrora.v6.component.gift.GiftListViewComponent) bindings[4]
                , (com.liaoinstan.springview.widget.SpringView) bindings[3]
                , (android.support.v7.widget.Toolbar) bindings[1]
                );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending rebind right after construction.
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
            // Any nonzero flag means a rebind is still owed, and executeBindings brings it back to
            // zero.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every set is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
