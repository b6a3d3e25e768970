/*
 * Abstract binding that exposes one CircleImageView, avatar; AvatarBindingImpl finds that view and
 * passes it through the protected constructor, which stores it once in the final field.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralrora.v6.style.view.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;

    protected AvatarBinding(android.databinding.DataBindingComponent component, View view, int localFieldCount
        , CircleImageView avatar
        ) {
        super(component, view, localFieldCount);
        this.avatar = avatar;
    }

}
