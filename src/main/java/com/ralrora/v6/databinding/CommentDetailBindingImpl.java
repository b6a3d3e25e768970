/*
 * Finds the comment detail views in an inflated layout and hands them to CommentDetailBinding.
 * mapBindings fills a fourteen-slot array: slot 0 is the root, and slots 1 to 13 come from the id
 * table. The private constructor casts each slot to its field's type. The binding declares no
 * variables and observes no fields, so its dirty flag only records that a rebind was requested,
 * and executeBindings clears it without writing to any view.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.v6.R;

public class CommentDetailBindingImpl extends CommentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a fixed slot in the array that mapBindings returns. For example,
        // R.id.img_share_btn lands in slot 2, which the constructor casts to ImageView and passes
        // as shareButton.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_share_btn, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.web_content, 6);
        sViewsWithIds.put(R.id.view_recommend, 7);
        sViewsWithIds.put(R.id.recycler_view_recommend, 8);
        sViewsWithIds.put(R.id.title_layout, 9);
        sViewsWithIds.put(R.id.label, 10);
        sViewsWithIds.put(R.id.label_comment_num, 11);
        sViewsWithIds.put(R.id.comment_list_view, 12);
        sViewsWithIds.put(R.id.input_box, 13);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 must exceed the highest slot in sViewsWithIds, which is 13, or that
        // view would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrora.v6.component.comment.CommentListView) bindings[12]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ralrora.v6.component.comment.ComInputBoxView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.ralrora.v6.component.comment.RelatedRecommendationListView) bindings[8]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[7]
            , (android.webkit.WebView) bindings[6]
            );
        // mapBindings has already read the root's layout tag, so it is cleared here. setRootTag
        // then attaches this binding to the root view so it can be found from that view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it schedules sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next pass collapse into one.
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
            // Reading and zeroing under the same lock that invalidateAll uses means a flag set
            // during this call is either taken now or left for the next pass, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no binding variable, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so any change report is ignored.
        return false;
    }
}
