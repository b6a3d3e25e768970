/*
 * Finds the views of a topic detail layout and hands them to the FeedsHomeBinding constructor, so
 * instances are used through that type. mapBindings fills thirteen slots: slot 0 is the root
 * SmoothRefreshLayout, and slots 1 to 12 come from the id table. Each slot is cast and passed in
 * the parameter order FeedsHomeBinding expects. The binding accepts no variables and observes no
 * fields, and its executeBindings only clears the dirty flag.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class TopicDetailBindingImpl extends FeedsHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow this id list, not the constructor order. For example,
        // R.id.btn_join_topic sits in slot 12 yet is passed third, cast to AppCompatTextView.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.index_collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.bg_cover, 3);
        sViewsWithIds.put(R.id.top_header, 4);
        sViewsWithIds.put(R.id.img_cover, 5);
        sViewsWithIds.put(R.id.tx_topic_title, 6);
        sViewsWithIds.put(R.id.tx_topic_info, 7);
        sViewsWithIds.put(R.id.follow_topic_theme, 8);
        sViewsWithIds.put(R.id.cream_head_layout, 9);
        sViewsWithIds.put(R.id.cream_more, 10);
        sViewsWithIds.put(R.id.circle_list, 11);
        sViewsWithIds.put(R.id.btn_join_topic, 12);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public TopicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root and the twelve ids, the highest id slot being 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed as the tenth argument, cast to SmoothRefreshLayout.
        // Moving any argument changes which inherited field receives which view.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (com.ralrora.v6.component.feeds.FeedsListView) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[0]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag on the inherited refreshLayout view, then attaches this binding to the
        // root before asking for the first rebind.
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
            // Zeroing the flags under the lock makes hasPendingBindings return false after this
            // pass. No view is written here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
