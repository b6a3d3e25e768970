/*
 * Holds an avatar image view and a user name text view for an inflated layout. A subclass locates
 * both views and passes them to the constructor, which stores them in final public fields that
 * callers read directly.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralrora.v6.style.view.CircleImageView;

public abstract class AvatarNameBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView userName;

    protected AvatarNameBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            CircleImageView avatar,
            TextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.userName = userName;
    }
}
