/*
 * Keeps the three views of the emoji item layout in public final fields, each set once by the
 * subclass constructor, which also passes the local field count on to ViewDataBinding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class EmojiLayoutBinding extends ViewDataBinding {

    protected EmojiLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, android.widget.RelativeLayout rootLayout, com.ralrora.v6.style.EmojiTextView commentText, android.widget.ImageView hotImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.commentText = commentText;
        this.hotImage = hotImage;
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * In EmojiItemBinding this field is fed from the slot mapped to R.id.index_item_comment.
     */
    @NonNull
    public final com.ralrora.v6.style.EmojiTextView commentText;
    @NonNull
    public final android.widget.ImageView hotImage;
}
