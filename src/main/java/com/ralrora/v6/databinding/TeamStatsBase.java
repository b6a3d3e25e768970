/*
 * Holds typed references to the views of a team stats layout: the user name, date and tip texts, a
 * data container, rank and kill stats with a rank divider, a RecyclerView for further rows, a QR
 * image and a code tip. The constructor forwards the binding setup to ViewDataBinding and stores
 * each view in a final field.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class TeamStatsBase extends ViewDataBinding {
    @NonNull
    public final View rankDivider;
    @NonNull
    public final AppCompatTextView codeTip;
    @NonNull
    public final LinearLayout dataLayout;
    @NonNull
    public final AppCompatTextView dateInfo;
    @NonNull
    public final SpannableTextView kill;
    @NonNull
    public final AppCompatImageView qrCode;
    @NonNull
    public final SpannableTextView rank;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tip;
    @NonNull
    public final AppCompatTextView userName;
    /**
     * The parameter order starts with the rank divider and otherwise runs alphabetically.
     * Subclasses must follow this order exactly, because several arguments share a type.
     */
    protected TeamStatsBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View rankDivider, AppCompatTextView codeTip, LinearLayout dataLayout, AppCompatTextView dateInfo, SpannableTextView kill, AppCompatImageView qrCode, SpannableTextView rank, RecyclerView recyclerView, AppCompatTextView tip, AppCompatTextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankDivider = rankDivider;
        this.codeTip = codeTip;
        this.dataLayout = dataLayout;
        this.dateInfo = dateInfo;
        this.kill = kill;
        this.qrCode = qrCode;
        this.rank = rank;
        this.recyclerView = recyclerView;
        this.tip = tip;
        this.userName = userName;
    }
}
