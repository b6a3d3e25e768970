/*
 * Binds a layout whose root is a ConstraintLayout and exposes its id-bearing views through the
 * fields inherited from ContentHeaderBase. The public constructor lets mapBindings fill an
 * eight-slot array from the view tree, then the private constructor casts each slot and hands it
 * to the superclass. No variables or observable fields are bound, so the rebind cycle only sets,
 * reports and clears a dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.component.item.ItemContentHeaderView;

public class ContentItemBinding extends ContentHeaderBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.bottom_shadow, 2);
        sViewsWithIds.put(R.id.topic_label, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.view_number, 5);
        sViewsWithIds.put(R.id.item_top, 6);
        sViewsWithIds.put(R.id.video_player_icon, 7);
    }
    /**
     * Starts at -1, with all bits set, and invalidateAll resets it to 1 during construction. Zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout constraintLayout;

    public ContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor expects, not in slot order. A
        // cast throws ClassCastException if the layout changes the view class for that id.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (ItemContentHeaderView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[5]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
