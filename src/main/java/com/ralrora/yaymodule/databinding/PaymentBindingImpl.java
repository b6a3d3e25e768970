/*
 * Binds the payment layout without any data variables. A static table assigns eleven view ids to
 * slots 1 to 11, and mapBindings fills a twelve-slot array from the inflated tree with the
 * LinearLayout root in slot 0. The constructor forwards the slots to PaymentBindingBase in that
 * class's parameter order. pendingFlags tracks whether a binding pass is due: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.yaymodule.R;

public class PaymentBindingImpl extends PaymentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each row's ids take consecutive slots in layout, image, icon order: vPay is 2 to 4, wx 5
        // to 7 and ali_pay 8 to 10. The constructor reorders them, so aliPayImage takes
        // bindings[9] from R.id.payment_ali_pay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_total, 1);
        sViewsWithIds.put(R.id.payment_v_layout, 2);
        sViewsWithIds.put(R.id.payment_v, 3);
        sViewsWithIds.put(R.id.payment_v_icon, 4);
        sViewsWithIds.put(R.id.payment_wx_layout, 5);
        sViewsWithIds.put(R.id.payment_wx, 6);
        sViewsWithIds.put(R.id.payment_wx_icon, 7);
        sViewsWithIds.put(R.id.payment_ali_pay_layout, 8);
        sViewsWithIds.put(R.id.payment_ali_pay, 9);
        sViewsWithIds.put(R.id.payment_ali_pay_icon, 10);
        sViewsWithIds.put(R.id.payment_pay, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    private long pendingFlags = -1L;

    public PaymentBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus eleven ids, so payButton at index 11 is the last valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PaymentBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run here. A view of another type at one of these ids would throw
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0, (ImageView) bindings[9], (ImageView) bindings[10], (
                RelativeLayout) bindings[8], (TextView) bindings[11], (SpannableTextView) bindings[1],
                (ImageView) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[2], (
                        ImageView) bindings[6], (ImageView) bindings[7], (RelativeLayout) bindings[5]);

        // The root is a LinearLayout in this layout and stays private, because the base has no
        // field for it.
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        rootLayout.setTag(null);

        // Makes the binding retrievable from the root through DataBindingUtil.getBinding.
        setRootTag(root);

        // A new binding starts dirty, with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        // Schedules executeBindings after the locked flag update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any flag bit is still set.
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
            // Taking and clearing the flags under one lock means a later invalidateAll is never
            // lost; it simply leaves the flags set again.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed.
        return false;
    }
}
