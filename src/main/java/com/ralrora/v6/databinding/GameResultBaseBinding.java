/*
 * Exposes fifteen views of a game-result screen as public final fields. They include a toolbar and
 * share button, a team-mate RecyclerView, two plain View lines, a data layout, three
 * AppCompatTextView fields, and SpannableTextView fields for rank, kills, damage, distance, time
 * and date. A subclass passes the views to the protected constructor, which forwards component,
 * root and observed-field count to ViewDataBinding and stores each view unchanged.
 */
package com.ralrora.v6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class GameResultBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView achievementType;
    @NonNull
    public final AppCompatImageView shareButton;
    /**
     * line1 and line2 are typed as plain View, so only View methods are available on them.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RecyclerView teamMateList;
    /**
     * logoImage is declared as an AppCompatTextView, so it offers TextView methods rather than
     * ImageView ones.
     */
    @NonNull
    public final AppCompatTextView logoImage;
    @NonNull
    public final LinearLayoutCompat dataLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SpannableTextView damageText;
    @NonNull
    public final SpannableTextView dateText;
    @NonNull
    public final SpannableTextView distanceText;
    @NonNull
    public final AppCompatTextView serverNameText;
    @NonNull
    public final SpannableTextView killsText;
    @NonNull
    public final SpannableTextView rankText;
    @NonNull
    public final SpannableTextView timeText;

    /**
     * Arguments are positional and many share a type: six SpannableTextView, three
     * AppCompatTextView and two View. A subclass that swaps two of the same type still compiles
     * but binds the wrong view.
     */
    protected GameResultBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView achievementType
        , AppCompatImageView shareButton
        , View line1
        , View line2
        , RecyclerView teamMateList
        , AppCompatTextView logoImage
        , LinearLayoutCompat dataLayout
        , Toolbar toolbar
        , SpannableTextView damageText
        , SpannableTextView dateText
        , SpannableTextView distanceText
        , AppCompatTextView serverNameText
        , SpannableTextView killsText
        , SpannableTextView rankText
        , SpannableTextView timeText
        ) {
        // Nothing is checked for null before storing, so @NonNull holds only if the caller keeps
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.achievementType = achievementType;
        this.shareButton = shareButton;
        this.line1 = line1;
        this.line2 = line2;
        this.teamMateList = teamMateList;
        this.logoImage = logoImage;
        this.dataLayout = dataLayout;
        this.toolbar = toolbar;
        this.damageText = damageText;
        this.dateText = dateText;
        this.distanceText = distanceText;
        this.serverNameText = serverNameText;
        this.killsText = killsText;
        this.rankText = rankText;
        this.timeText = timeText;
    }
}
