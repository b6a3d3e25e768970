/*
 * Finds the root LinearLayout and four views with ids in one mapBindings pass and passes them to
 * VideoTabBinding. A dirty flag lets the data binding runtime schedule and query rebinds. The
 * layout has no variables or observed fields, so a rebind only clears that flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

/**
 * Binds fragment_my_video_list.
 */
public class VideoYearBindingImpl extends VideoTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Title, tab strip, refresh layout and list take slots 1 to 4. Slot 0 is the root, so five
        // slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_year, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.video_list, 4);
    }

    /**
     * Starts with all bits set. Any non-zero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VideoYearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // VideoTabBinding wants refresh layout, tabs, title, list, so the slots are passed as 3,
        // 2, 1, 4.
        super(bindingComponent, root, 0
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[3]
            , (com.flyco.tablayout.CommonTabLayout) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag and then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Drops the flag to one bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a rebind only resets the flag.
            dirtyFlags = 0;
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
