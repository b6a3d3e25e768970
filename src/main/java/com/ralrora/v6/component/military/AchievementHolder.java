/*
 * Binds one match row of the military list from the AchievementBean inside a MilitaryData item. It
 * fills the rank, rank-change, kill, grade, date and tag views on the data binding. bind calls
 * bindRankChange first, which also refreshes the label list, then styles the row by rank tier.
 * Label clicks reach the listener given at construction with this row's adapter position. A
 * per-holder flag expands the row at adapter position 1 the first time it is bound there.
 */
package com.ralrora.v6.component.military;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.AchievementBean;
import com.ralrora.v6.component.achievement.AchievementLabelAdapter;
import com.ralrora.v6.databinding.AchievementBinding;
import com.ralrora.v6.style.holder.BindingViewHolder;
import com.ralrora.v6.style.utils.TimestampFormatter;

import java.util.Locale;

class AchievementHolder extends BindingViewHolder<AchievementBinding, MilitaryData> {

    /**
     * Starts true and is cleared after the first auto-expand, so a given holder expands position 1
     * at most once, even when it is rebound there later.
     */
    private boolean selectPending = true;

    /**
     * Creates the label adapter only when the label RecyclerView has none yet, so bindRankChange
     * can later cast whatever adapter is present to AchievementLabelAdapter.
     */
    AchievementHolder(AchievementBinding binding,
                             final MilitaryContentComponent.OnItemClickListener listener) {
        super(binding);
        if(binding.labelRecyclerView.getAdapter() == null) {
            AchievementLabelAdapter labelAdapter = new AchievementLabelAdapter(itemView.getContext());
            labelAdapter.setOnItemClickListener((v, pos) -> onLabelClick(listener, v, pos));
            binding.labelRecyclerView.setAdapter(labelAdapter);
        }

    }

    /**
     * Ignores the label's own position and reports the holder's adapter position, so the listener
     * learns which row was touched, not which label.
     */
    private void onLabelClick(MilitaryContentComponent.OnItemClickListener listener, View v, int pos) {
        listener.onItemClick(v, getAdapterPosition());
    }

    /**
     * Labels are refreshed only when an adapter is attached. For example, rankChange -3 shows "#3"
     * with the down icon, 5 shows "#5" with the up icon, and 0 shows "#0" with the icon hidden but
     * still set to the up image.
     */
    void bindRankChange(AchievementBean achievement) {
        if(binding.labelRecyclerView.getAdapter() != null) {
            ((AchievementLabelAdapter) binding.labelRecyclerView.getAdapter()).setLabels(achievement.getDetailsData());
        }
        int rankIcon = R.drawable.ic_achievement_rank_up;
        binding.achievementRankChangeIcon.setVisibility(View.VISIBLE);
        if (achievement.rankChange < 0) {
            rankIcon = R.drawable.ic_achievement_rank_down;
        } else if (achievement.rankChange == 0) {
            binding.achievementRankChangeIcon.setVisibility(View.INVISIBLE);
        }
        binding.achievementRankChange.setText(String.format("#%s", String.valueOf(Math.abs(achievement.rankChange))));
        binding.achievementRankChangeIcon.setImageResource(rankIcon);
    }

    @Override
    public void bind(MilitaryData item) {
        AchievementBean achievement = item.achievement;
        bindRankChange(achievement);
        binding.achievementDate.setText(achievement.getMatchModelTitile());
        binding.achievementDateTime.setText(TimestampFormatter.formatTimestamp("MM-dd", achievement.playedAt));

        if (achievement.isSolo()) {
            binding.shareAndTeammateGroup.setVisibility(View.GONE);
        } else {
            binding.shareAndTeammateGroup.setVisibility(View.VISIBLE);
        }

        // Ranks are tiered: exactly 1 gets the win color and background, any other value up to 10
        // (including 0 or below) gets the top-ten background, and anything above 10 gets the plain
        // one.
        if (achievement.rank == 1) {
            binding.achievementRanking.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_expansion_win));
            binding.achievementRankingLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_bg_expansion_win));
        } else if (achievement.rank <= 10) {
            binding.achievementRanking.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.color_expansion_normal));
            binding.achievementRankingLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_bg_expansion_top_ten));
        } else {
            binding.achievementRanking.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.color_expansion_normal));
            binding.achievementRankingLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_bg_expansion_normal));
        }
        binding.achievementRanking.setText(String.valueOf(achievement.rank));
        binding.achievementRankingTotal.setText(String.format(Locale.getDefault(), "/%d", achievement.totalUser));

        // Rank 1 recolors the date, kill, grade and type texts, while every other rank resets them
        // to the normal color, which a reused holder needs so that a previous row's color does not
        // carry over.
        ColorStateList textColor = ContextCompat.getColorStateList(itemView.getContext(), R.color.color_expansion_normal);
        if (achievement.rank == 1) {
            textColor = ContextCompat.getColorStateList(itemView.getContext(), R.color.color_expansion_chicken_dinner);
        }
        binding.achievementDate.setTextColor(textColor);
        binding.achievementKill.setTextColor(textColor);
        binding.achievementGrade.setTextColor(textColor);
        binding.achievementType.setTextColor(textColor);
        if (achievement.rank == 1) {
            binding.achievementRankIcon.setVisibility(View.VISIBLE);
            binding.achievementRankIcon.setImageResource(R.drawable.ic_achievement_win);
        } else if (achievement.rank <= 10) {
            binding.achievementRankIcon.setVisibility(View.VISIBLE);
            binding.achievementRankIcon.setImageResource(R.drawable.ic_achievement_top_ten);
        } else {
            binding.achievementRankIcon.setVisibility(View.INVISIBLE);
        }

        binding.achievementKill.setText(String.valueOf(achievement.kills));
        binding.achievementGrade.setText(achievement.getGradeString());
        binding.achievementType.setText(String.format(Locale.CHINESE, "#%.0f", Math.abs(achievement.rankChange)));

        // The type text's end drawable follows the rank-change direction, and a zero change uses
        // the shape_bg_white drawable instead of an arrow.
        Drawable drawableUp = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_achievement_rank_up);
        if (achievement.rankChange < 0) {
            drawableUp = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_achievement_rank_down);
        } else if (achievement.rankChange == 0) {
            drawableUp = ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_bg_white);
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from the
        // drawable's minimum size.
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        binding.achievementType.setCompoundDrawables(null, null, drawableUp, null);

        // Only positive designations show a tag, and HonorMapping maps 1 and 2 to icons while
        // returning 0 for any other value.
        if (achievement.designation > 0) {
            binding.achievementTag.setVisibility(View.VISIBLE);
            binding.achievementTag.setImageResource(HonorMapping.getSelectTagIcon(achievement.designation));
        } else {
            binding.achievementTag.setVisibility(View.GONE);
        }

        // getAdapterPosition gives the holder's current place in the adapter, so this branch
        // applies to the second row of the list.
        if(getAdapterPosition()==1 && selectPending) {
            binding.expansionHeader.setSelected(true);
            binding.container.expand(true);
            selectPending = false;

        }


    }
}
