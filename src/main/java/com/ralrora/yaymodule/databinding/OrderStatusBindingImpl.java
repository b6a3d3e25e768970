/*
 * Binds the order status layout, which has no data variables. Five view ids map to slots 1 to 5,
 * and mapBindings fills a six-slot array with the ConstraintLayout root in slot 0. The constructor
 * then reorders the slots into OrderStatusBindingBase's parameter order. pendingFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class OrderStatusBindingImpl extends OrderStatusBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow the layout's ids, not the constructor order. R.id.order_status_doing
        // has slot 4, so statusDoingText is bindings[4], and statusSureText comes from slot 2.
        sViewsWithIds.put(R.id.order_status_img, 1);
        sViewsWithIds.put(R.id.order_status_sure, 2);
        sViewsWithIds.put(R.id.order_status_service, 3);
        sViewsWithIds.put(R.id.order_status_doing, 4);
        sViewsWithIds.put(R.id.order_status_finish, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starting at -1 leaves the binding pending until the first executeBindings.
     */
    private long pendingFlags = -1L;

    public OrderStatusBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above. Adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderStatusBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatTextView)
                bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (
                AppCompatTextView) bindings[2]);

        // Stored privately, because the base class exposes no root field.
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings identify the root.
        rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);

        // Sets the flags and requests a rebind, so a fresh binding starts pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        // Posts the rebind instead of running it at once. The flag was set under the lock first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still owed.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Zeroing here is what makes hasPendingBindings return false afterwards.
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Without variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }
}
