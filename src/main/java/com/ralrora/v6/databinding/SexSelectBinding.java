/*
 * Binds a two-option selection layout, finds the man and lady text views with mapBindings and
 * hands them with the root to SexSelectBase. After construction the root's lookup tag is cleared,
 * the root is tied to this binding, and the binding is marked dirty. No variables or observables
 * exist, so a rebind just clears the flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class SexSelectBinding extends SexSelectBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * sex_man takes slot 1 and sex_lady takes slot 2. Slot 0 stays for the root.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sex_man, 1);
        viewIds.put(R.id.sex_lady, 2);
    }
    public SexSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root and the two mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private SexSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants lady before man, so bindings[2] from sex_lady comes first and bindings[1]
        // from sex_man second. The root in bindings[0] becomes the inherited root field, which the
        // next lines use.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[0]
        );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The write under the lock pairs with the locked reads below.
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
