/*
 * Holds typed references to every view of a single-match stats layout: the title, date and tip
 * texts, a data container, and spannable stat texts with dividers for rank, kills, damage, rating
 * change, treat, head shots, live time and move distance. It also holds a QR image and a code tip.
 * The constructor forwards the binding setup to ViewDataBinding and stores the nineteen views in
 * final fields. Subclasses locate the views and pass them in the constructor's order.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

/**
 * Each divider is a plain View paired with the stat text named before it.
 */
public abstract class SingleStatsBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView codeTip;
    @NonNull
    public final SpannableTextView damage;
    @NonNull
    public final View damageDivider;
    @NonNull
    public final LinearLayout dataLayout;
    @NonNull
    public final AppCompatTextView dateInfo;
    @NonNull
    public final SpannableTextView headShot;
    @NonNull
    public final View headShotDivider;
    @NonNull
    public final SpannableTextView kill;
    @NonNull
    public final SpannableTextView liveTime;
    @NonNull
    public final View liveTimeDivider;
    @NonNull
    public final SpannableTextView moveDistance;
    @NonNull
    public final AppCompatImageView qrCode;
    @NonNull
    public final SpannableTextView rank;
    @NonNull
    public final View rankDivider;
    @NonNull
    public final SpannableTextView ratingChange;
    @NonNull
    public final View ratingChangeDivider;
    @NonNull
    public final AppCompatTextView tip;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final SpannableTextView treat;
    /**
     * There are nineteen view parameters in alphabetical order, not in on-screen order. Several
     * share a type, such as the eight SpannableTextView stats, so a swapped argument compiles but
     * shows data in the wrong place.
     */
    protected SingleStatsBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView codeTip, SpannableTextView damage, View damageDivider, LinearLayout dataLayout, AppCompatTextView dateInfo, SpannableTextView headShot, View headShotDivider, SpannableTextView kill, SpannableTextView liveTime, View liveTimeDivider, SpannableTextView moveDistance, AppCompatImageView qrCode, SpannableTextView rank, View rankDivider, SpannableTextView ratingChange, View ratingChangeDivider, AppCompatTextView tip, AppCompatTextView title, SpannableTextView treat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeTip = codeTip;
        this.damage = damage;
        this.damageDivider = damageDivider;
        this.dataLayout = dataLayout;
        this.dateInfo = dateInfo;
        this.headShot = headShot;
        this.headShotDivider = headShotDivider;
        this.kill = kill;
        this.liveTime = liveTime;
        this.liveTimeDivider = liveTimeDivider;
        this.moveDistance = moveDistance;
        this.qrCode = qrCode;
        this.rank = rank;
        this.rankDivider = rankDivider;
        this.ratingChange = ratingChange;
        this.ratingChangeDivider = ratingChangeDivider;
        this.tip = tip;
        this.title = title;
        this.treat = treat;
    }
}
