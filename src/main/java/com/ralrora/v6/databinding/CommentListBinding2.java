/*
 * Binds a comment list layout rooted at a LinearLayoutCompat to the title, refresh layout and
 * recycler view of RefreshListBinding2. Three ids map to slots 1 to 3 of a four-slot array filled
 * by mapBindings, with the root in slot 0. The constructor casts the slots, keeps the root
 * privately and registers itself on it. Nothing is bound from variables, so the rebind methods
 * only set, test and clear a dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.style.view.UnderlinedTextView;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CommentListBinding2 extends RefreshListBinding2 {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags;

    static {
        // R.id.rcy_message_list lands in slot 3, the last entry of the four-slot array requested
        // below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.comment_title, 1);
        viewsWithIds.put(R.id.refreshLayout, 2);
        viewsWithIds.put(R.id.rcy_message_list, 3);
    }

    public CommentListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private CommentListBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The parent expects title, recyclerView, refreshLayout in that order: slot 1
        // (comment_title), then slot 3 (rcy_message_list), then slot 2 (refreshLayout).
        super(
                bindingComponent,
                root,
                0,
                (UnderlinedTextView) bindings[1],
                (HeaderAndFooterRecyclerView) bindings[3],
                (SmoothRefreshLayout) bindings[2]);
        this.dirtyFlags = -1L;
        // Slot 0 is always the root handed to mapBindings; it is kept only so its tag can be
        // cleared here.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
