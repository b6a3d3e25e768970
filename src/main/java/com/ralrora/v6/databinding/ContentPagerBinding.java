/*
 * Binds a LinearLayoutCompat layout holding a title, a second title and a ViewPager, exposing them
 * through ContentPagerBase. The public constructor collects the views with mapBindings, and the
 * private one casts them into the base-class order, keeps the root and marks the binding dirty.
 * The layout binds no variables, so rebinding only resets the dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class ContentPagerBinding extends ContentPagerBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers start at 1 because mapBindings puts the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.title2, 2);
        viewIds.put(R.id.content_pager, 3);
    }

    @NonNull
    private final LinearLayoutCompat root;

    public ContentPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus title, title2 and content_pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ContentPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, content_pager is mapped to slot 3, so bindings[3] becomes contentPager, and
        // title2 in slot 2 becomes secondTitle.
        super(bindingComponent, root, 0
                , (ViewPager) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.root = (LinearLayoutCompat) bindings[0];
        // Removes the tag mapBindings used to find the root, and setRootTag then points the root
        // at this binding instead.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Only the lowest bit is set, which is enough to make hasPendingBindings true until the
        // next executeBindings.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending. This includes the all-bits-set starting value.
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
