/*
 * Builds the friends screen binding. mapBindings fills eight slots: six from view ids, slot 0 with
 * the root, and slot 7 with a StateLayoutBinding inflated for the included state_no_msg layout.
 * The private constructor passes them to FriendsActivityBinding. viewModel, a binding held by the
 * superclass, is kept in step with this one: invalidation, the pending check and each binding pass
 * all reach it.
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
 * Binds fragment_constacts; state_no_msg is included in the root.
 */
public class FriendListBindingImpl extends FriendsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 0, the root, includes state_no_msg, and that its binding
        // goes in slot 7. That slot lies outside the id map, which uses slots 1 to 6.
        sIncludes.setIncludes(0, new String[] {"state_no_msg"}, new int[] {7}, new int[] {R.layout.state_no_msg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.action_text, 4);
        sViewsWithIds.put(R.id.desc_text, 5);
        sViewsWithIds.put(R.id.friend_list, 6);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FriendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, so they are not in index order. The
        // included binding from slot 7 is third.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.ralrora.im.friends.FriendRecyclerView) bindings[6]
            , (com.ralrora.v6.databinding.StateLayoutBinding) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a pass is pending. This binding sets the bit 0x2.
            dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh also reaches it.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding counts as pending for this one, so callers waiting on this
        // binding also wait for it.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the nested binding's pending pass inside this pass, after this binding's own flag
        // has been cleared.
        executeBindingsOn(viewModel);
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
