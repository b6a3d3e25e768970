/*
 * Binds the summary card at the top of the military list from one MilitaryData: play time, kill
 * and win highlights, the latest match, the grade radar, honor tier, season totals, headings, a
 * friend ranking list and a grid of core statistics. The constructor caches text sizes in pixels
 * and wires five clickable views to the listener, each reporting the clicked view and this
 * holder's adapter position. Both nested adapters are created on the first bind that needs them
 * and then reused, with later binds only swapping their data. Missing season, core or filter data
 * falls back to "0", a dash or default lists.
 */
package com.ralrora.v6.component.military;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.base.GlideHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.CoreData;
import com.ralrora.v6.api.bean.FriendRankRecord;
import com.ralrora.v6.api.bean.SeasonBean;
import com.ralrora.v6.api.bean.SeasonCore;
import com.ralrora.v6.databinding.RankCardBinding;
import com.ralrora.v6.databinding.RankDetailBinding;
import com.ralrora.v6.databinding.SpannableTextBinding2;
import com.ralrora.v6.style.adapter.BindingAdapter;
import com.ralrora.v6.style.holder.BindingViewHolder;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.TimestampFormatter;
import com.ralrora.v6.style.view.RankBadge;

import java.util.List;
import java.util.Locale;

class MilitaryOverviewHolder extends BindingViewHolder<RankDetailBinding, MilitaryData> {

    /**
     * Pixel sizes are read once from dimension resources: bigTextSize and smallTextSize style the
     * core statistics cells, and tinyTextSize styles the honor and total captions.
     */
    private final int bigTextSize;
    private final int smallTextSize;
    private final int mediumTextSize;
    private final int tinyTextSize;
    private MilitaryContentComponent.MilitaryAdapter callback;
    private boolean compact;
    /**
     * CoreDataAdapter uses this to inflate each statistics cell.
     */
    private LayoutInflater inflater;

    MilitaryOverviewHolder(RankDetailBinding binding,
                                  LayoutInflater inflater,
                                  final MilitaryContentComponent.OnItemClickListener listener,
                                  MilitaryContentComponent.MilitaryAdapter callback,
                                  int verticalItemMargin,
                                  boolean compact) {
        super(binding);
        this.compact = compact;
        this.inflater = inflater;
        this.callback = callback;
        bigTextSize = itemView.getResources().getDimensionPixelSize(R.dimen.font_size_15);
        smallTextSize = itemView.getResources().getDimensionPixelSize(R.dimen.font_size_10);
        mediumTextSize = itemView.getResources().getDimensionPixelSize(R.dimen.font_size_14);
        tinyTextSize = itemView.getResources().getDimensionPixelSize(R.dimen.font_size_11);

        binding.achievementTotalSeason.setOnClickListener(v -> onTotalSeasonClick(listener, v));
        binding.gameServerText.setOnClickListener(v -> onGameServerClick(listener, v));
        binding.shareBtn.setOnClickListener(v -> onShareClick(listener, v));
        binding.txRecentlyGameMore.setOnClickListener(v -> onRecentlyMoreClick(listener, v));
        binding.filterDataBtn.setOnClickListener(v -> onFilterClick(listener, v));
    }

    /**
     * All five click handlers forward the same way, so the listener can tell them apart only by
     * the View it receives.
     */
    private void onTotalSeasonClick(MilitaryContentComponent.OnItemClickListener listener, View v) {
        listener.onItemClick(v, getAdapterPosition());
    }

    private void onGameServerClick(MilitaryContentComponent.OnItemClickListener listener, View v) {
        listener.onItemClick(v, getAdapterPosition());
    }

    private void onShareClick(MilitaryContentComponent.OnItemClickListener listener, View v) {
        listener.onItemClick(v, getAdapterPosition());
    }

    private void onRecentlyMoreClick(MilitaryContentComponent.OnItemClickListener listener, View v) {
        listener.onItemClick(v, getAdapterPosition());
    }

    private void onFilterClick(MilitaryContentComponent.OnItemClickListener listener, View v) {
        listener.onItemClick(v, getAdapterPosition());
    }

    @Override
    public void bind(MilitaryData military) {
        SpanUtils spannableTimePlaying = new SpanUtils();
        // The duration shows a dash when season or core is missing or durationTime is "-".
        // Otherwise durationTime is parsed as a float and printed to one decimal with an h suffix,
        // so "12.34" becomes "  12.3h". Any other non-numeric text makes Float.valueOf throw
        // NumberFormatException.
        spannableTimePlaying.append("" + military.durationValue).setForegroundColor(Color.parseColor("#292929")).setFontSize(14, true)
                .append("\n").append("总时长").setForegroundColor(Color.parseColor("#777777")).setFontSize(12, true)
                .append((military.season == null || military.season.core == null ||
                        "-".equalsIgnoreCase(military.season.core.durationTime) ?
                        " -" :
                        ("  " + String.format(Locale.CHINESE, "%.1f", Float.valueOf(military.season.core.durationTime)) + "h")))
                .setForegroundColor(Color.parseColor("#222222")).setFontSize(12, true);
        binding.txUsername.setText(spannableTimePlaying.create());

        SpanUtils spannableHightestKill = new SpanUtils();
        // The kill highlights need both exploitsFilter and its pubgHonorBean, and if either is
        // null, each of the three shows "0".
        spannableHightestKill.append((military.exploitsFilter != null && military.exploitsFilter.pubgHonorBean!=null ? military.exploitsFilter.pubgHonorBean.mostKills : "0")).setForegroundColor(Color.parseColor("#292929")).setFontSize(20, true).setBold()
                .append("\n").append("最高击杀").setForegroundColor(Color.parseColor("#222222")).setFontSize(12, true);
        binding.highKill.setText(spannableHightestKill.create());

        SpanUtils spannableFurthestKill = new SpanUtils();
        // The M unit is appended only to a real value, so 350 shows "350M" while the fallback is a
        // bare "0".
        spannableFurthestKill.append((military.exploitsFilter != null && military.exploitsFilter.pubgHonorBean!=null ? military.exploitsFilter.pubgHonorBean.longestKillMax + "M" : "0")).setForegroundColor(Color.parseColor("#292929")).setFontSize(20, true).setBold()
                .append("\n").append("最远击杀").setForegroundColor(Color.parseColor("#222222")).setFontSize(12, true);
        binding.furthestKill.setText(spannableFurthestKill.create());

        SpanUtils spannableEatChicken = new SpanUtils();
        spannableEatChicken.append((military.exploitsFilter != null && military.exploitsFilter.pubgHonorBean!=null ? military.exploitsFilter.pubgHonorBean.wins : "0")).setForegroundColor(Color.parseColor("#292929")).setFontSize(20, true).setBold()
                .append("\n").append("吃鸡总数").setForegroundColor(Color.parseColor("#222222")).setFontSize(12, true);
        binding.eatChicken.setText(spannableEatChicken.create());
        // Recently Match
        if (military.recentMatch != null) {
            // This is written only when recentMatch exists, and otherwise the view keeps whatever
            // text it held before. The date comes from playedAt as MM-dd, and rank goes through
            // %d, so rank must be an integral type.
            binding.txRecentlyCount.setText(String.format(Locale.CHINESE, "最近一场：  %s  %s  第%d名",
                    TimestampFormatter.formatTimestamp("MM-dd", military.recentMatch.playedAt),
                    military.recentMatch.getMatchModelTitile(),
                    military.recentMatch.rank));
        }

        // Score Card
        if (military.season != null && binding.radarLayout.getVisibility() == View.VISIBLE) {
            // The season grade map is used only when a season exists and radarLayout is currently
            // visible. Otherwise the radar gets the default map and the no-data image is shown.
            binding.achievementRadar.setDataMap(military.season.getGradeMap());
            binding.imgGrade.setVisibility(View.GONE);
        } else {
            binding.imgGrade.setVisibility(View.VISIBLE);
            binding.achievementRadar.setDataMap(SeasonBean.getDefaultGradeMap());
            binding.imgGrade.setImageResource(R.drawable.ic_no_game_data);
        }

        SpanUtils spannableHonor = new SpanUtils();
        // A non-empty tier goes through HonorMapping.getHonor, which itself falls back to unranked
        // for unknown names, so "Gold" shows ic_honor_3. A null or empty tier takes the same
        // unranked icon and text directly.
        if (military.season != null && military.season.core != null && !TextUtils.isEmpty(military.season.core.tier)) {
            HonorMapping.HonorInfo honorInfo = HonorMapping.getHonor(military.season.core.tier);
            spannableHonor.appendImage(honorInfo.iconResId, 2).append("\n").appendSpace(2).append(honorInfo.title).setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).setFontSize(tinyTextSize);
        } else {
            spannableHonor.appendImage(R.drawable.ic_honor_0, 2).append("\n").appendSpace(2).append("未定级").setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).setFontSize(tinyTextSize);
        }
        binding.txHonorImage.setText(spannableHonor.create());

        // The three totals start as "0" and take the core's playedTotal, wins and rating when
        // season and core exist. Each value gets its own color above a tinyTextSize caption.
        String totalRoundNumber = "0";
        if (military.season != null && military.season.core != null) {
            totalRoundNumber = military.season.core.playedTotal;
        }
        SpanUtils spannableRoundNumber = new SpanUtils();
        spannableRoundNumber.append(totalRoundNumber).setBold().setFontSize(18, true).setForegroundColor(Color.parseColor("#f2a216"))
                .append("\n").append("总场次").setFontSize(tinyTextSize).setForegroundColor(Color.parseColor("#222222"));
        binding.txTotalRoundNumber.setText(spannableRoundNumber.create());

        String chickenDinnerNumbers = "0";
        if (military.season != null && military.season.core != null) {
            chickenDinnerNumbers = military.season.core.wins;
        }
        SpanUtils spannableChickenDinnerNumbers = new SpanUtils();
        spannableChickenDinnerNumbers.append(chickenDinnerNumbers).setBold().setFontSize(18, true).setForegroundColor(Color.parseColor("#ff640a"))
                .append("\n").append("吃鸡数").setFontSize(tinyTextSize).setForegroundColor(Color.parseColor("#222222"));
        binding.txChickenDinnerNumbers.setText(spannableChickenDinnerNumbers.create());

        String rating = "0";
        if (military.season != null && military.season.core != null) {
            rating = military.season.core.rating;
        }
        SpanUtils spannableRating = new SpanUtils();
        spannableRating.append(rating).setBold().setFontSize(18, true).setForegroundColor(Color.parseColor("#288cf0"))
                .append("\n").append("RP").setFontSize(tinyTextSize).setForegroundColor(Color.parseColor("#222222"));
        binding.txRatingNumber.setText(spannableRating.create());

        binding.achievementTotalSeason.setText(military.headline);
        // gameServerText is hidden on every bind, yet it still receives firstHint and keeps its
        // click listener.
        binding.gameServerText.setVisibility(View.GONE);
        binding.gameServerText.setText(military.firstHint);
        binding.dataTypeText.setText(military.seasonName);
        binding.gameTypeText.setText(military.secondHint);

        // The friend list is shown only for a non-empty record list, and its heading then appends
        // the season name and info.getRank() in #efbc62.
        if (military.season != null && military.season.friendRankRecord != null &&
                military.season.friendRankRecord.data != null &&
                military.season.friendRankRecord.data.size() > 0) {
            binding.rcyFriendRankList.setVisibility(View.VISIBLE);
            SpanUtils spannableRecentlyGame = new SpanUtils();
            spannableRecentlyGame.appendImage(R.drawable.ic_rank, 2).append(" " + military.seasonName + "战绩好友排名")
                    .append(" " + military.season.friendRankRecord.info.getRank()).setForegroundColor(Color.parseColor("#efbc62"));
            binding.txRecentlyGameNumber.setText(spannableRecentlyGame.create());
            // The adapter is created on the first non-empty bind and afterwards only handed the
            // new list, so the RecyclerView keeps one FriendRankAdapter for the holder's lifetime.
            if (binding.rcyFriendRankList.getAdapter() == null) {
                FriendRankAdapter friendAdapter = new FriendRankAdapter(military.season.friendRankRecord.data);
                binding.rcyFriendRankList.setAdapter(friendAdapter);
            } else {
                ((FriendRankAdapter) binding.rcyFriendRankList.getAdapter()).updateRecords(military.season.friendRankRecord.data);
            }
        } else {
            // Empty or missing records hide the list and show a placeholder heading in #999999.
            SpanUtils spannableRecentlyGame = new SpanUtils();
            spannableRecentlyGame.appendImage(R.drawable.ic_rank, 2).append(" 暂无好友排名")
                    .setForegroundColor(Color.parseColor("#999999"));
            binding.txRecentlyGameNumber.setText(spannableRecentlyGame.create());
            binding.rcyFriendRankList.setVisibility(View.GONE);
        }

        // The cast assumes militaryStatisticsList only ever holds a CoreDataAdapter. It is
        // attached once and then refilled on every bind, using SeasonCore's default list when
        // season or core is missing.
        CoreDataAdapter coreDataAdapter = (CoreDataAdapter) binding.militaryStatisticsList.getAdapter();
        if (coreDataAdapter == null) {
            coreDataAdapter = new CoreDataAdapter();
            binding.militaryStatisticsList.setAdapter(coreDataAdapter);
        }
        if (military.season != null && military.season.core != null) {
            coreDataAdapter.updateData(military.season.core.getSeasonCoreList());
        } else {
            coreDataAdapter.updateData(SeasonCore.getDefaultSeasonCoreList());
        }
    }

    /**
     * Adapter for the core statistics grid. It holds nothing until updateData is called, so count
     * stays 0 before then and getView is not reached.
     */
    class CoreDataAdapter extends BaseAdapter {

        private List<CoreData> coreDataList;
        private int count;

        /**
         * Stores the caller's list by reference and caches its size, so data must be non-null.
         * Later changes to that list are not counted until updateData runs again.
         */
        void updateData(List<CoreData> data) {
            this.coreDataList = data;
            this.count = coreDataList.size();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return count;
        }

        public CoreData getCoreDataAt(int position) {
            return coreDataList.get(position);
        }

        @Override
        public Object getItem(int i) {
            return getCoreDataAt(i);
        }

        @Override
        public long getItemId(int position) {
            return count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh item_textview cell and builds two spans: the value plus a
            // newline in bigTextSize, then the title in smallTextSize and #999999.
            CoreData coreData = coreDataList.get(position);
            SpannableTextBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.item_textview, parent, false);
            View view = binding.getRoot();
            binding.spannableText.setBackgroundResource(R.drawable.bg_table_divider);
            binding.spannableText.clear();
            binding.spannableText.addSpan(new SpanItem.Builder(coreData.value + "\n").setTextSize(bigTextSize).setTextColor(itemView.getResources().getColor(R.color.c_222222)).build());
            binding.spannableText.addSpan(new SpanItem.Builder(coreData.title).setTextSize(smallTextSize).setTextColor(Color.parseColor("#999999")).build());
            binding.spannableText.applySpans();
            return view;
        }
    }

    /**
     * getLayoutId names item_ranking_layout, and onBindViewHolder casts each holder to
     * SingleBindingViewHolder<RankCardBinding>, so holders for this adapter must be of that type.
     * The class is inner so it can reach the outer itemView for its inflater.
     */
    class FriendRankAdapter extends BindingAdapter {

        private List<FriendRankRecord.Record> records;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindRecord((SingleBindingViewHolder<RankCardBinding>) holder, position);
        }

        FriendRankAdapter(List<FriendRankRecord.Record> records) {
            super(LayoutInflater.from(itemView.getContext()));
            this.records = records;
        }

        /**
         * Replaces the list reference without copying it and redraws every row.
         */
        void updateRecords(List<FriendRankRecord.Record> records) {
            this.records = records;
            notifyDataSetChanged();
        }

        public void bindRecord(@NonNull SingleBindingViewHolder<RankCardBinding> holder, int position) {
            FriendRankRecord.Record record = records.get(position);
            GlideHelper.getRequestManager(holder.itemView)
                    .load(record.avatar)
                    .into(holder.binding.avatar);
            // Badge color follows list position, not the record's rank. Positions 0 to 3 use their
            // own rankColors entry and any later position reuses the last one, so position 6 gets
            // #4e4e4e. The badge text is always record.rank.
            if (position > 3) {
                RankBadge rankBadge = RankBadge.create().setRank("" + record.rank, Color.parseColor(rankColors[3]));
                holder.binding.score.setBackground(rankBadge);
            } else {
                RankBadge rankBadge = RankBadge.create().setRank("" + record.rank, Color.parseColor(rankColors[position]));
                holder.binding.score.setBackground(rankBadge);
            }

            holder.binding.name.setText(record.uname);
            SpanUtils spanUtils = new SpanUtils();
            // rankNumber goes through %d, so it must be an integral type, and it is shown above an
            // RP caption.
            spanUtils.append(String.format(Locale.CHINESE, "%d", record.rankNumber)).setForegroundColor(Color.parseColor("#efbc62")).setFontSize(12, true)
                    .append("\n").append("RP").setForegroundColor(Color.parseColor("#777777")).setFontSize(9, true);
            holder.binding.rank.setText(spanUtils.create());
        }

        /**
         * Holds exactly four colors, which bindRecord indexes 0 to 3.
         */
        private String[] rankColors = {"#efbc62", "#c0c0c0", "#ff984d", "#4e4e4e"};

        @Override
        public int getItemCount() {
            // A null record list counts as zero rows.
            return records == null ? 0 : records.size();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ranking_layout;
        }
    }

}
