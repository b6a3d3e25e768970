/*
 * Binds a layout whose outer RoundRectView wraps a ConstraintLayout that hosts an included layout
 * with its own binding. mapBindings fills a twelve-slot array: slots 0 and 1 are the two
 * containers, slot 2 is the included binding, and slots 3 to 11 are the id-bearing views. Each
 * rebind step is forwarded to the included binding. invalidateAll invalidates it,
 * hasPendingBindings also asks it, and executeBindings runs its bindings after clearing this
 * binding's flags.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.v6.R;
import com.ralrora.yaymodule.databinding.AbstractSkillProductBinding;

public class OrderBookingBinding extends OrderBookingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

    static {
        sIncludes.setIncludes(1, new String[]{"module_yay_item_cream_more_skill"}, new int[]{2}, new int[]{R.layout.module_yay_item_cream_more_skill});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // View slots begin at 3 because slots 0, 1 and 2 are taken by the two containers and the
        // included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_start_time, 3);
        sViewsWithIds.put(R.id.order_book_sub, 4);
        sViewsWithIds.put(R.id.order_book_count, 5);
        sViewsWithIds.put(R.id.order_book_add, 6);
        sViewsWithIds.put(R.id.order_payment, 7);
        sViewsWithIds.put(R.id.divider_line_3, 8);
        sViewsWithIds.put(R.id.order_require, 9);
        sViewsWithIds.put(R.id.order_require_count, 10);
        sViewsWithIds.put(R.id.sure_book_order, 11);
    }

    @NonNull
    private final RoundRectView roundRectView;

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout constraintLayout;

    public OrderBookingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OrderBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1. Slot 2 already holds the included binding, so it is
        // cast to AbstractSkillProductBinding rather than to a view class.
        super(bindingComponent, root, 1
                , (View) bindings[8]
                , (AbstractSkillProductBinding) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (EditText) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (AppCompatButton) bindings[11]
        );
        this.roundRectView = (RoundRectView) bindings[0];
        this.roundRectView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 here. Any non-zero value makes hasPendingBindings report true until
            // executeBindings clears it.
            mDirtyFlags = 2;
        }
        creamMoreSkill.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (creamMoreSkill.hasPendingBindings()) {
            return true;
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
        // Runs the included binding's pending bindings as part of this pass, after this binding's
        // own flags are cleared.
        executeBindingsOn(creamMoreSkill);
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
