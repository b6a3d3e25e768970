/*
 * Holds public final references to nineteen views of an order layout, including a Toolbar, three
 * divider Views, an OrderStatusView, an OrderOperateTextView and a ConstraintLayout Group. Code
 * that uses the binding reads and writes these views directly instead of searching the tree.
 * OrderDetailBindingImpl resolves each view from its mapped slot and passes it up through the
 * protected constructor, which stores it once in a final field. The class has no binding logic;
 * dirty tracking and rebinding live in the subclass.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class OrderDetailBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View dividerLine1;
    @NonNull
    public final android.view.View dividerLine2;
    @NonNull
    public final android.view.View dividerLine3;
    @NonNull
    public final android.widget.TextView orderCreateTime;
    @NonNull
    public final android.widget.TextView orderDesc;
    /**
     * A ConstraintLayout Group: changing its visibility applies to every view the layout lists as
     * its member, not only to the Group itself.
     */
    @NonNull
    public final android.support.constraint.Group orderDescGroup;
    @NonNull
    public final android.widget.TextView orderDescTitle;
    @NonNull
    public final android.widget.ImageView orderDetailMore;
    @NonNull
    public final android.support.constraint.ConstraintLayout orderHeadLayout;
    @NonNull
    public final android.widget.TextView orderNumber;
    @NonNull
    public final com.ralrora.yaymodule.view.order.OrderOperateTextView orderOperate;
    @NonNull
    public final android.widget.TextView orderPayment;
    @NonNull
    public final android.widget.TextView orderServiceTime;
    @NonNull
    public final com.ralrora.yaymodule.view.order.OrderStatusView orderStatusView;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView orderUserAvatar;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView orderUserName;
    @NonNull
    public final com.ralrora.yaymodule.view.text.SexAgeTextView orderUserSexAndAge;
    @NonNull
    public final android.widget.TextView orderUserVip;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * localFieldCount is handed to ViewDataBinding, which sizes its observed-field table from it.
     * The view parameters are stored in the fields of the same name, so callers must supply them
     * in this exact order. The view types are not checked here; the subclass's casts catch a
     * mismatch.
     */
    protected OrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View dividerLine1
        , android.view.View dividerLine2
        , android.view.View dividerLine3
        , android.widget.TextView orderCreateTime
        , android.widget.TextView orderDesc
        , android.support.constraint.Group orderDescGroup
        , android.widget.TextView orderDescTitle
        , android.widget.ImageView orderDetailMore
        , android.support.constraint.ConstraintLayout orderHeadLayout
        , android.widget.TextView orderNumber
        , com.ralrora.yaymodule.view.order.OrderOperateTextView orderOperate
        , android.widget.TextView orderPayment
        , android.widget.TextView orderServiceTime
        , com.ralrora.yaymodule.view.order.OrderStatusView orderStatusView
        , android.support.v7.widget.AppCompatImageView orderUserAvatar
        , android.support.v7.widget.AppCompatTextView orderUserName
        , com.ralrora.yaymodule.view.text.SexAgeTextView orderUserSexAndAge
        , android.widget.TextView orderUserVip
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerLine1 = dividerLine1;
        this.dividerLine2 = dividerLine2;
        this.dividerLine3 = dividerLine3;
        this.orderCreateTime = orderCreateTime;
        this.orderDesc = orderDesc;
        this.orderDescGroup = orderDescGroup;
        this.orderDescTitle = orderDescTitle;
        this.orderDetailMore = orderDetailMore;
        this.orderHeadLayout = orderHeadLayout;
        this.orderNumber = orderNumber;
        this.orderOperate = orderOperate;
        this.orderPayment = orderPayment;
        this.orderServiceTime = orderServiceTime;
        this.orderStatusView = orderStatusView;
        this.orderUserAvatar = orderUserAvatar;
        this.orderUserName = orderUserName;
        this.orderUserSexAndAge = orderUserSexAndAge;
        this.orderUserVip = orderUserVip;
        this.toolbar = toolbar;
    }

}
