/*
 * Finds the root LinearLayout, the tag view, the refresh layout and the list in one mapBindings
 * pass and gives them to TagListBinding. A dirty flag lets the data binding runtime schedule and
 * query rebinds. The layout declares no variables and observes no fields, so a rebind only resets
 * the flag.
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
 * Binds fragment_wonderful_video_list.
 */
public class VideoTagListBindingImpl extends TagListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tag view, refresh layout and list take slots 1 to 3. Slot 0 is for the root, so the
        // array holds four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tags_list_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * All bits are set at construction. Any non-zero value is reported as a pending rebind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VideoTagListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoTagListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TagListBinding expects list, refresh layout, tags, so the slots go in as 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[2]
            , (com.ralrora.v6.view.TagsListView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root and then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to one bit and requests the first rebind.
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
            // Nothing is bound, so executing only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, because the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
