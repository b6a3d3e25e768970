/*
 * Hands the views of a linear-layout screen to the fields of its parent binding: a toolbar, a
 * feedback input and send control, a version area, and two number-and-copy pairs. The public
 * constructor has mapBindings walk the inflated tree into an 11-slot array. The private
 * constructor casts each slot, passes the views up, tags the root and calls invalidateAll. No
 * variables or observable fields are bound, so a rebind only clears the dirty flag.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrora.v6.R;

public class AboutUsBinding extends AccountBindBaseBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids
        // take slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.feed_back_send, 2);
        sViewsWithIds.put(R.id.feed_back_content, 3);
        sViewsWithIds.put(R.id.version_layout, 4);
        sViewsWithIds.put(R.id.img_app_log, 5);
        sViewsWithIds.put(R.id.tx_app_version, 6);
        sViewsWithIds.put(R.id.qq_number1, 7);
        sViewsWithIds.put(R.id.copy1, 8);
        sViewsWithIds.put(R.id.qq_number2, 9);
        sViewsWithIds.put(R.id.copy2, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AboutUsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the 10 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AboutUsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: copy1 sits in
        // slot 8 yet is passed first. If the layout has a view of another type under that id, its
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatButton) bindings[8]
                , (android.support.v7.widget.AppCompatButton) bindings[10]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.support.v7.widget.AppCompatTextView) bindings[7]
                , (android.support.v7.widget.AppCompatTextView) bindings[9]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with invalidateAll and executeBindings, so a flag written on another
        // thread is seen here.
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
