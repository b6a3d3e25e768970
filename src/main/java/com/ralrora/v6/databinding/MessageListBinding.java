/*
 * Binds a message list layout whose root is a NestedScrollView holding a FrameLayout, and binds
 * the included state_no_msg layout as a child binding. mapBindings fills seven slots: the scroll
 * view, the frame, the included binding and four views found by id. The constructor passes five of
 * these to ConversationBinding and keeps the other two privately. Each rebind step is forwarded to
 * the inherited presenter binding as well, so invalidating, checking or executing this binding
 * also covers it.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrora.im.conversation.ConversationListView;
import com.ralrora.v6.R;
import com.ralrora.v6.style.view.CircleImageView;
import com.ralrora.v6.style.view.UnderlineConstraintLayout;

public class MessageListBinding extends ConversationBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Slots 0 and 1 are kept only so their tags can be cleared in the constructor.
     */
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final FrameLayout contentFrame;
    private long dirtyFlags;

    static {
        // The 7 matches the slot count passed to mapBindings below, so the include and the id
        // table share one array layout.
        IncludedLayouts includes = includedLayouts = new IncludedLayouts(7);
        // the state_no_msg layout is included into the frame at binding index 1
        includes.setIncludes(
                1,
                new String[] {"state_no_msg"},
                new int[] {2},
                new int[] {R.layout.state_no_msg});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.office_msg, 3);
        viewsWithIds.put(R.id.avatar, 4);
        viewsWithIds.put(R.id.name, 5);
        viewsWithIds.put(R.id.rcy_message_list, 6);
    }

    public MessageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 2 is not in viewsWithIds; mapBindings fills it from the include registered in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private MessageListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Passes a localFieldCount of 1 up the superclass chain. Slot 2 holds a StateLayoutBinding
        // object, not a view, so its cast differs from the view casts around it.
        super(
                bindingComponent,
                root,
                1,
                (CircleImageView) bindings[4],
                (TextView) bindings[5],
                (UnderlineConstraintLayout) bindings[3],
                (ConversationListView) bindings[6],
                (StateLayoutBinding) bindings[2]);
        this.dirtyFlags = -1L;
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 rather than 0x1; afterwards only zero versus non-zero is tested.
            dirtyFlags = 0x2L;
        }
        // Marks the presenter binding dirty too, so an invalidate here also schedules work for it.
        presenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while either this binding's own flag or the presenter's bindings
        // are outstanding.
        if (presenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the presenter's pending bindings within this pass, through the ViewDataBinding
        // helper for child bindings.
        executeBindingsOn(presenter);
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
