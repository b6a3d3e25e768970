/*
 * Renders the team match share card. buildView fires a team data request through
 * ShareShootViewModel and returns the empty view, and the reply decides what happens next. A
 * non-null reply goes to bindTeamData, which fills the header and the team kill count, hands the
 * per-player list to SeasonInfoAdapter, and then reports true; a no-data reply or an error reports
 * false. The nested adapter and view holder draw one row per SeasonInfoData entry, with the first
 * row marked by a rank icon.
 */
package com.ralrora.v6.activity.share;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.snqu.share.DataPreparedListener;
import com.project.snqu.share.ShareCardRenderer;
import com.project.snqu.share.ShareShootViewModel;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.AchievementBean;
import com.ralrora.v6.api.bean.MilitaryTeamDataBean;
import com.ralrora.v6.api.utils.TimeFormatter;
import com.ralrora.v6.databinding.TeamRankBinding;
import com.ralrora.v6.databinding.TeamStatsBase;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.TimestampFormatter;

import java.util.ArrayList;
import java.util.List;

public class TeamShareView extends ShareCardRenderer<AchievementBean> {

    /**
     * Set by the constructor and used by requestTeamData for every request.
     */
    private ShareShootViewModel viewModel;

    public TeamShareView(Context context, ShareShootViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public View buildView(AchievementBean data, DataPreparedListener listener) {
        requestTeamData(data,listener);
        return this.getView();
    }

    private void bindTeamData(AchievementBean data, MilitaryTeamDataBean teamData) {
        // Binds against the view that buildView already returned and the activity attached.
        TeamStatsBase infoBase = DataBindingUtil.bind(this.getView());
        int mainColor = Color.parseColor("#f6a912");
        int grayColor = Color.parseColor("#666c7f");

        infoBase.userName.setText(data.playerName);
        // The header is built the same way as on the single-match card: date, server name, then
        // match mode title.
        StringBuilder dateBuilder = new StringBuilder(
                TimestampFormatter.formatTimestamp("yyyy-MM-dd",data.playedAt))
                .append("  ").append(data.getServerName())
                .append("  |  ").append(data.getMatchModelTitile());
        infoBase.dateInfo.setText(dateBuilder.toString());
        // Three tip bands: rank 1, ranks 2 to 10, and anything else, including 0.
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


        // Team rank is shown with a hash: rank 3 of 25 reads #3, then /25, with the label on a
        // second line.
        infoBase.rank.addSpan(new SpanItem.Builder("#" + data.rank)
                .setTextSize(largeTextSize)
                .setTextColor(mainColor)
                .build());

        infoBase.rank.addSpan(new SpanItem.Builder("/" + String.valueOf(data.totalUser) + "\n团队排名")
                .setTextColor(grayColor)
                .setTextSize(smallTextSize)
                .build());

        infoBase.rank.applySpans();

        // Without collectiveData, the kill cell keeps whatever the layout holds.
        if (teamData.collectiveData != null) {
            infoBase.kill.addSpan(new SpanItem.Builder(teamData.collectiveData.killsAll + "\n")
                    .setTextSize(largeTextSize)
                    .setTextColor(mainColor)
                    .build());
            infoBase.kill.addSpan(new SpanItem.Builder("击杀")
                    .setTextSize(smallTextSize)
                    .setTextColor(grayColor)
                    .build());

            infoBase.kill.applySpans();
        }

        // A null or empty player list leaves the RecyclerView without a layout manager or adapter,
        // so it shows no rows.
        if (teamData.seasonInfoData != null && teamData.seasonInfoData.size() > 0) {
            infoBase.recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            // The sharer's own name is passed in so each row can tell the sharer apart from
            // teammates.
            SeasonInfoAdapter adapter = new SeasonInfoAdapter(data.playerName,teamData.seasonInfoData);
            infoBase.recyclerView.setAdapter(adapter);
        }
    }

    public void requestTeamData(AchievementBean data, DataPreparedListener listener) {
        // The request keys are the achievement id, the rank converted to a string, and the player
        // name.
        viewModel.getMilitaryTeamData(data.id,String.valueOf(data.rank),data.playerName)
                .setDataCallback((teamData)-> onTeamDataLoaded(data,listener,teamData))
                .setNoDataCallback((code, msg)-> onTeamRequestFailed(listener,code,msg))
                .execute((error)-> onTeamRequestError(listener,error));
    }

    private void onTeamDataLoaded(AchievementBean data, DataPreparedListener listener, MilitaryTeamDataBean teamData) {
        if (teamData != null) {
            // Binding comes before the true report because the activity opens the snapshot share
            // dialog on that report.
            bindTeamData(data,teamData);
            listener.shareDataPrepare(true);
        }

    }

    /**
     * The error is not inspected; any failure reports false.
     */
    private static void onTeamRequestError(DataPreparedListener listener, Throwable error) {
        listener.shareDataPrepare(false);
    }

    /**
     * The code and message are ignored, and a no-data reply ends the same way as an error.
     */
    private static void onTeamRequestFailed(DataPreparedListener listener, int code, String msg) {
        listener.shareDataPrepare(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_team_achievement_share_layout;
    }

    /**
     * Declared as an inner class rather than a static one so its size fields can read the outer
     * card's context.
     */
    class SeasonInfoAdapter extends RecyclerView.Adapter<SeasonInfoAdapter.SeasonInfoViewHolder>{

        /**
         * The constructor copies the given entries into this list, so later changes to the
         * caller's list don't change the rows.
         */
        private List<MilitaryTeamDataBean.SeasonInfoData> seasonInfos = new ArrayList<>();
        private String selfName;
        /**
         * Dimension resources are resolved once to pixel sizes: one for the name and value line,
         * one for the label line.
         */
        private int titleTextSize = TeamShareView.this.context.getResources().getDimensionPixelSize(R.dimen.font_size_14);
        private int subtitleTextSize = TeamShareView.this.context.getResources().getDimensionPixelSize(R.dimen.font_size_11);
        private int whiteColor = Color.parseColor("#ffffff");
        private int grayColor = Color.parseColor("#666c7f");

        public SeasonInfoAdapter(String selfName,List<MilitaryTeamDataBean.SeasonInfoData> data) {
            this.selfName = selfName;
            this.seasonInfos.addAll(data);
        }

        @NonNull
        @Override
        public SeasonInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SeasonInfoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_team_achievement_layout,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull SeasonInfoViewHolder holder, int position) {
            holder.bind(seasonInfos.get(position));
        }

        @Override
        public int getItemCount() {
            return seasonInfos.size();
        }

        public class SeasonInfoViewHolder extends SingleBindingViewHolder<TeamRankBinding>{

            public SeasonInfoViewHolder(TeamRankBinding binding) {
                super(binding);
            }

            public void bind(MilitaryTeamDataBean.SeasonInfoData seasonInfoData) {
                // Only the row at position 0 shows the rank icon. The GONE branch matters because
                // holders are recycled, and a holder reused from the first row would otherwise
                // keep its icon.
                if (this.getAdapterPosition() == 0) {
                    binding.rankIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.rankIcon.setVisibility(View.GONE);
                }
                // Positions are zero-based, so position 2 displays 3.
                binding.rankNumber.setText(String.valueOf(this.getAdapterPosition() + 1));
                // Spans are cleared before adding so a recycled holder doesn't carry the previous
                // row's spans into this one.
                binding.userName.clearSpans();
                binding.userName.addSpan(new SpanItem.Builder(seasonInfoData.playerName + "\n")
                        .setTextColor(whiteColor)
                        .setTextSize(titleTextSize)
                        .build());

                // playerName is compared with selfName via equals, so playerName must not be null.
                // Any row whose name matches the sharer gets the self label; every other row gets
                // the teammate label.
                binding.userName.addSpan(new SpanItem.Builder(seasonInfoData.playerName.equals(selfName)
                        ? "我自己" : "队友")
                        .setTextColor(whiteColor)
                        .setTextSize(subtitleTextSize)
                        .build());

                binding.userName.applySpans();

                // Each cell below is cleared the same way for the same recycling reason.
                binding.kills.clearSpans();

                binding.kills.addSpan(new SpanItem.Builder(seasonInfoData.kills + "\n")
                        .setTextColor(whiteColor)
                        .setTextSize(titleTextSize)
                        .build());

                binding.kills.addSpan(new SpanItem.Builder("击杀")
                        .setTextColor(grayColor)
                        .setTextSize(subtitleTextSize)
                        .build());

                binding.kills.applySpans();

                binding.assists.clearSpans();

                binding.assists.addSpan(new SpanItem.Builder(seasonInfoData.assists + "\n")
                        .setTextColor(whiteColor)
                        .setTextSize(titleTextSize)
                        .build());

                binding.assists.addSpan(new SpanItem.Builder("助攻")
                        .setTextColor(grayColor)
                        .setTextSize(subtitleTextSize)
                        .build());

                binding.assists.applySpans();

                binding.liveTime.clearSpans();

                // Survival time goes through the same TimeFormatter.formatDuration as on the
                // single-match card.
                binding.liveTime.addSpan(new SpanItem.Builder(TimeFormatter.formatDuration(seasonInfoData.timeSurvival) + "\n")
                        .setTextColor(whiteColor)
                        .setTextSize(titleTextSize)
                        .build());

                binding.liveTime.addSpan(new SpanItem.Builder("生存时间")
                        .setTextColor(grayColor)
                        .setTextSize(subtitleTextSize)
                        .build());

                binding.liveTime.applySpans();
            }
        }
    }

}
