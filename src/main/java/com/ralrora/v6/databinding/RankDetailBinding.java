/*
 * Holds typed references to the 28 views of a rank-detail screen. Among them are a user header
 * image and name, share and filter buttons, many statistic text views, a radar chart and its
 * frame, a grid, a friend-rank RecyclerView and two constraint Groups. A subclass resolves the
 * views from the inflated tree and hands them to the constructor, which stores each in a final
 * public field. Nothing here reads data; callers set text, images and visibility through these
 * fields.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gridview.MyGridView;
import com.ralrora.v6.style.view.CircleImageView;
import com.ralrora.v6.view.radar.RadarView;

public abstract class RankDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout radarLayout;

  @NonNull
  public final RadarView achievementRadar;

  @NonNull
  public final AppCompatTextView achievementTotalSeason;

  @NonNull
  public final CircleImageView imgUserHeader;

  @NonNull
  public final AppCompatImageView shareBtn;

  @NonNull
  public final AppCompatImageView filterDataBtn;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * callers show or hide that whole set with one call instead of view by view.
   */
  @NonNull
  public final Group hideGroup;

  /**
   * A second Group, toggled on its own apart from hideGroup.
   */
  @NonNull
  public final Group hideRankListGroup;

  @NonNull
  public final RecyclerView rcyFriendRankList;

  @NonNull
  public final MyGridView militaryStatisticsList;

  @NonNull
  public final AppCompatTextView highKill;

  @NonNull
  public final AppCompatTextView eatChicken;

  @NonNull
  public final AppCompatTextView txRecentlyGameNumber;

  @NonNull
  public final AppCompatTextView txRecentlyCount;

  @NonNull
  public final AppCompatTextView txRecentlyGameMore;

  @NonNull
  public final AppCompatTextView txRatingNumber;

  @NonNull
  public final AppCompatTextView txUsername;

  /**
   * Typed as a plain View, so only generic View methods such as visibility apply.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatImageView imgGrade;

  @NonNull
  public final AppCompatTextView txTotalRoundNumber;

  @NonNull
  public final AppCompatTextView txChickenDinnerNumbers;

  @NonNull
  public final AppCompatTextView txHonorImage;

  /**
   * Despite the tx prefix, this is a RelativeLayout container, not a text view; txHistory is
   * passed as a separate argument.
   */
  @NonNull
  public final RelativeLayout txHistoryLayout;

  @NonNull
  public final AppCompatTextView txHistory;

  @NonNull
  public final AppCompatTextView furthestKill;

  @NonNull
  public final AppCompatTextView gameServerText;

  @NonNull
  public final AppCompatTextView gameTypeText;

  @NonNull
  public final AppCompatTextView dataTypeText;

  /**
   * Parameters run in the ASCII order of the layout ids that RankDetailBindingImpl maps, from
   * Furthest_kill_layout first to txt_username last, not in field order. A subclass must pass
   * views in exactly this sequence. Most of them are AppCompatTextView, so a misplaced argument
   * still compiles and shows data in the wrong view.
   */
  protected RankDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppCompatTextView furthestKill, RadarView achievementRadar,
      AppCompatTextView achievementTotalSeason, AppCompatTextView dataTypeText,
      AppCompatTextView eatChicken, AppCompatImageView filterDataBtn, AppCompatTextView gameServerText,
      AppCompatTextView gameTypeText, Group hideGroup, Group hideRankListGroup,
      AppCompatTextView highKill, AppCompatImageView imgGrade, CircleImageView imgUserHeader,
      FrameLayout radarLayout, View line3, MyGridView militaryStatisticsList,
      RecyclerView rcyFriendRankList, AppCompatImageView shareBtn,
      AppCompatTextView txChickenDinnerNumbers, AppCompatTextView txHistory,
      RelativeLayout txHistoryLayout, AppCompatTextView txHonorImage, AppCompatTextView txRatingNumber,
      AppCompatTextView txRecentlyGameMore, AppCompatTextView txRecentlyGameNumber,
      AppCompatTextView txTotalRoundNumber, AppCompatTextView txRecentlyCount,
      AppCompatTextView txUsername) {
    super(bindingComponent, root, localFieldCount);
    this.furthestKill = furthestKill;
    this.radarLayout = radarLayout;
    this.achievementRadar = achievementRadar;
    this.achievementTotalSeason = achievementTotalSeason;
    this.imgUserHeader = imgUserHeader;
    this.shareBtn = shareBtn;
    this.filterDataBtn = filterDataBtn;
    this.hideGroup = hideGroup;
    this.hideRankListGroup = hideRankListGroup;
    this.rcyFriendRankList = rcyFriendRankList;
    this.militaryStatisticsList = militaryStatisticsList;
    this.highKill = highKill;
    this.eatChicken = eatChicken;
    this.txRecentlyGameNumber = txRecentlyGameNumber;
    this.txRecentlyCount = txRecentlyCount;
    this.txRecentlyGameMore = txRecentlyGameMore;
    this.txRatingNumber = txRatingNumber;
    this.txUsername = txUsername;
    this.line3 = line3;
    this.imgGrade = imgGrade;
    this.txTotalRoundNumber = txTotalRoundNumber;
    this.txChickenDinnerNumbers = txChickenDinnerNumbers;
    this.txHonorImage = txHonorImage;
    this.txHistoryLayout = txHistoryLayout;
    this.txHistory = txHistory;
    this.gameServerText = gameServerText;
    this.gameTypeText = gameTypeText;
    this.dataTypeText = dataTypeText;
  }
}
