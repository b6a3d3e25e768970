/*
 * Holds the six views of a friend search screen as public final fields, so callers use them
 * without looking views up by id. A subclass passes them in once through the constructor, and they
 * cannot be replaced afterwards.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FriendSearchBindingBase extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cancel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView commit;
    @NonNull
    public final com.ralrora.im.friends.FriendRecyclerView friendList;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText searchBox;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView title;
    @NonNull
    public final com.ralrora.v6.style.view.UnderlineRelativeLayout underlineLayout;
    /**
     * View parameters follow the alphabetical order of the field names, and a subclass must pass
     * its casts in that same order.
     */
    protected FriendSearchBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.v7.widget.AppCompatTextView cancel
        , android.support.v7.widget.AppCompatTextView commit
        , com.ralrora.im.friends.FriendRecyclerView friendList
        , android.support.v7.widget.AppCompatEditText searchBox
        , android.support.v7.widget.AppCompatTextView title
        , com.ralrora.v6.style.view.UnderlineRelativeLayout underlineLayout
    ) {
        // localFieldCount goes straight to ViewDataBinding as the number of observable fields it
        // tracks; the shown subclass passes 0.
        super(bindingComponent, root_, localFieldCount);
        this.cancel = cancel;
        this.commit = commit;
        this.friendList = friendList;
        this.searchBox = searchBox;
        this.title = title;
        this.underlineLayout = underlineLayout;
    }
}
