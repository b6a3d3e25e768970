/*
 * Binds a layout whose root is itself a FeedsListView to FeedsListBinding. There is no id table,
 * so mapBindings returns a one-slot array holding only the root, which becomes feedsList. The
 * rebind methods keep a dirty flag but bind nothing, because the layout has no variables or
 * observables.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.component.circle.FeedsListView;

public class FeedsListViewBinding extends FeedsListBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;

    public FeedsListViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private FeedsListViewBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // bindings[0] is the root view, so feedsList and root refer to the same view object.
        super(
                bindingComponent,
                root,
                0,
                (FeedsListView) bindings[0]);
        this.dirtyFlags = -1L;
        // Clears the plain tag on the list, which is also the root, before setRootTag registers
        // this binding on that same view.
        this.feedsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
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
