/*
 * Holds final references to a recommended-user list view, a refresh text view and a title text
 * view, set once by a subclass constructor so callers can fill the list and react to the refresh
 * view without looking up ids.
 */
package com.ralrora.v6.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The recommended users header: the user list, a refresh action and the title.
 */
public abstract class RecommendUserListBaseBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.ralrora.v6.component.circle.RecommendUserListView userListView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView refreshUsers;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleText;

    /**
     * Both text views share one type, so a subclass that swaps refreshUsers and titleText still
     * compiles but points each field at the other view.
     */
    protected RecommendUserListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.ralrora.v6.component.circle.RecommendUserListView userListView
        , android.support.v7.widget.AppCompatTextView refreshUsers
        , android.support.v7.widget.AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.userListView = userListView;
        this.refreshUsers = refreshUsers;
        this.titleText = titleText;
    }
}
