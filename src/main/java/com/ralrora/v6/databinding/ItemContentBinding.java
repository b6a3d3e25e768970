/*
 * Abstract binding for a content item that holds five final fields: a FrameLayout content area,
 * header and bottom item views, an ExpandEmojiTextView, and hotLayout, a nested EmojiLayoutBinding
 * for an included layout. ItemContentBindingImpl supplies them through the protected constructor,
 * which also registers hotLayout as a contained binding.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrora.v6.component.item.ItemContentBottomView;
import com.ralrora.v6.component.item.ItemContentHeaderView;
import com.ralrora.v6.style.ExpandEmojiTextView;

public abstract class ItemContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final EmojiLayoutBinding hotLayout;
    @NonNull
    public final ItemContentBottomView itemBottom;
    @NonNull
    public final ItemContentHeaderView itemTop;
    @NonNull
    public final ExpandEmojiTextView selfContent;

    /**
     * The nested binding arrives already built, so the constructor only stores it and links it to
     * this binding; the views are stored as given.
     */
    protected ItemContentBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount
        , FrameLayout content
        , EmojiLayoutBinding hotLayout
        , ItemContentBottomView itemBottom
        , ItemContentHeaderView itemTop
        , ExpandEmojiTextView selfContent
        ) {
        super(component, view, localFieldCount);
        this.content = content;
        this.hotLayout = hotLayout;
        // hotLayout is passed to setContainedBinding right after it is assigned and before the remaining view fields
        // are set.
        setContainedBinding(this.hotLayout);
        this.itemBottom = itemBottom;
        this.itemTop = itemTop;
        this.selfContent = selfContent;
    }

}
