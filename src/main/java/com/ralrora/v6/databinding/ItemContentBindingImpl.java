/*
 * Binds a content item whose root is an UnderlineConstraintLayout and which includes a nested
 * layout bound by EmojiLayoutBinding. mapBindings fills six slots, creating the nested binding in
 * slot 1, and the private constructor forwards them to ItemContentBinding. Dirty state lives in
 * two places, this binding's own flag and the nested binding's. invalidateAll, hasPendingBindings
 * and executeBindings each forward to hotLayout, so both are kept in step.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrora.v6.R;
import com.ralrora.v6.component.item.ItemContentBottomView;
import com.ralrora.v6.component.item.ItemContentHeaderView;
import com.ralrora.v6.style.ExpandEmojiTextView;
import com.ralrora.v6.style.view.UnderlineConstraintLayout;

public class ItemContentBindingImpl extends ItemContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Six slots: the root at 0, the included layout at 1 and the four ids at 2 to 5. The same
        // 6 is passed to mapBindings below.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // Declares the include inside the root view, slot 0. The layout tagged
        // tmp_item_index_hot_layout goes into slot 1 and is bound with the
        // R.layout.tmp_item_index_hot_layout resource.
        includes.setIncludes(0, new String[] {"tmp_item_index_hot_layout"}, new int[] {1}, new int[] {R.layout.tmp_item_index_hot_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_top, 2);
        viewsWithIds.put(R.id.self_content, 3);
        viewsWithIds.put(R.id.content, 4);
        viewsWithIds.put(R.id.item_bottom, 5);
    }
    // views
    @NonNull
    private final UnderlineConstraintLayout rootLayout;

    public ItemContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ItemContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (EmojiLayoutBinding) bindings[1]
            , (ItemContentBottomView) bindings[5]
            , (ItemContentHeaderView) bindings[2]
            , (ExpandEmojiTextView) bindings[3]
            );
        // Slot 0 is the root; it is not among the parent's fields, so it is kept in rootLayout
        // here.
        this.rootLayout = (UnderlineConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0x2, not 0x1, then calls hotLayout.invalidateAll() so the included binding's flags
                // are set as well.
                dirtyFlags = 0x2L;
        }
        hotLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested layout counts too: if this flag is 0 but hotLayout is still
        // dirty, the result is true.
        if (hotLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only this binding's own flag is zeroed here; hotLayout's flags are left to its own
        // executeBindings, which runs through executeBindingsOn.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // let the included layout run its pending bindings
        executeBindingsOn(hotLayout);
    }
    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
