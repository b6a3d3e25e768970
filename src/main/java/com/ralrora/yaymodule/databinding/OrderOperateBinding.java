/*
 * Holds two text views, operate and operateCancel, and the ConstraintLayout itself as the public
 * root field. Unlike the other bindings here, the root layout is both a constructor argument and a
 * field, so subclasses pass it alongside the child views.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

public abstract class OrderOperateBinding extends ViewDataBinding {
    @NonNull
    public final TextView operate;
    @NonNull
    public final TextView operateCancel;
    @NonNull
    public final ConstraintLayout root;

    protected OrderOperateBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView operate
        , TextView operateCancel
        , ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.operate = operate;
        this.operateCancel = operateCancel;
        this.root = root;
    }

}
