/*
 * Fills AbstractUserInfoBinding from an item layout rooted in a ConstraintLayout. mapBindings
 * places the root in slot 0 and the five id-mapped views in slots 1 to 5, and the private
 * constructor casts them into the parent's constructor. Pending work is one dirty-flag word under
 * the instance lock, set by invalidateAll and cleared by executeBindings; nothing is bound to
 * variables or observed fields.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.style.view.RoundImageView;
import com.ralrora.yaymodule.R;

public class CreamItemBindingImpl extends AbstractUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cream_avatar, 1);
        sViewsWithIds.put(R.id.cream_name, 2);
        sViewsWithIds.put(R.id.cream_skill_tag, 3);
        sViewsWithIds.put(R.id.cream_order_count, 4);
        sViewsWithIds.put(R.id.cream_price, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;

    public CreamItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreamItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: cream_avatar
        // (slot 1) and cream_name (slot 2) come first, then cream_order_count (slot 4),
        // cream_price (slot 5) and cream_skill_tag (slot 3). Renumbering the map above without
        // changing these indexes would put views into the wrong fields.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
