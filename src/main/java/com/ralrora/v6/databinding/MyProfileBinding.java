/*
 * Binds an inflated profile layout to the UserProfileBinding fields. The public constructor has
 * mapBindings gather 18 slots: seventeen views with ids, placed by sViewsWithIds, plus the root at
 * slot 0. The private constructor casts those slots in the order the base constructor's parameters
 * expect. There are no variables or observed fields, so invalidateAll, requestRebind and
 * executeBindings only set and clear the dirty bit.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.v6.R;
import com.ralrora.v6.style.view.CircleImageView;

public class MyProfileBinding extends UserProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_head, 1);
        sViewsWithIds.put(R.id.tx_add_fb, 2);
        sViewsWithIds.put(R.id.tx_nick_name, 3);
        sViewsWithIds.put(R.id.tx_member, 4);
        sViewsWithIds.put(R.id.follower_layout, 5);
        sViewsWithIds.put(R.id.tx_follower, 6);
        sViewsWithIds.put(R.id.tx_following, 7);
        sViewsWithIds.put(R.id.tx_collect, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.tx_wallet, 10);
        sViewsWithIds.put(R.id.tx_top_up, 11);
        sViewsWithIds.put(R.id.wallet_group, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.play_label, 14);
        sViewsWithIds.put(R.id.rcy_friend_list, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.setting, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MyProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is seventeen mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MyProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the id order: slot 5
        // comes first as coverView and slot 1 second as avatar. The three divider slots are cast
        // to plain View, so any view class passes those casts.
        super(bindingComponent, root, 0
            , (RoundRectView) bindings[5]
            , (CircleImageView) bindings[1]
            , (View) bindings[13]
            , (View) bindings[9]
            , (View) bindings[16]
            , (AppCompatTextView) bindings[14]
            , (RecyclerView) bindings[15]
            , (AppCompatImageView) bindings[17]
            , (AppCompatTextView) bindings[2]
            , (SpannableTextView) bindings[8]
            , (SpannableTextView) bindings[6]
            , (SpannableTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (SpannableTextView) bindings[10]
            , (Group) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag. The root stays private because the base class has no
        // field for it.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the one bit this binding tracks. requestRebind then schedules
                // executeBindings.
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
        // Reads and zeroes the flags under the same lock that invalidateAll uses, so a concurrent
        // invalidation is never lost. No views change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change triggers a rebind.
        return false;
    }
}
