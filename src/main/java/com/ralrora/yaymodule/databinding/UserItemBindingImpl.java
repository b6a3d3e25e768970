/*
 * Fills UserItemBinding from a ConstraintLayout-rooted card. mapBindings returns an eight-slot
 * array, with the root at 0 and seven mapped views at 1 to 7, and the private constructor casts
 * them into the parent's fields. A single dirty-flag word under the instance lock tracks pending
 * rebinds, which write nothing because no variables or observed fields are bound.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.view.text.SexAgeTextView;

public class UserItemBindingImpl extends UserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_picture, 1);
        sViewsWithIds.put(R.id.user_layout, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.user_sex_and_age, 4);
        sViewsWithIds.put(R.id.user_price, 5);
        sViewsWithIds.put(R.id.user_tag, 6);
        sViewsWithIds.put(R.id.user_qr_code, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;

    public UserItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order against slots: layout from bindings[2] (user_layout), name from [3],
        // picture from [1], price from [5], qrCode from [7], sexAndAge from [4], tag from [6].
        // user_layout must be a LinearLayoutCompat and user_sex_and_age a SexAgeTextView, or the
        // casts fail with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (SexAgeTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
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
        // No variable id is accepted, so setting any variable on this binding has no effect and
        // returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
