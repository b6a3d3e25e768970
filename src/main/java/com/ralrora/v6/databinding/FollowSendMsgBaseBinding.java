/*
 * Exposes the profile bottom bar and its follow and chat buttons as typed fields. The concrete
 * subclass finds the views and supplies them through the constructor, which stores each one.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The bottom bar of a user profile: follow and chat.
 */
public abstract class FollowSendMsgBaseBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bottomBarLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView chatButton;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView followButton;

    /**
     * In the subclass, bottomBarLayout receives slot 0, which is the root of the layout, so it is
     * also the view this binding is attached to.
     */
    protected FollowSendMsgBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout bottomBarLayout
        , android.support.v7.widget.AppCompatTextView chatButton
        , android.support.v7.widget.AppCompatTextView followButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBarLayout = bottomBarLayout;
        this.chatButton = chatButton;
        this.followButton = followButton;
    }
}
