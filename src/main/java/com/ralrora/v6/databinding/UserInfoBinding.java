/*
 * Binds a user-info layout with a ConstraintLayout root and passes its views to
 * UnderlineTabsBinding's constructor. Fifteen ids take slots 1 to 15, mapBindings fills a
 * sixteen-slot array, and the private constructor casts and reorders the slots for the superclass.
 * With no variables or observed fields, only mDirtyFlags changes: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.style.view.UnderlinedTextView;

public class UserInfoBinding extends UnderlineTabsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is left for the root; ids run from 1 up to 15 without gaps.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.tx_user_id_label, 3);
        sViewsWithIds.put(R.id.tx_user_id, 4);
        sViewsWithIds.put(R.id.tx_phone_label, 5);
        sViewsWithIds.put(R.id.tx_phone, 6);
        sViewsWithIds.put(R.id.tx_password_label, 7);
        sViewsWithIds.put(R.id.tx_password, 8);
        sViewsWithIds.put(R.id.tx_qq_label, 9);
        sViewsWithIds.put(R.id.tx_qq, 10);
        sViewsWithIds.put(R.id.tx_wx_label, 11);
        sViewsWithIds.put(R.id.tx_wx, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.tx_game_nick_label, 14);
        // R.id.tx_game_nick takes slot 15, the highest, which fixes the array size at 16.
        sViewsWithIds.put(R.id.tx_game_nick, 15);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public UserInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must stay one more than the largest slot, or mapBindings overflows the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5, 7, 8, 9 and 14 are cast to UnderlinedTextView, and slots 4, 6, 10, 11, 12
        // and 15 to AppCompatTextView. Slots 13 and 2 are plain View and slot 1 is the Toolbar.
        // For example, R.id.tx_password (slot 8) must be an UnderlinedTextView, while
        // R.id.tx_wx_label (slot 11) must be an AppCompatTextView.
        super(bindingComponent, root, 0
            , (View) bindings[13]
            , (Toolbar) bindings[1]
            , (View) bindings[2]
            , (AppCompatTextView) bindings[15]
            , (UnderlinedTextView) bindings[14]
            , (UnderlinedTextView) bindings[8]
            , (UnderlinedTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (UnderlinedTextView) bindings[5]
            , (AppCompatTextView) bindings[10]
            , (UnderlinedTextView) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (UnderlinedTextView) bindings[3]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            );
        // Slot 0 must be a ConstraintLayout; the tag is cleared before setRootTag, and
        // invalidateAll comes after all fields are set.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves the flags at 0x1, overriding the all-ones initializer value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the next executeBindings.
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
            // Takes and zeroes the flags under the lock, ending the pending state.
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
