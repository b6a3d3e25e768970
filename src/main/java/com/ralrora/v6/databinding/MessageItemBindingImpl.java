/*
 * Fills MessageItemBinding from a row whose root is a SwipeRevealLayout. mapBindings gathers nine
 * views, the root at slot 0 and eight children found by id. The private constructor casts them and
 * forwards them to the parent in its parameter order. One dirty bit, set when the constructor ends
 * and cleared by executeBindings, is the only binding state, and no variables are accepted.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.swipevg.SwipeRevealLayout;
import com.ralrora.v6.R;
import com.ralrora.v6.style.view.CircleImageView;
import com.ralrora.v6.style.view.UnderlineConstraintLayout;

public class MessageItemBindingImpl extends MessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots follow this order: delete 1, content 2, avatar 3, name 4, last_message 5,
        // message_time 6, unread_num 7, tx_msg_from 8. The highest slot is 8, so the array size is
        // 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.delete, 1);
        viewsWithIds.put(R.id.content, 2);
        viewsWithIds.put(R.id.avatar, 3);
        viewsWithIds.put(R.id.name, 4);
        viewsWithIds.put(R.id.last_message, 5);
        viewsWithIds.put(R.id.message_time, 6);
        viewsWithIds.put(R.id.unread_num, 7);
        viewsWithIds.put(R.id.tx_msg_from, 8);
    }

    public MessageItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private MessageItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, avatar takes slot 3 but comes
        // first, and swipeLayout takes slot 0 but comes seventh; unreadNum is slot 7 and txMsgFrom
        // is slot 8.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[3]
            , (UnderlineConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (SwipeRevealLayout) bindings[0]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[7]
            );
        // The root, slot 0, is the swipeLayout field itself, so its tag is cleared through that
        // field rather than through a separate root field.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1 under the lock, replacing the all-ones starting value, then calls
     * requestRebind().
     */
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
