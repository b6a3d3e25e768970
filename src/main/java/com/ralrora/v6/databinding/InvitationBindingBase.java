/*
 * Holds the fifteen views of an invitation screen as public final fields of a ViewDataBinding: the
 * code text, copy control, description, invitation list, toolbar, separator images and share
 * images. A subclass builds them from the inflated layout and passes them through the single
 * constructor, and each field is assigned exactly once there. Callers then work with the views
 * through these fields.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class InvitationBindingBase extends ViewDataBinding {
    /**
     * All fifteen fields are final and assigned only in the constructor. To point the binding at a
     * different view, you must build a new binding.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnCopy;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView circleShare;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView line;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView line22;
    /**
     * Declared as AppCompatTextView, so the subclass cast of the logo slot must produce that type.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView logo;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView qqShare;
    /**
     * A RecyclerView field, so a caller can attach an adapter or layout manager to it directly.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rcyInvitationList;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView shareText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView txtInputInvitationCode;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView txtInvitationCode;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView txtInvitationDesc;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView wbShare;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView wxShare;
    /**
     * Fifteen view parameters in alphabetical order of field name. The subclass passes its casts
     * in this order, and a swap would store a view in the wrong field or fail the cast.
     */
    protected InvitationBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.v7.widget.AppCompatTextView btnCopy
        , android.support.v7.widget.AppCompatImageView circleShare
        , android.support.v7.widget.AppCompatImageView line
        , android.support.v7.widget.AppCompatImageView line22
        , android.support.v7.widget.AppCompatTextView logo
        , android.support.v7.widget.AppCompatImageView qqShare
        , android.support.v7.widget.RecyclerView rcyInvitationList
        , android.support.v7.widget.AppCompatTextView shareText
        , android.support.v7.widget.AppCompatTextView title
        , android.support.v7.widget.Toolbar toolbar
        , android.support.v7.widget.AppCompatTextView txtInputInvitationCode
        , android.support.v7.widget.AppCompatTextView txtInvitationCode
        , android.support.v7.widget.AppCompatTextView txtInvitationDesc
        , android.support.v7.widget.AppCompatImageView wbShare
        , android.support.v7.widget.AppCompatImageView wxShare
    ) {
        // ViewDataBinding is set up before any field is assigned. localFieldCount is the number of
        // observable fields it tracks, and the shown subclass passes 0.
        super(bindingComponent, root_, localFieldCount);
        // Each parameter is copied into the field of the same name, with no null checks made here.
        this.btnCopy = btnCopy;
        this.circleShare = circleShare;
        this.line = line;
        this.line22 = line22;
        this.logo = logo;
        this.qqShare = qqShare;
        this.rcyInvitationList = rcyInvitationList;
        this.shareText = shareText;
        this.title = title;
        this.toolbar = toolbar;
        this.txtInputInvitationCode = txtInputInvitationCode;
        this.txtInvitationCode = txtInvitationCode;
        this.txtInvitationDesc = txtInvitationDesc;
        this.wbShare = wbShare;
        this.wxShare = wxShare;
    }
}
