/*
 * Holds the views of a friends screen as public final fields set once by a concrete subclass: a
 * header, a contact list, a toolbar with subtitle, count and action texts, and an included state
 * layout binding. The included binding is registered as contained, so its rebinds run together
 * with this binding.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.im.friends.FriendRecyclerView;

public abstract class FriendsActivityBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final FriendRecyclerView contactList;
    @NonNull
    public final StateLayoutBinding viewModel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final SpannableTextView friendCountText;
    @NonNull
    public final AppCompatTextView actionText;

    protected FriendsActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
            View headerView, FriendRecyclerView contactList, StateLayoutBinding viewModel, Toolbar toolbar,
            AppCompatTextView subtitleText, SpannableTextView friendCountText, AppCompatTextView actionText) {
        super(bindingComponent, root, localFieldId);
        this.headerView = headerView;
        this.contactList = contactList;
        this.viewModel = viewModel;
        // Links the included state layout binding to this one; the call reads the field, so it
        // must come after the assignment above.
        setContainedBinding(this.viewModel);
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.friendCountText = friendCountText;
        this.actionText = actionText;
    }
}
