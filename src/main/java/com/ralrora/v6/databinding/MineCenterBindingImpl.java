/*
 * Builds the mine center binding from an inflated layout whose root holds one included layout.
 * mapBindings fills twelve slots: slot 0 is the root CoordinatorLayout, slot 1 the included
 * layout's binding, and slots 2 to 11 views found by id. The private constructor casts these slots
 * into MineCenterBinding's fields. Dirty state is kept twice, once here and once inside bottomBar.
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
 * Binds the mine center layout. Unlike its siblings it owns one included layout, so invalidation,
 * pending checks and execution all forward to bottomBar.
 */
public class MineCenterBindingImpl extends MineCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per binding slot, so its size 12 matches the slot count
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Index 0 names the slot of the view that holds the include, here the root. The include
        // mine_center_float_bottom goes into slot 1 and is matched to
        // R.layout.mine_center_float_bottom, which is why bindings[1] is cast to
        // FollowSendMsgBaseBinding.
        sIncludes.setIncludes(0, 
            new String[] {"mine_center_float_bottom"},
            new int[] {1},
            new int[] { R.layout.mine_center_float_bottom});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because the root and the include take slots 0 and 1. For example,
        // R.id.img_hide_header maps to slot 5, which is cast to AppCompatImageView and passed as
        // toolbarAvatar.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsing_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.img_hide_header, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.user_gallery, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.view_pager_content, 10);
        sViewsWithIds.put(R.id.images_layout, 11);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootView;

    /**
     * Starts with all bits set, so this binding reports pending work until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public MineCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, while every other layout here passes 0.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (com.ralrora.v6.component.account.MineHeadConstraintLayoutComponet) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (com.flyco.tablayout.CommonTabLayout) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (com.ralrora.v6.component.account.HorizontalGalleryViewComponet) bindings[7]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[11]
            , (com.ralrora.v6.databinding.FollowSendMsgBaseBinding) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[10]
            );
        // MineCenterBinding has no field for the root, so it is kept privately. Its layout tag is
        // cleared and setRootTag attaches this binding to it before the first rebind is requested.
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-dirty mark here is 0x2, not 0x1. hasPendingBindings only tests for
                // nonzero, so either value makes it report true.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so it is already dirty when the next pass
        // reaches it through executeBindingsOn.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has no flags of its own, so a change pending only in
        // bottomBar still makes this return true.
        if (bottomBar.hasPendingBindings()) {
            return true;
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
        // executeBindingsOn lets bottomBar run its own pending bindings as part of this pass. It
        // runs after this binding's flags have been cleared.
        executeBindingsOn(bottomBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id and does not forward to bottomBar, so the included layout's variables
        // are not set through this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so change reports are ignored.
        return false;
    }
}
