/*
 * Finds the root LinearLayout and three views with ids in a single walk of the layout and hands
 * them to TabViewPagerBinding. It also keeps a dirty flag that the data binding runtime uses to
 * schedule a rebind and to ask whether one is pending. The layout has no variables and no observed
 * fields, so a rebind only clears that flag.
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
 * Binds fragment_message.
 */
public class TabViewPagerBindingImpl extends TabViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout,
        // so three ids need four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_text, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    /**
     * Starts with all bits set. Any non-zero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TabViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-slot array. Slots 1 to 3 get the
        // views whose ids are registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (com.flyco.tablayout.CommonTabLayout) bindings[2]
            , (com.ralrora.v6.view.NotScrollViewPager) bindings[3]
            );
        // Slot 0 holds the root, found through its binding tag rather than an id.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root and then tags the root with this binding, so the
        // binding can later be found again from its view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers the flag from all bits to one bit and schedules the first rebind.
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
            // Nothing is bound, so running the bindings only resets the flag that
            // hasPendingBindings reports.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
