/*
 * Builds an OrderDetailBinding from an inflated tree. mapBindings walks the tree once and fills a
 * 20-slot array by the static id-to-slot table. The private constructor casts slots 1 to 19 for
 * the abstract parent and keeps slot 0 as the root ConstraintLayout. Construction ends with
 * invalidateAll, which marks one dirty bit and requests a rebind. Because no variables or observed
 * fields exist, executeBindings only clears that bit and leaves the views alone.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class OrderDetailBindingImpl extends OrderDetailBinding  {

    /**
     * No include table: every slot is a plain view rather than a nested binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot; slot 0 is the root, so 19 ids need 20 entries. For example
        // R.id.order_operate maps to 19, which is cast to OrderOperateTextView. Renumbering here
        // means updating the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.order_detail_more, 2);
        sViewsWithIds.put(R.id.order_head_layout, 3);
        sViewsWithIds.put(R.id.order_user_avatar, 4);
        sViewsWithIds.put(R.id.order_user_name, 5);
        sViewsWithIds.put(R.id.order_user_sex_and_age, 6);
        sViewsWithIds.put(R.id.order_user_vip, 7);
        sViewsWithIds.put(R.id.order_status_view, 8);
        sViewsWithIds.put(R.id.divider_line_1, 9);
        sViewsWithIds.put(R.id.order_create_time, 10);
        sViewsWithIds.put(R.id.order_service_time, 11);
        sViewsWithIds.put(R.id.order_number, 12);
        sViewsWithIds.put(R.id.divider_line_2, 13);
        sViewsWithIds.put(R.id.order_desc, 14);
        sViewsWithIds.put(R.id.order_desc_title, 15);
        sViewsWithIds.put(R.id.divider_line_3, 16);
        sViewsWithIds.put(R.id.order_payment, 17);
        sViewsWithIds.put(R.id.order_desc_group, 18);
        sViewsWithIds.put(R.id.order_operate, 19);
    }
    /**
     * All bits set at creation marks the binding dirty immediately; only accessed under this
     * object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout orderDetailRoot;

    /**
     * The 20 is the highest slot, 19, plus one for the root.
     */
    public OrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order: bindings[9], bindings[13] and bindings[16] come
     * first because the three divider lines are its first view parameters. A view whose type
     * differs from its cast throws ClassCastException here. The 0 means no observed fields.
     */
    private OrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.support.constraint.Group) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.ralrora.yaymodule.view.order.OrderOperateTextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (com.ralrora.yaymodule.view.order.OrderStatusView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (com.ralrora.yaymodule.view.text.SexAgeTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // Slot 0 is root itself; its tag is cleared once mapping has run.
        this.orderDetailRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.orderDetailRoot.setTag(null);
        // setRootTag lets the binding be found from root; invalidateAll runs last so the rebind
        // request sees a fully built object.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * One dirty bit, set under the lock; requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a rebind is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Swaps the flags to 0 in one locked step so a concurrent invalidateAll is either consumed or
     * stays pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No variable id is recognised, so false is returned for all of them.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so a field change never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
