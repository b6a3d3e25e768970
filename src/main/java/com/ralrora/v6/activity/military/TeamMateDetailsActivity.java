/*
 * Shows one match result taken from an AchievementBean passed in the intent. The header fields
 * come straight from the bean, then team data is fetched through TeamDataViewModel. That data
 * fills the team totals and a per-player list. loadData depends on initView having stored the bean
 * and leaves early if it is absent. The rank strings, text sizes and player name are set in fields
 * that both the totals binding and the list adapter read later.
 */
package com.ralrora.v6.activity.military;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.share.ShareShootActivity;
import com.ralrora.v6.api.bean.AchievementBean;
import com.ralrora.v6.api.bean.MilitaryTeamDataBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.repository.MilitaryTeamRepository;
import com.ralrora.v6.api.utils.TimeFormatter;
import com.ralrora.v6.databinding.GameResultBaseBinding;
import com.ralrora.v6.databinding.StatsBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.TimestampFormatter;

import java.util.List;
import java.util.Locale;

public class TeamMateDetailsActivity extends AppBaseCompatActivity<GameResultBaseBinding> {

    /**
     * Read from the "ACHIEVEMENT_BEAN" extra in initView; if it is null the screen finishes and
     * loadData does nothing.
     */
    private AchievementBean achievement;

    private HomeApi service;
    private MilitaryTeamRepository repository;
    private TeamDataViewModel viewModel;
    /**
     * Both are set in loadData. rankText is also sent as the request's rank argument.
     */
    private String rankText;
    private String totalUserText;
    /**
     * Pixel sizes are resolved in bindCollectiveStats, before bindSeasonList sets the adapter, so
     * the rows can read them.
     */
    private int valueTextSize;
    private int labelTextSize;
    private int subLabelTextSize;
    private int nameTextSize;
    /**
     * Compared with each row's player name to pick out the viewer's own row.
     */
    private String playerName;

    public static void start(Context context, AchievementBean achievement) {
        Intent intent = new Intent(context, TeamMateDetailsActivity.class);
        intent.putExtra("ACHIEVEMENT_BEAN", achievement);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public void initViewModel() {
        service = NetworkManager.getInstance().createService(HomeApi.class);
        repository = new MilitaryTeamRepository(service);
        // The factory builds the model with the repository and this activity's lifecycle
        // provider.
        viewModel = new TeamDataViewModel.ViewModelFactory(getApplication(), lifecycleProvider, repository)
                .create(TeamDataViewModel.class);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    public void initView() {
        // The toolbar's navigation button simply closes the screen.
        getBinding().toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        achievement = getIntent().getParcelableExtra("ACHIEVEMENT_BEAN");
        // finish() does not stop this method, so the return is needed; the lines below dereference
        // the bean.
        if (achievement == null) {
            finish();
            return;
        }

        playerName =  achievement.playerName;
        // playedAt is formatted as a date only, for example "2019-03-07"-style year-month-day
        // text.
        getBinding().dateText.setText(TimestampFormatter.formatTimestamp("yyyy-MM-dd", achievement.playedAt));
        getBinding().achievementType.setText(achievement.getMatchModelTitile());
        getBinding().serverNameText.setText(achievement.getServerName());

        getBinding().shareButton.setOnClickListener(view -> onShareClicked(view));
    }

    private void onShareClicked(View view) {
        ShareShootActivity.start(this, achievement);
    }

    @Override
    public void loadData() {
        // Covers the case where initView found no bean and called finish().
        if (achievement == null)
            return;

        // For example, rank 3 and totalUser 25 give "3" and "25", later shown together as "3/25".
        rankText = String.valueOf(achievement.rank);
        totalUserText = String.valueOf(achievement.totalUser);

        // Success goes to bindTeamData, status changes go to a no-op, and errors are only printed.
        viewModel.fetchTeamData(achievement.id, rankText, achievement.playerName)
                .setDataCallback(teamData -> bindTeamData(teamData))
                .setResponseCallback((status, resp) -> onStatusChanged(status, resp))
                .execute(error -> error.printStackTrace());
    }

    private void bindTeamData(MilitaryTeamDataBean teamData) {
        // Order matters: bindCollectiveStats fills the text-size fields that the adapter created
        // in bindSeasonList uses for every row.
        bindCollectiveStats(teamData);
        bindSeasonList(teamData);
    }

    private void bindCollectiveStats(MilitaryTeamDataBean teamData) {
        // Sizes are re-read on each bind; later values replace the earlier ones.
        valueTextSize = getResources().getDimensionPixelSize(R.dimen.font_size_14);
        labelTextSize = getResources().getDimensionPixelSize(R.dimen.font_size_10);
        subLabelTextSize = getResources().getDimensionPixelSize(R.dimen.font_size_11);
        nameTextSize = getResources().getDimensionPixelSize(R.dimen.font_size_13);

        // Three spans make one label: the rank in the large size, "/total" in the smaller size,
        // then a grey caption on the next line. With rank 3 of 25 this gives "3/25" above the
        // caption.
        getBinding().rankText.addSpan(new SpanItem.Builder(rankText)
                .setTextColor(Color.parseColor("#f6a912")).setTextSize(valueTextSize).build());
        getBinding().rankText.addSpan(new SpanItem.Builder("/" + totalUserText)
                .setTextColor(Color.parseColor("#f6a912")).setTextSize(subLabelTextSize).build());
        getBinding().rankText.addSpan(new SpanItem.Builder("\n队伍排名")
                .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
        getBinding().rankText.flush();

        // Each totals view follows the same pattern: the value followed by a newline, then a grey
        // caption, then flush.
        getBinding().killsText.addSpan(new SpanItem.Builder(teamData.collectiveData.killsAll + "\n")
                .setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
        getBinding().killsText.addSpan(new SpanItem.Builder("队伍击杀")
                .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
        getBinding().killsText.flush();

        getBinding().damageText.addSpan(new SpanItem.Builder(teamData.collectiveData.damageAll + "\n")
                .setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
        getBinding().damageText.addSpan(new SpanItem.Builder("队伍总伤害")
                .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
        getBinding().damageText.flush();

        // One decimal place; for example, 1234.56 becomes "1234.6".
        getBinding().distanceText.addSpan(new SpanItem.Builder(String.format(Locale.CHINESE, "%.1f\n", teamData.collectiveData.moveDistanceAll))
                .setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
        getBinding().distanceText.addSpan(new SpanItem.Builder("平均移动距离")
                .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
        getBinding().distanceText.flush();

        // The survival total goes through Double.valueOf before TimeFormatter turns it into
        // duration text.
        getBinding().timeText.addSpan(new SpanItem.Builder(TimeFormatter.formatDuration(Double.valueOf(teamData.collectiveData.timeSurvivalAll)) + "\n")
                .setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
        getBinding().timeText.addSpan(new SpanItem.Builder("生存时间")
                .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
        getBinding().timeText.flush();
    }

    private void bindSeasonList(MilitaryTeamDataBean teamData) {
        // If the list is null or empty, no layout manager or adapter is set and the list stays
        // blank.
        if (teamData.seasonInfoData == null || teamData.seasonInfoData.size() <= 0)
            return;
        getBinding().teamMateList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().teamMateList.setAdapter(new SeasonInfoAdapter(teamData.seasonInfoData));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_mate_details;
    }

    // Response status is ignored.
    private static void onStatusChanged(int status, String resp) {
    }

    /**
     * An inner class, so it reads the activity's playerName, text-size fields and layout inflater
     * directly.
     */
    class SeasonInfoAdapter extends RecyclerView.Adapter {

        private List<MilitaryTeamDataBean.SeasonInfoData> seasonList;

        SeasonInfoAdapter(List<MilitaryTeamDataBean.SeasonInfoData> seasonList) {
            this.seasonList = seasonList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored because every row uses the same layout.
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public SingleBindingViewHolder<StatsBinding> createItemHolder(@NonNull ViewGroup parent, int viewType) {
            StatsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.military_item_team_data_layout, parent, false);
            return new SingleBindingViewHolder<>(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only produces
            // SingleBindingViewHolder<StatsBinding>.
            bindItem((SingleBindingViewHolder<StatsBinding>) holder, position);
        }

        public void bindItem(@NonNull SingleBindingViewHolder<StatsBinding> holder, int position) {
            MilitaryTeamDataBean.SeasonInfoData seasonInfo = seasonList.get(position);

            // Rows 0, 2 and 4 get the light tint and rows 1 and 3 get white. Both branches set a
            // background because holders are reused across positions.
            if (position % 2 == 0)
                holder.itemView.setBackgroundResource(R.color.divider_line_color_f7f7f7);
            else
                holder.itemView.setBackgroundColor(Color.WHITE);

            // A reused holder still carries spans from its previous row, so each stat view is
            // cleared before new spans are added.
            holder.binding.statSeven.clear();
            // The match ignores case. The viewer's row shows the name in the highlight colour with
            // the self caption. Other rows show a caption numbered by position plus one, so
            // position 2 reads "队友3".
            if (playerName.equalsIgnoreCase(seasonInfo.playerName)) {
                holder.binding.statSeven.addSpan(new SpanItem.Builder(seasonInfo.playerName + "\n")
                        .setTextColor(Color.parseColor("#f6a912")).setTextSize(nameTextSize).build());
                holder.binding.statSeven.addSpan(new SpanItem.Builder("我自己")
                        .setTextColor(Color.parseColor("#777777")).setTextSize(subLabelTextSize).build());
            } else {
                holder.binding.statSeven.addSpan(new SpanItem.Builder(seasonInfo.playerName + "\n")
                        .setTextColor(Color.parseColor("#777777")).setTextSize(nameTextSize).build());
                holder.binding.statSeven.addSpan(new SpanItem.Builder("队友" + (position + 1))
                        .setTextColor(Color.parseColor("#777777")).setTextSize(subLabelTextSize).build());
            }
            holder.binding.statSeven.flush();

            holder.binding.statSix.clear();
            holder.binding.statSix.addSpan(new SpanItem.Builder(seasonInfo.kills + "\n")
                    .setTextColor(Color.parseColor("#f6a912")).setTextSize(valueTextSize).build());
            holder.binding.statSix.addSpan(new SpanItem.Builder("击杀")
                    .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
            holder.binding.statSix.flush();

            holder.binding.statFour.clear();
            holder.binding.statFour.addSpan(new SpanItem.Builder(seasonInfo.damage + "\n")
                    .setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
            holder.binding.statFour.addSpan(new SpanItem.Builder("伤害")
                    .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
            holder.binding.statFour.flush();

            holder.binding.statThree.clear();
            holder.binding.statThree.addSpan(new SpanItem.Builder(seasonInfo.assists + "\n")
                    .setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
            holder.binding.statThree.addSpan(new SpanItem.Builder("助攻")
                    .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
            holder.binding.statThree.flush();

            holder.binding.statFive.clear();
            holder.binding.statFive.addSpan(new SpanItem.Builder(seasonInfo.stuns + "\n")
                    .setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
            holder.binding.statFive.addSpan(new SpanItem.Builder("击倒")
                    .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
            holder.binding.statFive.flush();

            holder.binding.statTwo.clear();
            // One decimal place with an "M" suffix; for example, 850.26 becomes "850.3M".
            holder.binding.statTwo.addSpan(new SpanItem.Builder(String.format(Locale.CHINESE, "%.1fM\n", seasonInfo.moveDistance))
                    .setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
            holder.binding.statTwo.addSpan(new SpanItem.Builder("移动距离")
                    .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
            holder.binding.statTwo.flush();

            holder.binding.statOne.clear();
            // Same duration formatting as the team total, applied to this player's survival value.
            holder.binding.statOne.addSpan(new SpanItem.Builder(TimeFormatter.formatDuration(Double.valueOf(seasonInfo.timeSurvival)) + "\n")
                    .setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
            holder.binding.statOne.addSpan(new SpanItem.Builder("生存时间")
                    .setTextColor(Color.parseColor("#777777")).setTextSize(labelTextSize).build());
            holder.binding.statOne.flush();
        }

        @Override
        public int getItemCount() {
            // Never zero while attached, because bindSeasonList skips empty lists.
            return seasonList.size();
        }
    }
}
