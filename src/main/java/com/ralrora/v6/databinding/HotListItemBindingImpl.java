/*
 * Binds the hot-list row layout, which takes no variables. The public constructor maps the view
 * tree into four slots. It passes slots 3, 1 and 2 to the base as icon, number and title, and
 * keeps slot 0 as the root. invalidateAll sets mDirtyFlags and executeBindings only clears it.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrora.v6.R;

public class HotListItemBindingImpl extends HotListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to a slot; hot_title goes to slot 2, which becomes hotTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_number, 1);
        sViewsWithIds.put(R.id.hot_title, 2);
        sViewsWithIds.put(R.id.hot_icon, 3);
    }

    @NonNull
    private final LinearLayout hotLayout;
    /**
     * Starts with every bit set; invalidateAll makes it 1, and zero means no bind is pending.
     */
    private long mDirtyFlags = -1L;

    public HotListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HotListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both TextView slots share a type, so swapping them compiles but wires the wrong view.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.hotLayout = (LinearLayout) bindings[0];
        this.hotLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
