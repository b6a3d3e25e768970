/*
 * Binds a feed item layout rooted at a ConstraintLayout to the icon, the two text views and the
 * expandable content text of FeedItemContentBinding. A static table gives four ids slots 1 to 4 in
 * the five-slot array that mapBindings fills. The root takes slot 0 and is kept in a private
 * field. With no variables or observables, the three rebind overrides only set, check and clear
 * dirtyFlags.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.style.ExpandEmojiTextView;

public class FeedItemBinding extends FeedItemContentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_content, 1);
        viewsWithIds.put(R.id.single_img, 2);
        viewsWithIds.put(R.id.tx_feed_flag, 3);
        viewsWithIds.put(R.id.tx_article_title, 4);
    }

    public FeedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root at 0 plus the four table entries; a larger table entry would
        // need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private FeedItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Parent order differs from slot order: icon takes slot 2 (single_img), primaryText slot 4
        // (tx_article_title), secondaryText slot 3 (tx_feed_flag) and contentText slot 1
        // (txt_content).
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (ExpandEmojiTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned; it replaces the -1L start value with 0x1 and
        // schedules a rebind.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
