/*
 * Binds a wallet card layout to the WalletItemBinding fields. mapBindings gathers six slots: five
 * views with ids, placed by sViewsWithIds, plus the RelativeLayout root at slot 0, which stays in
 * a private field. There are no variables or observed fields, so the rebind cycle only sets and
 * clears one dirty bit.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralrora.v6.R;

public class WalletCardBinding extends WalletItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.number, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.money, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public WalletCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the five mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WalletCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters image, layout, money, name, number, so the slots
        // are read as 2, 1, 5, 4, 3. The three text views share a type, so a wrong index would
        // still compile.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the root carried during mapping.
        this.rootLayout.setTag(null);

        // Attaches the binding to the root before the first rebind is requested.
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
        // Zeroes the flags under the lock so a concurrent invalidateAll is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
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
