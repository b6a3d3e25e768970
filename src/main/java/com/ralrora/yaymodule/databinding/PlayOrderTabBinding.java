/*
 * Binds a screen with a title text, a SlidingTabLayout and a ViewPager under a LinearLayoutCompat
 * root, using the view fields of TabTextBaseBinding. mapBindings fills a four-slot array, with the
 * root at 0 and the ids play_order, tab_layout and view_pager at 1 to 3. The private constructor
 * casts them to the base types and marks the binding dirty. setVariable refuses every id, and a
 * binding pass only clears mDirtyFlags under the object's lock.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class PlayOrderTabBinding extends TabTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indices read in the constructor.
        // R.id.play_order at slot 1 becomes the base class's titleText.
        viewsWithIds.put(R.id.play_order, 1);
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.view_pager, 3);
    }

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    // views

    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;

    public PlayOrderTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds
        ));
    }

    private PlayOrderTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatTextView) bindings[1]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
                , (android.support.v4.view.ViewPager) bindings[3]
        );
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, so hasPendingBindings already reports true. invalidateAll
        // narrows it to 1 and schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
