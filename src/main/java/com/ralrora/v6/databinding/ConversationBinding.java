/*
 * Keeps typed references to the conversation page: the avatar, name and title bar, the
 * conversation list, and presenter, which is the binding of an included layout. A subclass locates
 * the views and passes them to the constructor. The constructor stores them and links presenter to
 * this binding.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The conversation list page: the official-message bar (avatar, name), the list and the included empty state.
 */
public abstract class ConversationBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.ralrora.v6.style.view.CircleImageView avatar;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final com.ralrora.v6.style.view.UnderlineConstraintLayout titleBar;
    @NonNull
    public final com.ralrora.im.conversation.ConversationListView conversationList;
    @NonNull
    public final com.ralrora.v6.databinding.StateLayoutBinding presenter;

    protected ConversationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.ralrora.v6.style.view.CircleImageView avatar
        , android.widget.TextView name
        , com.ralrora.v6.style.view.UnderlineConstraintLayout titleBar
        , com.ralrora.im.conversation.ConversationListView conversationList
        , com.ralrora.v6.databinding.StateLayoutBinding presenter
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.name = name;
        this.titleBar = titleBar;
        this.conversationList = conversationList;
        this.presenter = presenter;
        // Marks presenter as contained in this binding, so a rebind that the included layout
        // requests is forwarded to this binding rather than scheduled on its own. This call must
        // come after presenter is assigned.
        setContainedBinding(this.presenter);
    }
}
