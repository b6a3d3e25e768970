/*
 * Abstract binding that exposes a single ComCommentItemView, the layout's root;
 * ComCommentItemBindingImpl finds it and passes it through the protected constructor, which stores
 * it in the final commentItemView field.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.v6.component.comment.ComCommentItemView;

public abstract class ComCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final ComCommentItemView commentItemView;

    protected ComCommentItemBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount
        , ComCommentItemView commentItemView
        ) {
        super(component, view, localFieldCount);
        this.commentItemView = commentItemView;
    }

}
