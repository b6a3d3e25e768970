/*
 * Holds the views of a comment dialog as public final fields that a concrete subclass fills and
 * hands to ViewDataBinding: a title bar with labels, close and profile images, a separator, the
 * comment list and an input box. The constructor only stores each view it receives and checks none
 * of them, so a subclass must pass the right view in the right parameter position.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.v6.component.comment.ComInputBoxView;
import com.ralrora.v6.component.comment.CommentListView;
import com.ralrora.v6.style.view.UnderlineRelativeLayout;

public abstract class CommentDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final CommentListView commentListView;
    @NonNull
    public final ComInputBoxView inputBox;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView labelCommentNumText;
    @NonNull
    public final View lineView;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final UnderlineRelativeLayout titleLayout;

    /**
     * Parameter order must match the subclass call, which passes views by array slot rather than
     * by field order.
     */
    protected CommentDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
            ImageView closeImage, CommentListView commentListView, ComInputBoxView inputBox,
            TextView labelText, TextView labelCommentNumText, View lineView, ImageView profileImage,
            UnderlineRelativeLayout titleLayout) {
        super(bindingComponent, root, localFieldId);
        this.closeImage = closeImage;
        this.commentListView = commentListView;
        this.inputBox = inputBox;
        this.labelText = labelText;
        this.labelCommentNumText = labelCommentNumText;
        this.lineView = lineView;
        this.profileImage = profileImage;
        this.titleLayout = titleLayout;
    }
}
