/*
 * Turns an inflated view tree into an EvaluateBinding. The constructor walks the tree once with
 * mapBindings, using a static table from view id to array slot. It casts the thirteen mapped slots
 * to their view types for the abstract parent and keeps slot 0 as the root LinearLayout.
 * Construction ends in invalidateAll, which sets one dirty bit and requests a rebind.
 * executeBindings only clears that bit, because the binding takes no variables and observes no
 * fields.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class EvaluateBindingImpl2 extends EvaluateBinding  {

    /**
     * Null include table: no nested layout gets a binding of its own, so all slots hold plain
     * views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for mapBindings; slots 1 to 13 are used and 0 is the root, hence an
        // array of 14. For example R.id.evaluate_commit maps to 13, which becomes the parent's
        // evaluateCommit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.evaluate_cream_avatar, 2);
        sViewsWithIds.put(R.id.evaluate_cream_layout, 3);
        sViewsWithIds.put(R.id.evaluate_cream_name, 4);
        sViewsWithIds.put(R.id.evaluate_cream_sex_and_age, 5);
        sViewsWithIds.put(R.id.evaluate_cream_level, 6);
        sViewsWithIds.put(R.id.evaluate_cream_vip, 7);
        sViewsWithIds.put(R.id.evaluate_tip, 8);
        sViewsWithIds.put(R.id.evaluate_cream_rating, 9);
        sViewsWithIds.put(R.id.evaluate_cream_flow_layout, 10);
        sViewsWithIds.put(R.id.evaluate_cream_content, 11);
        sViewsWithIds.put(R.id.evaluate_cream_type, 12);
        sViewsWithIds.put(R.id.evaluate_commit, 13);
    }
    /**
     * Starts at -1L (all bits set) so the binding is dirty from creation; guarded by this object's
     * lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout evaluateRoot;

    public EvaluateBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent constructor's parameter order, not slot order: bindings[13] comes
     * first because evaluateCommit is the parent's first view parameter. A cast that disagrees
     * with the view at a slot throws ClassCastException during construction.
     */
    private EvaluateBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatEditText) bindings[11]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (com.ralrora.yaymodule.view.rating.CustomRatingBar) bindings[9]
            , (com.ralrora.yaymodule.view.text.SexAgeTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // bindings[0] is the root; its tag is cleared once mapping is done.
        this.evaluateRoot = (android.widget.LinearLayout) bindings[0];
        this.evaluateRoot.setTag(null);
        // Links the binding to root, then requests the first rebind only after all fields are
        // assigned.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the only dirty bit under the lock and schedules a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true between invalidateAll and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reads and zeroes the flags atomically, so a concurrent invalidateAll is never half-applied.
     * No view is touched here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With zero observed fields, no change notification leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
