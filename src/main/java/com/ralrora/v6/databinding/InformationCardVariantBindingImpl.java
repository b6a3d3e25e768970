/*
 * Fills InformationCardVariantBinding with the same id-to-slot layout as
 * InformationCardBindingImpl: six views, with the UnderlineConstraintLayout root at slot 0 and
 * five children found by id. The views are cast and handed to the parent in its parameter order. A
 * single dirty bit is set on construction and cleared by executeBindings; setVariable and
 * onFieldChange accept nothing.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.style.view.UnderlineConstraintLayout;
import com.ralrora.v6.view.LikeButton;

public class InformationCardVariantBindingImpl extends InformationCardVariantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots are: title 1, cover 2, date 3, look 4, comment count 5. The root takes slot 0, so
        // mapBindings is told 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tx_information_title, 1);
        viewsWithIds.put(R.id.img_information_cover, 2);
        viewsWithIds.put(R.id.tx_date, 3);
        viewsWithIds.put(R.id.index_item_look, 4);
        viewsWithIds.put(R.id.index_item_comment_count, 5);
    }

    public InformationCardVariantBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private InformationCardVariantBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (LikeButton) bindings[5]
            , (LikeButton) bindings[4]
            , (UnderlineConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the root's tag after the parent has stored the views, then ties this binding to
        // the root view with setRootTag before the first invalidateAll.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so
            // the check does not race with their writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
