/*
 * Fills BookOrderBinding for an order-confirmation screen rooted in a LinearLayout. mapBindings
 * collects the root and 27 id-mapped views into a 28-slot array, and the private constructor casts
 * every slot into the parent constructor. The map here and the index list in that call must agree
 * slot for slot. One dirty-flag word under the instance lock tracks pending work, and no variables
 * or observed fields are bound.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrora.yaymodule.R;

public class OrderConfirmBindingImpl extends BookOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the index of that view in bindings; a new id needs a fresh slot number and
        // a matching rise in the 28 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.order_user_avatar, 2);
        sViewsWithIds.put(R.id.order_user_name, 3);
        sViewsWithIds.put(R.id.order_receive_time, 4);
        sViewsWithIds.put(R.id.divider_line_1, 5);
        sViewsWithIds.put(R.id.order_start_time, 6);
        sViewsWithIds.put(R.id.divider_line_2, 7);
        sViewsWithIds.put(R.id.order_book_sub, 8);
        sViewsWithIds.put(R.id.order_book_count, 9);
        sViewsWithIds.put(R.id.order_book_add, 10);
        sViewsWithIds.put(R.id.tx_count, 11);
        sViewsWithIds.put(R.id.tx_fee_basal, 12);
        sViewsWithIds.put(R.id.divider_line_4, 13);
        sViewsWithIds.put(R.id.order_payment, 14);
        sViewsWithIds.put(R.id.skill_name, 15);
        sViewsWithIds.put(R.id.divider_line_3, 16);
        sViewsWithIds.put(R.id.tx_special_offers_label, 17);
        sViewsWithIds.put(R.id.tx_special_offers_value, 18);
        sViewsWithIds.put(R.id.tx_coupon_value, 19);
        sViewsWithIds.put(R.id.tx_coupon_label, 20);
        sViewsWithIds.put(R.id.top_of_bottom_tx_coupon_line, 21);
        sViewsWithIds.put(R.id.tx_all_discounts_label, 22);
        sViewsWithIds.put(R.id.tx_all_discounts_value, 23);
        sViewsWithIds.put(R.id.order_require, 24);
        sViewsWithIds.put(R.id.order_require_count, 25);
        sViewsWithIds.put(R.id.tx_vb_balance, 26);
        sViewsWithIds.put(R.id.sure_book_order, 27);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;

    public OrderConfirmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root slot plus the 27 ids mapped above, so the highest index used is 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private OrderConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, not slot order: the four divider lines
        // come first (slots 5, 7, 16, 13), then the book add, count and sub views (10, 9, 8). For
        // example, order_book_count maps to slot 9 and is the sixth argument. The casts fix the
        // view class the layout must use: order_require in slot 24 must be an AppCompatEditText,
        // toolbar in slot 1 a support Toolbar and order_user_avatar in slot 2 an ImageView. A
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (View) bindings[7]
            , (View) bindings[16]
            , (View) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (AppCompatEditText) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[27]
            , (Toolbar) bindings[1]
            , (View) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[26]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind, so hasPendingBindings returns true
        // until executeBindings runs.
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
            // Reading and clearing the flag under the same lock means a concurrent invalidateAll
            // either lands before and is consumed here, or lands after and leaves the flag set for
            // the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
