/*
 * Renders the single-match share card entirely from one AchievementBean, with no network request.
 * buildView binds the card's view through the SingleStatsBase binding, fills the header and the
 * stat cells, and reports readiness to the listener before returning. Each stat cell is built the
 * same way: a large value span, then a small gray label span, then applySpans. getLayoutId
 * supplies the layout that this binding has to match.
 */
package com.ralrora.v6.activity.share;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;

import com.project.snqu.share.DataPreparedListener;
import com.project.snqu.share.ShareCardRenderer;
import com.project.snqu.share.ShareShootViewModel;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.AchievementBean;
import com.ralrora.v6.api.utils.TimeFormatter;
import com.ralrora.v6.databinding.SingleStatsBase;
import com.ralrora.v6.style.utils.TimestampFormatter;

public class MatchShareView extends ShareCardRenderer<AchievementBean> {
    public MatchShareView(Context context, ShareShootViewModel viewModel) {
        super(context);
    }

    @Override
    public View buildView(AchievementBean data, DataPreparedListener listener) {

        // Binds to the view the base class already holds rather than inflating a new one, so the
        // layout named by getLayoutId must be a data-binding layout with these fields.
        SingleStatsBase infoBase = DataBindingUtil.bind(this.getView());
        // Colors used throughout: white for most values, mainColor for highlighted values, gray
        // for the small label lines.
        int whiteColor = Color.parseColor("#ffffff");
        int mainColor = Color.parseColor("#f6a912");
        int grayColor = Color.parseColor("#666c7f");

        infoBase.title.setText(data.playerName);
        // The header is the date formatted as yyyy-MM-dd, then the server name, then the match
        // mode title, separated by two spaces and a spaced bar.
        StringBuilder dateBuilder = new StringBuilder(
                TimestampFormatter.formatTimestamp("yyyy-MM-dd",data.playedAt))
                .append("  ").append(data.getServerName())
                .append("  |  ").append(data.getMatchModelTitile());
        infoBase.dateInfo.setText(dateBuilder.toString());
        // Tip text and color fall into three bands: rank 1, ranks 2 through 10, and every other
        // value, including 0 or negatives. For example, rank 7 takes the middle band.
        if (data.rank == 1) {
            infoBase.tip.setTextColor(mainColor);
            infoBase.tip.setText("大吉大利，晚上吃鸡");
        } else if (data.rank > 1 && data.rank <= 10) {
            infoBase.tip.setTextColor(Color.parseColor("#d5d8e9"));
            infoBase.tip.setText("前十精英，差点吃鸡");
        } else {
            infoBase.tip.setTextColor(Color.parseColor("#8c95ab"));
            infoBase.tip.setText("下次好运，一定吃鸡");
        }

        // Only first place draws the rank number in mainColor.
        int rankColor = data.rank == 1 ? mainColor : whiteColor;
        // For rank 7 of 100, the cell reads a large "7" followed by a small gray "/100", with the
        // label on the next line.
        infoBase.rank.addSpan(new SpanItem.Builder(String.valueOf(data.rank))
                .setTextSize(largeTextSize)
                .setTextColor(rankColor)
                .build());
        infoBase.rank.addSpan(new SpanItem.Builder("/" + String.valueOf(data.totalUser) + "\n名次")
                .setTextColor(grayColor)
                .setTextSize(smallTextSize)
                .build());
        infoBase.rank.applySpans();

        infoBase.kill.addSpan(new SpanItem.Builder(String.valueOf(data.kills) + "\n")
                .setTextSize(largeTextSize)
                .setTextColor(mainColor)
                .build());
        infoBase.kill.addSpan(new SpanItem.Builder("击杀")
                .setTextSize(smallTextSize)
                .setTextColor(grayColor)
                .build());

        infoBase.kill.applySpans();

        // %.0f rounds damage to a whole number, so 123.6 shows as 124.
        infoBase.damage.addSpan(new SpanItem.Builder(String.format("%.0f",data.damage) + "\n")
                .setTextSize(largeTextSize)
                .setTextColor(whiteColor)
                .build());
        infoBase.damage.addSpan(new SpanItem.Builder("伤害")
                .setTextSize(smallTextSize)
                .setTextColor(grayColor)
                .build());
        infoBase.damage.applySpans();

        infoBase.ratingChange.addSpan(new SpanItem.Builder(data.rankChange + "\n")
                .setTextSize(largeTextSize)
                .setTextColor(whiteColor)
                .build());
        infoBase.ratingChange.addSpan(new SpanItem.Builder("Rating变动")
                .setTextSize(smallTextSize)
                .setTextColor(grayColor)
                .build());
        infoBase.ratingChange.applySpans();

        // Treated and resurrection counts are joined by a slash, for example 3/1.
        infoBase.treat.addSpan(new SpanItem.Builder(data.treated + "/" + data.resurrection + "\n")
                .setTextSize(largeTextSize)
                .setTextColor(whiteColor)
                .build());
        infoBase.treat.addSpan(new SpanItem.Builder("治疗/复活次数")
                .setTextSize(smallTextSize)
                .setTextColor(grayColor)
                .build());
        infoBase.treat.applySpans();

        // The value is shown as it is, with a percent sign appended; no scaling happens here.
        infoBase.headShot.addSpan(new SpanItem.Builder(data.headShot + "%\n")
                .setTextSize(largeTextSize)
                .setTextColor(whiteColor)
                .build());
        infoBase.headShot.addSpan(new SpanItem.Builder("爆头率")
                .setTextSize(smallTextSize)
                .setTextColor(grayColor)
                .build());
        infoBase.headShot.applySpans();

        // The survival time goes through TimeFormatter.formatDuration, so its unit is whatever
        // that formatter expects.
        infoBase.liveTime.addSpan(new SpanItem.Builder(TimeFormatter.formatDuration(data.timeSurvival) + "\n")
                .setTextSize(largeTextSize)
                .setTextColor(whiteColor)
                .build());
        infoBase.liveTime.addSpan(new SpanItem.Builder("生存时间")
                .setTextSize(smallTextSize)
                .setTextColor(grayColor)
                .build());
        infoBase.liveTime.applySpans();

        // Moved distance is walking plus riding, rounded: 1500.4 + 2300.3 = 3800.7 shows as 3801m.
        infoBase.moveDistance.addSpan(new SpanItem.Builder(String.format("%.0f",data.walkDistance + data.rideDistance) + "m\n")
                .setTextSize(largeTextSize)
                .setTextColor(whiteColor)
                .build());
        infoBase.moveDistance.addSpan(new SpanItem.Builder("移动距离")
                .setTextSize(smallTextSize)
                .setTextColor(grayColor)
                .build());
        infoBase.moveDistance.applySpans();

        // This is called before returning, so the activity's callback, which opens the share
        // dialog, runs while buildView is still executing. Every value above must already be bound
        // at this point.
        listener.shareDataPrepare(true);
        return infoBase.getRoot();
    }

    @Override
    public int getLayoutId() {
        // The layout whose views SingleStatsBase binds in buildView.
        return R.layout.view_single_achievement_share_layout;
    }
}
