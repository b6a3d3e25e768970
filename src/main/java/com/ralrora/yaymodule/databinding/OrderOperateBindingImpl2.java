/*
 * Creates an OrderOperateBinding2 from an inflated tree. mapBindings fills a 7-slot array from the
 * static id table. Slots 1 to 6 are cast to the parent's view types and slot 0 is kept as the root
 * LinearLayoutCompat. invalidateAll then marks the binding dirty and requests a rebind, which only
 * clears the flag, since no variables or observed fields exist.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class OrderOperateBindingImpl2 extends OrderOperateBinding2 {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table; with the root at 0 and six ids, the array needs 7 slots. R.id.submit
        // maps to 6 and becomes the parent's AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.order_operate_title, 2);
        sViewsWithIds.put(R.id.order_operate_reason, 3);
        sViewsWithIds.put(R.id.order_operate_list, 4);
        sViewsWithIds.put(R.id.order_operate_content, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    /**
     * -1L leaves the binding dirty from creation; accessed only under the lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat orderOperateRoot;

    public OrderOperateBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderOperateBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so bindings[5] (order_operate_content) comes
        // first. A type mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatButton) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // The root occupies slot 0; its tag is cleared after mapping.
        this.orderOperateRoot = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.orderOperateRoot.setTag(null);
        // Root is tied to this binding before the first rebind is requested, so the request sees
        // finished fields.
        setRootTag(root);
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
    /**
     * Takes and zeroes the flags under the lock; nothing is written to the views.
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
     * Rejects every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
