/*
 * Maps the bottom-bar layout into a three-slot array and feeds it to FollowSendMsgBaseBinding. It
 * keeps no root field of its own: slot 0, the root, becomes the inherited bottomBarLayout.
 * invalidateAll in the constructor marks the binding dirty and requests a pass. executeBindings
 * only clears that flag, since no variables are bound.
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
 * Binds mine_center_float_bottom.
 */
public class FollowSendMsgBinding extends FollowSendMsgBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // follow_button takes slot 1 and chat_button slot 2; the constructor depends on these
        // exact indexes.
        sViewsWithIds.put(R.id.follow_button, 1);
        sViewsWithIds.put(R.id.chat_button, 2);
    }

    private long dirtyFlags = -1L;

    public FollowSendMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FollowSendMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per sViewsWithIds, slot 2 is chat_button and slot 1 is follow_button. They are passed in
        // that order to match the superclass parameters chatButton and followButton.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        // The tag is cleared through the inherited field because that field is the root.
        // setRootTag must follow so the root view carries this binding.
        this.bottomBarLayout.setTag(null);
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
