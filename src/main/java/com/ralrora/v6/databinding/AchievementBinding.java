/*
 * Declares the views of an expandable achievement card and receives them in one constructor call
 * from a concrete binding, which finds the views in an inflated layout and casts them to these
 * types. The class is abstract and adds no logic of its own. Every field is final and public,
 * assigned once during construction and then read directly by callers that set text, icons and
 * visibility. Rebind behaviour comes from ViewDataBinding and from whichever subclass implements
 * its abstract methods.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gridview.MyGridView;
import com.ralrora.v6.view.expande.ExpansionHeader;
import com.ralrora.v6.view.expande.ExpansionLayout;

/**
 * Each field refers to a view that already exists in the inflated tree; the binding never creates
 * views, it only keeps references so callers avoid repeated lookups.
 */
public abstract class AchievementBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView achievementDate;
    @NonNull
    public final AppCompatTextView achievementDateTime;
    @NonNull
    public final AppCompatTextView achievementGrade;
    @NonNull
    public final AppCompatTextView achievementKill;
    @NonNull
    public final TextView achievementLabelHead;
    @NonNull
    public final ImageView achievementNext;
    @NonNull
    public final TextView achievementRankChange;
    @NonNull
    public final ImageView achievementRankChangeIcon;
    @NonNull
    public final AppCompatImageView achievementRankIcon;
    @NonNull
    public final AppCompatTextView achievementRanking;
    @NonNull
    public final LinearLayout achievementRankingLayout;
    @NonNull
    public final AppCompatTextView achievementRankingTitle;
    @NonNull
    public final AppCompatTextView achievementRankingTotal;
    @NonNull
    public final AppCompatImageView achievementTag;
    @NonNull
    public final TextView achievementToMoment;
    @NonNull
    public final AppCompatTextView achievementType;
    @NonNull
    public final AppCompatTextView headerText;
    /**
     * Declared as plain View, so without a cast only View methods such as setBackground or
     * setVisibility are available.
     */
    @NonNull
    public final View background;
    /**
     * Typed as the project's ExpansionLayout, next to the ExpansionHeader in the following field;
     * this class only stores both references and does not connect them.
     */
    @NonNull
    public final ExpansionLayout container;
    @NonNull
    public final ExpansionHeader expansionHeader;
    @NonNull
    public final ConstraintLayout expansionHeaderLayout;
    /**
     * Holds a MyGridView, and that type, not the field name, decides which methods callers can use
     * on it.
     */
    @NonNull
    public final MyGridView labelRecyclerView;
    /**
     * A ConstraintLayout Group: a visibility change on it applies to every view it references in
     * the layout, so callers can show or hide those views with one call.
     */
    @NonNull
    public final Group shareAndTeammateGroup;
    @NonNull
    public final AppCompatTextView shareText;
    @NonNull
    public final AppCompatTextView teammateText;

    /**
     * Runs only as part of constructing a subclass, with views already cast from the binding
     * array. localFieldCount goes unchanged to ViewDataBinding, which sizes its store of observed
     * fields from it, so a layout with no observables passes 0.
     */
    protected AchievementBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView achievementDate,
            AppCompatTextView achievementDateTime,
            AppCompatTextView achievementGrade,
            AppCompatTextView achievementKill,
            TextView achievementLabelHead,
            ImageView achievementNext,
            TextView achievementRankChange,
            ImageView achievementRankChangeIcon,
            AppCompatImageView achievementRankIcon,
            AppCompatTextView achievementRanking,
            LinearLayout achievementRankingLayout,
            AppCompatTextView achievementRankingTitle,
            AppCompatTextView achievementRankingTotal,
            AppCompatImageView achievementTag,
            TextView achievementToMoment,
            AppCompatTextView achievementType,
            AppCompatTextView headerText,
            View background,
            ExpansionLayout container,
            ExpansionHeader expansionHeader,
            ConstraintLayout expansionHeaderLayout,
            MyGridView labelRecyclerView,
            Group shareAndTeammateGroup,
            AppCompatTextView shareText,
            AppCompatTextView teammateText) {
        // Each view argument is stored as given, without checks, so callers must pass every one
        // non-null to keep the @NonNull promise on the fields.
        super(bindingComponent, root, localFieldCount);
        this.achievementDate = achievementDate;
        this.achievementDateTime = achievementDateTime;
        this.achievementGrade = achievementGrade;
        this.achievementKill = achievementKill;
        this.achievementLabelHead = achievementLabelHead;
        this.achievementNext = achievementNext;
        this.achievementRankChange = achievementRankChange;
        this.achievementRankChangeIcon = achievementRankChangeIcon;
        this.achievementRankIcon = achievementRankIcon;
        this.achievementRanking = achievementRanking;
        this.achievementRankingLayout = achievementRankingLayout;
        this.achievementRankingTitle = achievementRankingTitle;
        this.achievementRankingTotal = achievementRankingTotal;
        this.achievementTag = achievementTag;
        this.achievementToMoment = achievementToMoment;
        this.achievementType = achievementType;
        this.headerText = headerText;
        this.background = background;
        this.container = container;
        this.expansionHeader = expansionHeader;
        this.expansionHeaderLayout = expansionHeaderLayout;
        this.labelRecyclerView = labelRecyclerView;
        this.shareAndTeammateGroup = shareAndTeammateGroup;
        this.shareText = shareText;
        this.teammateText = teammateText;
    }
}
