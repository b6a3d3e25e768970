/*
 * Hosts a vertical list in which position 0 is a header overview and every later position is one
 * match record, each drawn from a shared list of MilitaryData. Callers push data through
 * replaceData, appendData and clearData, and each of these notifies the inner adapter. The adapter
 * creates a MilitaryOverviewHolder or an AchievementHolder according to position, registers record
 * containers with an ExpansionManager, and forwards taps to the outside listener along with the
 * adapter position. The list and adapter are created only in onFinishInflate, so the data methods
 * need the view to have been inflated from a layout first.
 */
package com.ralrora.v6.component.military;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.AchievementBinding;
import com.ralrora.v6.databinding.RankDetailBinding;
import com.ralrora.v6.style.holder.BindingViewHolder;
import com.ralrora.v6.view.expande.ExpansionManager;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MilitaryContentComponent extends HeaderAndFooterRecyclerView {

    /**
     * Backs both getItemCount and bindHolder, with entry 0 feeding the header. replaceData stores
     * the caller's list by reference, so later appendData and clearData calls change that same
     * list.
     */
    private List<MilitaryData> dataList;
    private LinearLayoutManager layoutManager;
    private MilitaryAdapter adapter;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    /**
     * Loaded into the header avatar only when the header is bound. Both replaceData and appendData
     * overwrite it, so a new URL appears only after the header is rebound.
     */
    private String imageUrl;

    private String typeTitle;

    //隐藏分组的效果
    private boolean hideGroup;


    public void setOnItemViewClickListener(OnItemClickListener onItemViewClickListener) {
        this.itemClickListener = onItemViewClickListener;
    }

    public MilitaryContentComponent(@NonNull Context context) {
        super(context);
        // Each constructor only prepares the inflater; the list, layout manager and adapter are
        // created later in onFinishInflate.
        initInflater();
    }

    public MilitaryContentComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initInflater();
    }

    public MilitaryContentComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflater();
    }

    private void initInflater() {
        inflater = LayoutInflater.from(getContext());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onFinishInflate() {
        // The list and adapter are built here, not in the constructors, so replaceData,
        // appendData, clearData and hasData rely on this callback having already run.
        super.onFinishInflate();
        this.dataList = new ArrayList<>();
        // Zero durations make inserts, moves and changes apply at once without animation.
        getItemAnimator().setChangeDuration(0);
        getItemAnimator().setAddDuration(0);
        getItemAnimator().setChangeDuration(0);
        getItemAnimator().setMoveDuration(0);
        layoutManager = new LinearLayoutManager(getContext());
        setHasFixedSize(true);
        setLayoutManager(layoutManager);
        adapter = new MilitaryAdapter();
        setAdapter(adapter);
    }

    //加载第一页数据
    public void replaceData(List<MilitaryData> dataArray, String imageUrl) {
        // notifyDataSetChanged rebinds every visible row, including the header, so the new
        // imageUrl is picked up right away.
        this.imageUrl = imageUrl;
        this.dataList = dataArray;
        adapter.notifyDataSetChanged();
    }

    //添加分页数据
    public void appendData(List<MilitaryData> addArray, String imageUrl) {
        this.imageUrl = imageUrl;
        // The insert index is the size before adding. For example, with 11 entries and a 10-item
        // page, rows 11 to 20 are announced, which leaves the existing rows and the header
        // untouched.
        int insertAt = dataList.size();
        dataList.addAll(addArray);
        adapter.notifyItemRangeInserted(insertAt, addArray.size());
    }

    //清除数据
    public void clearData() {
        // Empties the list in place, which also empties whatever list was last passed to
        // replaceData.
        this.dataList.clear();
        adapter.notifyDataSetChanged();
    }

    public List<MilitaryData> getMilitaryDataStateList() {
        return dataList;
    }

    public boolean hasData() {
        // The header entry counts toward the size, so a list that holds only the overview entry
        // still reports data.
        return dataList.size() > 0;
    }

    /**
     * Maps positions onto the two holder kinds, binds entries from dataList, and routes the three
     * action buttons of each record to itemClickListener.
     */
    class MilitaryAdapter extends RecyclerView.Adapter {

        /**
         * Receives the container of every bound record row keyed by its position; it is set
         * exclusive in the constructor before any row is added.
         */
        private final ExpansionManager expandHelper = new ExpansionManager();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindHolder((BindingViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            recycleHolder((BindingViewHolder) holder);
        }

        MilitaryAdapter() {
            expandHelper.setExclusive(true);
        }


        // 每个位置使用独立的类型，位置 0 为头部概览
        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each row its own view type, so a holder is never reused
            // at a different position, and type 0 always means the header.
            return position;
        }

        @NonNull
        public BindingViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            // Reads hideGroup when the header is created, so setHideGroup has to be called before
            // the first layout pass for its effect to show.
            if (viewType == 0) {
                RankDetailBinding rankDetailBinding =
                        DataBindingUtil.inflate(inflater, R.layout.military_header_item, parent, false);
                // This value is handed to the overview holder as the page-turning visibility. It
                // stays at its initial value unless hideGroup replaces it with GONE.
                int pageTurningLayoutVisible = 4;
                boolean hideGroupLayout = false;
                if (hideGroup) {
                    rankDetailBinding.hideGroup.setVisibility(GONE);
                    rankDetailBinding.txRecentlyGameMore.setVisibility(GONE);
                    rankDetailBinding.txHistory.setText("所有场次");
                    rankDetailBinding.txRecentlyGameNumber.setVisibility(GONE);
                    rankDetailBinding.gameTypeText.setVisibility(GONE);
                    rankDetailBinding.achievementTotalSeason.setVisibility(GONE);
                    rankDetailBinding.gameServerText.setVisibility(GONE);
                    rankDetailBinding.dataTypeText.setVisibility(GONE);
                    rankDetailBinding.filterDataBtn.setVisibility(GONE);
                    pageTurningLayoutVisible = GONE;
                    hideGroupLayout = true;
                }
                return new MilitaryOverviewHolder(rankDetailBinding, inflater,
                        itemClickListener, this, pageTurningLayoutVisible, hideGroupLayout);
            }

            return createAchievementHolder(parent);
        }

        private AchievementHolder createAchievementHolder(ViewGroup parent) {
            AchievementHolder holder = new AchievementHolder(
                    DataBindingUtil.inflate(inflater, R.layout.item_achievement_layout, parent, false),
                    itemClickListener
            );
            // Each lambda reads itemClickListener and the adapter position only when the tap
            // happens, so the current listener receives the position the row holds at that moment.
            holder.binding.teammateText.setOnClickListener(v -> onFirstActionClick(holder, v));
            holder.binding.shareText.setOnClickListener(v -> onSecondActionClick(holder, v));
            holder.binding.achievementToMoment.setOnClickListener(v -> onThirdActionClick(holder, v));
            return holder;
        }

        private void onFirstActionClick(AchievementHolder holder, View v) {
            itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }

        private void onSecondActionClick(AchievementHolder holder, View v) {
            itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }

        private void onThirdActionClick(AchievementHolder holder, View v) {
            itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }

        public void bindHolder(@NonNull BindingViewHolder bindingViewHolder, int position) {
            //noinspection ConstantConditions
            if (bindingViewHolder instanceof AchievementHolder) {
                // A record row's container is registered under its bind position on every bind;
                // the header is never registered.
                expandHelper.addLayout(position, ((AchievementHolder) bindingViewHolder)
                        .binding.container);
            }
            if (bindingViewHolder instanceof MilitaryOverviewHolder) {

                // Glide loads imageUrl from the outer view into the header image each time the
                // header binds.
                GlideHelper.getRequestManager(bindingViewHolder.itemView.getContext())
                        .load(imageUrl)
                        .into(((RankDetailBinding) bindingViewHolder.binding).imgUserHeader);
            }
            // Both holder kinds take the entry at the same index, so dataList.get(0) has to be the
            // overview entry.
            bindingViewHolder.bind(dataList.get(position));
        }

        public void recycleHolder(@NonNull BindingViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder instanceof AchievementHolder) {
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    /**
     * Takes effect only for headers created after this call; a header that already exists keeps
     * its layout.
     */
    public void setHideGroup(boolean hideGroup) {
        this.hideGroup = hideGroup;
    }

}
