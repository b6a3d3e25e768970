/*
 * Finds the gift label, more icon, gift list, gift group and hobby text of the profile layout and
 * passes them to GiftPanelBinding. mapBindings fills six slots: slot 0 with the root
 * ConstraintLayout and slots 1 to 5 from sViewsWithIds. The constructor stores the root, attaches
 * this binding to it and calls invalidateAll. Because nothing is bound, each later pass only
 * clears dirtyFlags.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

/**
 * Binds fragment_personal_profile.
 */
public class GiftHobbyBindingImpl extends GiftPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // gift_group is a constraint Group rather than a drawn view, but it still needs a slot so
        // the superclass can hold it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_label, 1);
        sViewsWithIds.put(R.id.more_icon, 2);
        sViewsWithIds.put(R.id.gift_list, 3);
        sViewsWithIds.put(R.id.gift_group, 4);
        sViewsWithIds.put(R.id.hobby_content, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public GiftHobbyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GiftHobbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: group from slot 4, label from 1, list from
        // 3, hobby text from 5, and icon from 2.
        super(bindingComponent, root, 0
            , (android.support.constraint.Group) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (com.ralrora.v6.component.gift.GiftListViewComponent) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to update, so clearing the flag completes the pass, and
            // hasPendingBindings then returns false.
            dirtyFlags = 0;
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
