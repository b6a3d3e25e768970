/*
 * Holds public final references to thirteen views, among them a Toolbar, an AppCompatEditText, a
 * TagFlowLayout and a CustomRatingBar, so callers reach them directly without findViewById. A
 * concrete subclass such as EvaluateBindingImpl2 locates the views and passes them up through the
 * protected constructor, which stores each one exactly once. The class adds no bind logic of its
 * own; rebinding, variables and dirty tracking are left to the subclass.
 */
package com.ralrora.yaymodule.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class EvaluateBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatTextView evaluateCommit;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView evaluateCreamAvatar;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText evaluateCreamContent;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout evaluateCreamFlowLayout;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat evaluateCreamLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView evaluateCreamLevel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView evaluateCreamName;
    @NonNull
    public final com.ralrora.yaymodule.view.rating.CustomRatingBar evaluateCreamRating;
    @NonNull
    public final com.ralrora.yaymodule.view.text.SexAgeTextView evaluateCreamSexAndAge;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView evaluateCreamType;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView evaluateCreamVip;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView evaluateTip;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * Each view argument is stored in the field of the same name, so a subclass must pass them in
     * exactly this order; the types are checked only by the subclass's casts. EvaluateBindingImpl2
     * passes 0 and views taken from its mapped slots.
     */
    protected EvaluateBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView evaluateCommit
        , android.support.v7.widget.AppCompatImageView evaluateCreamAvatar
        , android.support.v7.widget.AppCompatEditText evaluateCreamContent
        , com.zhy.view.flowlayout.TagFlowLayout evaluateCreamFlowLayout
        , android.support.v7.widget.LinearLayoutCompat evaluateCreamLayout
        , android.support.v7.widget.AppCompatTextView evaluateCreamLevel
        , android.support.v7.widget.AppCompatTextView evaluateCreamName
        , com.ralrora.yaymodule.view.rating.CustomRatingBar evaluateCreamRating
        , com.ralrora.yaymodule.view.text.SexAgeTextView evaluateCreamSexAndAge
        , android.support.v7.widget.AppCompatTextView evaluateCreamType
        , android.support.v7.widget.AppCompatTextView evaluateCreamVip
        , android.support.v7.widget.AppCompatTextView evaluateTip
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.evaluateCommit = evaluateCommit;
        this.evaluateCreamAvatar = evaluateCreamAvatar;
        this.evaluateCreamContent = evaluateCreamContent;
        this.evaluateCreamFlowLayout = evaluateCreamFlowLayout;
        this.evaluateCreamLayout = evaluateCreamLayout;
        this.evaluateCreamLevel = evaluateCreamLevel;
        this.evaluateCreamName = evaluateCreamName;
        this.evaluateCreamRating = evaluateCreamRating;
        this.evaluateCreamSexAndAge = evaluateCreamSexAndAge;
        this.evaluateCreamType = evaluateCreamType;
        this.evaluateCreamVip = evaluateCreamVip;
        this.evaluateTip = evaluateTip;
        this.toolbar = toolbar;
    }

}
