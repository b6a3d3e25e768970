/*
 * Binds the top-up payment layout, whose root is a LinearLayout. A static table gives fifteen view
 * ids slots 1 to 15, mapBindings fills a sixteen-slot array from the root, and the private
 * constructor casts and reorders the slots for the base class. With no variables or observed
 * fields, the only state is mDirtyFlags, which invalidateAll sets at construction and
 * executeBindings clears.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ralrora.v6.R;

public class PayBinding extends PayBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tx_top_up_label, 3);
        sViewsWithIds.put(R.id.rcv_top_up_list, 4);
        sViewsWithIds.put(R.id.divider_line4, 5);
        // R.id.tx_top_up_other_label takes slot 6, which the constructor casts to
        // AppCompatEditText and stores as topUpOtherEdit, so the view under that id must be an
        // edit text.
        sViewsWithIds.put(R.id.tx_top_up_other_label, 6);
        sViewsWithIds.put(R.id.divider_line, 7);
        sViewsWithIds.put(R.id.tx_pay_way_label, 8);
        sViewsWithIds.put(R.id.divider_line2, 9);
        sViewsWithIds.put(R.id.wx_pay, 10);
        sViewsWithIds.put(R.id.divider_line3, 11);
        sViewsWithIds.put(R.id.ali_pay, 12);
        sViewsWithIds.put(R.id.divider_line5, 13);
        sViewsWithIds.put(R.id.btn_pay, 14);
        sViewsWithIds.put(R.id.desc, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PayBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 covers slot 0 for the root plus slots 1 to 15. A new id needs a slot below the
        // count, or mapBindings overflows the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PayBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers: aliPay is slot 12,
        // payButton slot 14 and descText slot 15. The dividers come from slots 7, 9, 11, 5 and 13,
        // in field order dividerLine to dividerLine5.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[12]
            , (AppCompatButton) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (View) bindings[7]
            , (View) bindings[9]
            , (View) bindings[11]
            , (View) bindings[5]
            , (View) bindings[13]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatEditText) bindings[6]
            , (AppCompatTextView) bindings[10]
            );
        // Slot 0 is cast to LinearLayout here, so the layout root must be one.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag associates the root with this binding, and
        // invalidateAll runs once every field is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overrides the all-ones initial value with a single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs.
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
            // Zeroing under the lock ends the pending state; no view is touched.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
