/*
 * Binds an order payment screen. A static table maps fifteen view ids to slots 1 to 15 of a
 * 16-slot array filled by mapBindings, and slot 0 holds the root LinearLayout. The private
 * constructor casts fifteen slots to their widget types and passes them to the
 * PlayerListItemBinding constructor in its parameter order. setVariable refuses every id, and
 * executeBindings only resets mDirtyFlags, the dirty state that invalidateAll sets and
 * hasPendingBindings reads under the object's lock.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrora.yaymodule.R;

public class OrderPaymentBinding extends PlayerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {

        // Each id's value is its slot in the bindings array. The size passed to mapBindings (16)
        // must stay one above the largest slot, 15, because slot 0 is taken by the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.order_user_avatar, 2);
        viewsWithIds.put(R.id.order_user_name, 3);
        viewsWithIds.put(R.id.order_payment, 4);
        viewsWithIds.put(R.id.payment_v_layout, 5);
        viewsWithIds.put(R.id.payment_v, 6);
        viewsWithIds.put(R.id.payment_v_icon, 7);
        viewsWithIds.put(R.id.payment_v_amount, 8);
        viewsWithIds.put(R.id.payment_wx_layout, 9);
        viewsWithIds.put(R.id.payment_wx, 10);
        viewsWithIds.put(R.id.payment_wx_icon, 11);
        viewsWithIds.put(R.id.payment_ali_pay_layout, 12);
        viewsWithIds.put(R.id.payment_ali_pay, 13);
        viewsWithIds.put(R.id.payment_ali_pay_icon, 14);
        viewsWithIds.put(R.id.sure_pay_order, 15);
    }

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    // views

    @NonNull
    private final LinearLayout rootLayout;

    public OrderPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds
        ));
    }

    private OrderPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. For example,
        // R.id.order_user_avatar sits in slot 2 and is cast to ImageView as the second view
        // argument, while the toolbar in slot 1 goes last. A mismatched index either fails the
        // cast or hands the wrong view over.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.support.v7.widget.Toolbar) bindings[1]
        );
        // Slot 0 is the root LinearLayout. Its marker tag is cleared here, and setRootTag then
        // stores the binding itself as the root's tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
