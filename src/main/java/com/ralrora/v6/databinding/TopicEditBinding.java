/*
 * Binds a topic-editing layout with a ConstraintLayout root. Four ids take slots 1 to 4,
 * mapBindings fills a five-slot array, and the private constructor passes slots 1 to 4 in order to
 * the base class. There is no variable or observed field, so the binding's work is the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrora.v6.R;

public class TopicEditBinding extends TopicEditBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slots already match the base constructor's parameter order, so the casts below
        // take bindings 1 to 4 in sequence.
        sViewsWithIds.put(R.id.dynamic_close, 1);
        sViewsWithIds.put(R.id.dynamic_et, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.topic_list_view, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public TopicEditBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is root slot 0 plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopicEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.dynamic_close must be a TextView, R.id.dynamic_et an AppCompatEditText and
        // R.id.title an AppCompatTextView, or the casts throw.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        // The root is slot 0: its tag is cleared, the binding is recorded on it, then
        // invalidateAll runs after every field is set.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A fresh binding ends with flags 0x1, not the all-ones initializer value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run.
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
            // Zeroes the flags under the lock; there is nothing further to bind.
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
