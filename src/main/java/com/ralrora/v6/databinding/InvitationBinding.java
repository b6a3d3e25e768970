/*
 * Binds a constraint-layout invitation screen with a toolbar, an invitation code, a copy control,
 * a description, an invitation list and four share images to InvitationBindingBase. mapBindings
 * walks the tree into 16 slots. The private constructor casts fifteen of them in the parent's
 * alphabetical parameter order, then clears and sets the root tag and marks the binding dirty. No
 * variables or observables are bound, so executeBindings only clears that flag.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrora.v6.R;

public class InvitationBinding extends InvitationBindingBase {

    /**
     * The layout includes no other layouts, so there is no include data.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fifteen ids map to slots 1 to 15. Adding a view means a new slot here, a larger count in
        // mapBindings and a new argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.txt_input_invitation_code, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.txt_invitation_code, 5);
        sViewsWithIds.put(R.id.btn_copy, 6);
        sViewsWithIds.put(R.id.txt_invitation_desc, 7);
        sViewsWithIds.put(R.id.rcy_invitation_list, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.share_txt, 10);
        sViewsWithIds.put(R.id.line22, 11);
        sViewsWithIds.put(R.id.circle_share, 12);
        sViewsWithIds.put(R.id.wx_share, 13);
        sViewsWithIds.put(R.id.qq_share, 14);
        sViewsWithIds.put(R.id.wb_share, 15);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public InvitationBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private InvitationBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: btn_copy (slot 6) first, then circle_share
        // (slot 12), line (slot 9) and line22 (slot 11). Each cast must match the view type the
        // layout declares under that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatTextView) bindings[6]
                , (android.support.v7.widget.AppCompatImageView) bindings[12]
                , (android.support.v7.widget.AppCompatImageView) bindings[9]
                , (android.support.v7.widget.AppCompatImageView) bindings[11]
                , (android.support.v7.widget.AppCompatTextView) bindings[3]
                , (android.support.v7.widget.AppCompatImageView) bindings[14]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (android.support.v7.widget.AppCompatTextView) bindings[10]
                , (android.support.v7.widget.AppCompatTextView) bindings[4]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.support.v7.widget.AppCompatTextView) bindings[2]
                , (android.support.v7.widget.AppCompatTextView) bindings[5]
                , (android.support.v7.widget.AppCompatTextView) bindings[7]
                , (android.support.v7.widget.AppCompatImageView) bindings[15]
                , (android.support.v7.widget.AppCompatImageView) bindings[13]
                );
        // Slot 0 always holds the root, here a ConstraintLayout.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once the views and tags are in place, so the first rebind runs on a
        // complete binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since this binding tracks a single all-or-nothing state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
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
            // Zeroing under the lock makes hasPendingBindings report false once this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reached with a registered field, because the constructor passes 0 as
        // localFieldCount.
        return false;
    }
}
