/*
 * Holds typed references to fifty-one views of a detail screen layout. These include text views
 * for times, place, counts and content, avatar and badge images, two ConstraintLayout Groups, two
 * RecyclerViews, a JzvdStd video view, a SpringView, a NestedScrollView and several divider views.
 * There is no logic here: a subclass looks each view up in the inflated tree and passes it to the
 * constructor, which stores it in the matching final field. Callers then set text, visibility,
 * adapters and listeners directly on these fields.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.liaoinstan.springview.widget.SpringView;
import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;
import com.ralrora.yaymodule.view.rating.CustomRatingBar;
import com.ralrora.yaymodule.view.text.LevelTextView;
import com.ralrora.yaymodule.view.text.SexAgeTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class DynamicDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    /**
     * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
     * layout, so those views show or hide together.
     */
    @NonNull
    public final Group ratingGroup;

    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final AppCompatImageView avatarBadgeImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout tagContainerLayout;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView followText;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final AppCompatTextView bottomButton;

    @NonNull
    public final CustomRatingBar ratingBar;

    @NonNull
    public final RelativeLayout videoInfoLayout;

    @NonNull
    public final LevelTextView levelText;

    @NonNull
    public final ImageView genderIcon;

    /**
     * Also a Group. Visibility set on mediaGroup is pushed onto all of its referenced views,
     * overriding visibility set on them one by one.
     */
    @NonNull
    public final Group mediaGroup;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView shareCountText;

    @NonNull
    public final TextView viewCountText;

    @NonNull
    public final TextView praiseText;

    /**
     * contentText, titleText, nicknameText, summaryText, subContentText, extraText, footerText and
     * footerTipText all share the SpannableTextView type. The constructor therefore cannot tell
     * them apart by type.
     */
    @NonNull
    public final SpannableTextView contentText;

    @NonNull
    public final SpannableTextView titleText;

    @NonNull
    public final SpannableTextView nicknameText;

    @NonNull
    public final SexAgeTextView sexAgeText;

    @NonNull
    public final AppCompatTextView followButton;

    @NonNull
    public final JzvdStd videoPlayer;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final SpannableTextView summaryText;

    /**
     * The four edge dividers and dividerBar are typed only as View, so any view passed in their
     * positions is accepted.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerLeft;

    @NonNull
    public final View dividerRight;

    @NonNull
    public final RoundRectView cardView;

    /**
     * commentList and imageList are RecyclerViews. Neither draws any items until a caller gives it
     * a LayoutManager and an adapter.
     */
    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final SpannableTextView subContentText;

    @NonNull
    public final SpannableTextView extraText;

    @NonNull
    public final SpannableTextView footerText;

    @NonNull
    public final SpannableTextView footerTipText;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final SpringView refreshLayout;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final View dividerBar;

    @NonNull
    public final TextView publishTimeText;

    @NonNull
    public final TextView editTimeText;

    @NonNull
    public final TextView remarkText;

    /**
     * The fifty-one view parameters follow the same order as the assignments below. Many share a
     * type (TextView, SpannableTextView, View), so a subclass that passes two of them in swapped
     * positions still compiles. It would then silently wire, say, likeCountText to the view meant
     * for commentCountText. Keep the parameter list, the fields and every call site in step when
     * adding or removing a view.
     */
    protected DynamicDetailBindingBase(DataBindingComponent bindingComponent, View root,
                                       int localFieldCount, TextView timeText, TextView locationText, LinearLayoutCompat
                                               infoLayout, Group ratingGroup, LinearLayoutCompat actionLayout, AppCompatImageView
                                               avatarBadgeImage, ImageView avatarImage, LinearLayout tagContainerLayout, TextView
                                               distanceText, ImageView moreIcon, TextView followText, TagFlowLayout tagFlowLayout,
                                       TextView priceText, AppCompatTextView bottomButton, CustomRatingBar ratingBar,
                                       RelativeLayout videoInfoLayout, LevelTextView levelText, ImageView genderIcon, Group
                                               mediaGroup, TextView likeCountText, TextView commentCountText, TextView shareCountText, TextView
                                               viewCountText, TextView praiseText, SpannableTextView contentText, SpannableTextView
                                               titleText, SpannableTextView nicknameText, SexAgeTextView sexAgeText, AppCompatTextView
                                               followButton, JzvdStd videoPlayer, TextView statusText, AppCompatTextView actionText,
                                       SpannableTextView summaryText, View dividerTop, View dividerBottom, View dividerLeft,
                                       View dividerRight, RoundRectView cardView, RecyclerView commentList, NestedScrollView
                                               scrollContainer, SpannableTextView subContentText, SpannableTextView extraText,
                                       SpannableTextView footerText, SpannableTextView footerTipText, RecyclerView imageList,
                                       SpringView refreshLayout, AppCompatTextView badgeText, View dividerBar, TextView
                                               publishTimeText, TextView editTimeText, TextView remarkText) {
        // Java requires this call to come first. ViewDataBinding keeps the root and sizes its
        // observer table from localFieldCount, and the table is empty when 0 is passed.
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.locationText = locationText;
        this.infoLayout = infoLayout;
        this.ratingGroup = ratingGroup;
        this.actionLayout = actionLayout;
        this.avatarBadgeImage = avatarBadgeImage;
        this.avatarImage = avatarImage;
        this.tagContainerLayout = tagContainerLayout;
        this.distanceText = distanceText;
        this.moreIcon = moreIcon;
        this.followText = followText;
        this.tagFlowLayout = tagFlowLayout;
        this.priceText = priceText;
        this.bottomButton = bottomButton;
        this.ratingBar = ratingBar;
        this.videoInfoLayout = videoInfoLayout;
        this.levelText = levelText;
        this.genderIcon = genderIcon;
        this.mediaGroup = mediaGroup;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
        this.viewCountText = viewCountText;
        this.praiseText = praiseText;
        this.contentText = contentText;
        this.titleText = titleText;
        this.nicknameText = nicknameText;
        this.sexAgeText = sexAgeText;
        this.followButton = followButton;
        this.videoPlayer = videoPlayer;
        this.statusText = statusText;
        this.actionText = actionText;
        this.summaryText = summaryText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.cardView = cardView;
        this.commentList = commentList;
        this.scrollContainer = scrollContainer;
        this.subContentText = subContentText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.footerTipText = footerTipText;
        this.imageList = imageList;
        this.refreshLayout = refreshLayout;
        this.badgeText = badgeText;
        this.dividerBar = dividerBar;
        this.publishTimeText = publishTimeText;
        this.editTimeText = editTimeText;
        this.remarkText = remarkText;
    }

}
