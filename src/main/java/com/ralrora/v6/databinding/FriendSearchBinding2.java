/*
 * Connects a constraint-layout friend search screen to the six view fields of
 * FriendSearchBindingBase. mapBindings first collects the root and six id-mapped views into a
 * 7-slot array. The private constructor casts those slots in the parent's parameter order, tags
 * the root, and marks the binding dirty. Rebinding has no expressions to apply, so executeBindings
 * only resets the flag.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrora.v6.R;

public class FriendSearchBinding2 extends FriendSearchBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.commit, 3);
        sViewsWithIds.put(R.id.search_box, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rcy_friend_list, 6);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public FriendSearchBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root plus the six ids above; it must stay at least one past the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FriendSearchBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, rcy_friend_list is slot 6, cast to
        // FriendRecyclerView and passed third. The view with id toolbar, in slot 1, is cast to
        // UnderlineRelativeLayout and passed last.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatTextView) bindings[2]
                , (android.support.v7.widget.AppCompatTextView) bindings[3]
                , (com.ralrora.im.friends.FriendRecyclerView) bindings[6]
                , (android.support.v7.widget.AppCompatEditText) bindings[4]
                , (android.support.v7.widget.AppCompatTextView) bindings[5]
                , (com.ralrora.v6.style.view.UnderlineRelativeLayout) bindings[1]
                );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because the rebind it requests may read this binding.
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

    /**
     * No observable fields are registered, because the constructor passes 0 as localFieldCount, so
     * no change is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
