/*
 * Fills FansItemBinding from a row whose root is a SwipeRevealLayout. mapBindings collects seven
 * views, the root at slot 0 and six children found by id. The private constructor casts each slot
 * and hands them to the parent in its parameter order. Binding state is a single dirty bit set in
 * the constructor and cleared by executeBindings; setVariable and onFieldChange accept nothing.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.swipevg.SwipeRevealLayout;
import com.ralrora.v6.R;
import com.ralrora.v6.style.view.UnderlineConstraintLayout;

public class FansItemBindingImpl extends FansItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers follow the id order: delete 1, content 2, head image 3, nickname 4, fan
        // count 5, agree button 6. The highest slot is 6, so the array needs 7 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.delete, 1);
        viewsWithIds.put(R.id.content, 2);
        viewsWithIds.put(R.id.img_head, 3);
        viewsWithIds.put(R.id.tx_nick_name, 4);
        viewsWithIds.put(R.id.txt_fans_number, 5);
        viewsWithIds.put(R.id.btn_agree, 6);
    }

    public FansItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private FansItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are registered. Slots are reordered to match the parent's
        // parameters; for example, btnAgree takes slot 6 and swipeLayout, the root, takes slot 0.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (UnderlineConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (SwipeRevealLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags was set to all ones when this class's field initialisers ran after super
        // returned. invalidateAll replaces that with 0x1 and asks for a rebind.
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
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A concurrent invalidateAll() is either consumed here
        // or left set for hasPendingBindings() to report.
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
