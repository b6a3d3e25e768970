/*
 * Holds the views of a friend search screen as public final fields that a concrete subclass
 * assigns once: a search input with clear and cancel controls, a bar with an add-all button, a
 * random-users label and a friend list. The constructor passes the binding component, root and
 * local field id to ViewDataBinding first and then stores each view without checking it.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class FriendSearchBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout barLayout;
    @NonNull
    public final AppCompatButton addAllButton;
    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final RecyclerView friendListView;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final RelativeLayout searchInputLayout;
    @NonNull
    public final AppCompatTextView randomUsersText;

    /**
     * The RelativeLayout and AppCompatTextView types each appear twice, so swapping two of the
     * same type at the call site still compiles but binds the wrong views.
     */
    protected FriendSearchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
            RelativeLayout barLayout, AppCompatButton addAllButton, AppCompatTextView cancelButton,
            ImageView clearButton, RecyclerView friendListView, EditText searchEditText,
            RelativeLayout searchInputLayout, AppCompatTextView randomUsersText) {
        super(bindingComponent, root, localFieldId);
        this.barLayout = barLayout;
        this.addAllButton = addAllButton;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.friendListView = friendListView;
        this.searchEditText = searchEditText;
        this.searchInputLayout = searchInputLayout;
        this.randomUsersText = randomUsersText;
    }
}
