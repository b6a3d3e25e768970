/*
 * Binds the comment dialog layout to its views with no data variables. The public constructor has
 * mapBindings collect the root and eight id-tagged views into a nine-slot array. The private
 * constructor casts those slots into the base class fields plus a private root field. The
 * dirty-flag methods merely set and clear one invalidate bit under the instance lock.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.ralrora.v6.R;
import com.ralrora.v6.component.comment.ComInputBoxView;
import com.ralrora.v6.component.comment.CommentListView;
import com.ralrora.v6.style.view.UnderlineRelativeLayout;

public class CommentDialogBinding extends CommentDialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Each id gets its own slot from 1 to 8, so the array size of 9 passed to mapBindings must
        // stay at least one more than the highest slot here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.label_comment_num, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.profile_img, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.comment_list_view, 7);
        sViewsWithIds.put(R.id.input_box, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final RoundRectView rootLayout;

    public CommentDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by number, not by order: the close image comes from slot 4 and the title
        // layout from slot 1, for example, so renumbering an id above means changing its cast
        // here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CommentListView) bindings[7]
            , (ComInputBoxView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (ImageView) bindings[5]
            , (UnderlineRelativeLayout) bindings[1]
            );
        this.rootLayout = (RoundRectView) bindings[0];
        // Clears the root's view tag so that setRootTag can then attach this binding to the root
        // view.
        this.rootLayout.setTag(null);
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
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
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
