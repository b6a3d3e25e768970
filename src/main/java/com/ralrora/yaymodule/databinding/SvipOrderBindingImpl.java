/*
 * Binds the order layout whose root is a RoundRectView, with no data variables. Twelve view ids
 * get slots 1 to 12, and mapBindings fills a thirteen-slot array from the inflated tree. The
 * constructor casts the slots and forwards them to SvipOrderBindingBase. pendingFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it,
 * always under the instance lock.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.yaymodule.R;

public class SvipOrderBindingImpl extends SvipOrderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The payment ids also appear in PaymentBindingImpl's table, but each table serves only
        // its own layout, so the slots can differ. R.id.payment_wx_layout is slot 10 here and slot
        // 5 there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.top_line, 3);
        sViewsWithIds.put(R.id.original_price_value, 4);
        sViewsWithIds.put(R.id.deduction_price_value, 5);
        sViewsWithIds.put(R.id.svip_discount_desc, 6);
        sViewsWithIds.put(R.id.top_bottom_svip_discount_desc_line, 7);
        sViewsWithIds.put(R.id.payment_ali_pay_layout, 8);
        sViewsWithIds.put(R.id.payment_ali_pay, 9);
        sViewsWithIds.put(R.id.payment_wx_layout, 10);
        sViewsWithIds.put(R.id.payment_wx, 11);
        sViewsWithIds.put(R.id.sure_book_order, 12);
    }

    @NonNull
    private final RoundRectView rootView;

    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long pendingFlags = -1L;

    public SvipOrderBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus twelve ids, so sureBookOrderButton at slot 12 is the last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SvipOrderBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base's parameter order. deductionPriceText takes
        // bindings[5] from R.id.deduction_price_value, and topLine takes slot 3. A view of an
        // unexpected type at any id makes a cast here throw.
        super(bindingComponent, root, 0, (TextView) bindings[5], (AppCompatImageView) bindings[1],
                (TextView) bindings[4], (RadioButton) bindings[9], (RelativeLayout) bindings[8], (
                        RadioButton) bindings[11], (RelativeLayout) bindings[10], (AppCompatButton) bindings[
                        12], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (View)
                        bindings[7], (View) bindings[3]);

        // The RoundRectView root is kept private because the base exposes no root field.
        rootView = (RoundRectView) bindings[0];
        // Drops the tag that let mapBindings identify the root.
        rootView.setTag(null);

        // Stores the binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);

        // The binding starts dirty, with a rebind already requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        // Asks for executeBindings to run later rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a pass is still owed.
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
            // The flags are copied and zeroed under one lock, so hasPendingBindings turns false
            // only from this point.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
