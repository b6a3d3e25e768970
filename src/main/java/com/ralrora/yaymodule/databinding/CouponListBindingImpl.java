/*
 * Wires the coupon list layout to CouponListBindingBase. A static table gives three view ids their
 * slots, and mapBindings fills a slot array from the inflated tree. The constructor then hands
 * those slots to the base. The binding has no data variables, so its cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears pendingFlags, always under the instance
 * lock.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class CouponListBindingImpl extends CouponListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 holds the tagged root, so
        // the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.no_use_coupon, 2);
        sViewsWithIds.put(R.id.rc_coupon_list, 3);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until its first executeBindings clears
     * the flags.
     */
    private long pendingFlags = -1L;

    public CouponListBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three ids above. A new id needs a new slot and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CouponListBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes the base's public rootLayout. The other slots are reordered
        // to match the base constructor, so couponList takes bindings[3] from R.id.rc_coupon_list.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView)
                bindings[2], (RecyclerView) bindings[3], (Toolbar) bindings[1]);

        // Drops the tag the root carried so mapBindings could recognise it, which leaves the view
        // tag free for callers.
        rootLayout.setTag(null);

        // Attaches this binding to the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);

        // Construction ends with a pass already pending, so hasPendingBindings is true until the
        // first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        // Only schedules executeBindings; it does not run it now. The flag is written under the
        // same lock that hasPendingBindings and executeBindings use.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is observed and no change is ever reported.
        return false;
    }
}
