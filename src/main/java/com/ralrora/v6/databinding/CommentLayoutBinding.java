/*
 * Holds the nine views of the comment layout as public final fields, so callers reach them without
 * lookups. The subclass resolves the views and passes them in, and the constructor forwards
 * localFieldCount to ViewDataBinding. Every field is marked @NonNull, so each argument is expected
 * to be a present view.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class CommentLayoutBinding extends ViewDataBinding {

    /**
     * Stores the views in the order received; the subclass decides which bindings slot feeds each
     * parameter (for example, slot 3 becomes titleText and slot 0 becomes frameContainer).
     */
    protected CommentLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, android.support.v7.widget.AppCompatTextView titleText, android.widget.FrameLayout frameContainer, android.widget.ImageView headImage, android.widget.ImageView hotLogoImage, com.ralrora.v6.component.button.ScalabilityTextView nicknameText, android.widget.TextView moreReplyText, android.support.v7.widget.AppCompatTextView replyContentText, android.widget.LinearLayout actionLayout, com.ralrora.core.ui.widgets.textview.stv.SpannableTextView commentText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.headImage = headImage;
        this.hotLogoImage = hotLogoImage;
        this.nicknameText = nicknameText;
        this.moreReplyText = moreReplyText;
        this.replyContentText = replyContentText;
        this.actionLayout = actionLayout;
        this.commentText = commentText;
    }
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    /**
     * In CommentBinding, headImage and hotLogoImage come from slots 5 and 6, which are filled
     * through the ID map rather than by slot tag.
     */
    @NonNull
    public final android.widget.ImageView headImage;
    @NonNull
    public final android.widget.ImageView hotLogoImage;
    @NonNull
    public final com.ralrora.v6.component.button.ScalabilityTextView nicknameText;
    @NonNull
    public final android.widget.TextView moreReplyText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView replyContentText;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final com.ralrora.core.ui.widgets.textview.stv.SpannableTextView commentText;
}
