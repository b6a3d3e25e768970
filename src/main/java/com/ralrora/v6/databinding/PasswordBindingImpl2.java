/*
 * Builds PasswordBinding2 from an inflated ConstraintLayout. mapBindings collects the root and the
 * five id-mapped views into a six-slot array, the private constructor casts the slots into the
 * parent's fields, and the constructor ends with invalidateAll. The binding declares no variables
 * or observed fields, so its dirty flag only records that a rebind was requested.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class PasswordBindingImpl2 extends PasswordBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.input_password, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.btn_commit, 5);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public PasswordBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slot 0 for the root plus indices 1 to 5 from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PasswordBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order: commit button from 5, input from 3, divider from 4, title
        // from 2 and toolbar from 1.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (com.ralrora.v6.style.view.PasswordEditText) bindings[3]
            , (android.view.View) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 and then calling requestRebind keeps hasPendingBindings
                // true until executeBindings clears the flag.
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

    // no bound variables; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
