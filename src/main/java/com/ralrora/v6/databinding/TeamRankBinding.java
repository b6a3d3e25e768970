/*
 * Holds typed references to a team-rank row: a rank icon, a rank number and four
 * SpannableTextViews for user name, kills, assists and live time. The constructor stores each view
 * once.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpannableTextView;

public abstract class TeamRankBinding extends ViewDataBinding {
  @NonNull
  public final SpannableTextView assists;

  @NonNull
  public final SpannableTextView kills;

  @NonNull
  public final SpannableTextView liveTime;

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final AppCompatTextView rankNumber;

  @NonNull
  public final SpannableTextView userName;

  /**
   * The four SpannableTextView parameters arrive as assists, kills, liveTime, userName. Because
   * they share a type, a subclass passing them out of order still compiles and fills the wrong
   * views.
   */
  protected TeamRankBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppCompatImageView rankIcon, AppCompatTextView rankNumber, SpannableTextView assists,
      SpannableTextView kills, SpannableTextView liveTime, SpannableTextView userName) {
    super(bindingComponent, root, localFieldCount);
    this.rankIcon = rankIcon;
    this.rankNumber = rankNumber;
    this.assists = assists;
    this.kills = kills;
    this.liveTime = liveTime;
    this.userName = userName;
  }
}
