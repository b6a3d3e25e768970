/*
 * Binds an order item layout that has no data variables. A static table gives five view ids slots
 * 1 to 5, and mapBindings fills a six-slot array from the inflated tree with the root in slot 0.
 * The constructor hands the slots to OrderItemBindingBase in that class's parameter order.
 * pendingFlags drives the cycle: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it and executeBindings clears it.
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

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.yaymodule.R;

public class OrderItemBindingImpl2 extends OrderItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot order need not match constructor order. For example, R.id.img_header has slot 4, so
        // headerImage receives bindings[4], and dividerLine comes from slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_order_date, 1);
        sViewsWithIds.put(R.id.tx_order_State, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.img_header, 4);
        sViewsWithIds.put(R.id.tx_order_content, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, marking the binding pending until its first executeBindings.
     */
    private long pendingFlags = -1L;

    public OrderItemBindingImpl2(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderItemBindingImpl2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (View) bindings[3], (
                SpannableTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView)
                bindings[2]);

        // Kept private, because OrderItemBindingBase has no field for the root.
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapBindings, which frees the view tag for other use.
        rootLayout.setTag(null);

        // Registers this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);

        // Construction ends with everything dirty and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction or from any invalidateAll until executeBindings zeroes
        // the flags.
        synchronized (this) {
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
        // The flags are read and zeroed in one locked step, so a concurrent invalidateAll either
        // runs first or leaves the flags set afterwards.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a local field count of 0, so no change is reported.
        return false;
    }
}
