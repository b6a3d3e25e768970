/*
 * A list adapter that shows each achievement label as one styled text view with a title span and a
 * value span. A label whose value equals the share prompt text becomes a centred, clickable share
 * button. Clicks on it go to the listener set by setOnItemClickListener as position 0. getView
 * reuses recycled rows through a holder stored in the view's tag, and bind resets gravity,
 * background and click state, so a row that was once the share button returns to a plain label
 * when it is recycled.
 */
package com.ralrora.v6.component.achievement;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.AchievementLabelBean;
import com.ralrora.v6.component.military.MilitaryContentComponent;
import com.ralrora.v6.databinding.SpannableBinding;

import java.util.ArrayList;
import java.util.List;

public class AchievementLabelAdapter extends BaseAdapter {
    private List<AchievementLabelBean> labels = new ArrayList<>();
    private int valueTextSize;
    private int titleTextSize;
    private MilitaryContentComponent.OnItemClickListener itemClickListener;

    public AchievementLabelAdapter(Context context) {
        valueTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_10);
        // Title and value both use the same font_size_10 dimension.
        titleTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_10);
    }

    @Override
    public int getCount() {
        // A null list from setLabels counts as empty.
        return labels != null ? labels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AchievementViewHolder holder;
        // A new row is inflated only when none is recycled; its holder rides in the tag, so later
        // calls skip inflation and binding lookup.
        if (convertView == null) {
            SpannableBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_achievement_label_layout, parent, false);
            convertView = binding.getRoot();
            holder = new AchievementViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (AchievementViewHolder) convertView.getTag();
        }
        holder.bind(labels.get(position));
        return convertView;
    }

    public void setLabels(List<AchievementLabelBean> labels) {
        // The list is kept as the same reference and every row is redrawn.
        this.labels = labels;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MilitaryContentComponent.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class AchievementViewHolder {
        SpannableBinding binding;
        private final Drawable defaultBackground;

        AchievementViewHolder(SpannableBinding binding) {
            this.binding = binding;
            // Taken from the freshly inflated view, before any bind, so non-share rows can restore
            // the layout's own background after the share background is applied.
            this.defaultBackground = binding.spannableText.getBackground();
        }

        void bind(AchievementLabelBean bean) {
            // The share row is picked by matching the value text, ignoring case, against the share
            // prompt.
            if ("生成快照并分享 >".equalsIgnoreCase(bean.labelValue)) {
                binding.spannableText.setGravity(Gravity.CENTER);
                // Spans are rebuilt on every bind, so a recycled view drops its old title and value.
                binding.spannableText.clearSpans();
                // An empty first span keeps the same two-span layout as a label row, so a later
                // label bind on this recycled view can update spans 0 and 1 in place.
                binding.spannableText.addSpan(new SpanItem.Builder("").setTextColor(Color.parseColor("#f0a520")).setTextSize(titleTextSize).build());
                binding.spannableText.addSpan(new SpanItem.Builder("生成快照并分享 >").setTextColor(Color.parseColor("#f0a520")).setTextSize(titleTextSize).build());
                binding.spannableText.applySpans();
                binding.spannableText.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_item_single_share_bg));
                binding.spannableText.setOnClickListener(this::onShareClick);
            } else {
                binding.spannableText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                binding.spannableText.setBackground(defaultBackground);
                // Removing the listener and clearing clickable undoes the share row's click
                // handling on recycled views.
                binding.spannableText.setOnClickListener(null);
                binding.spannableText.setClickable(false);
                // An existing first span means the two spans were already built, so only their
                // text changes. A new view gets both spans added and applied.
                if (binding.spannableText.getSpan(0) != null) {
                    binding.spannableText.getSpan(0).setText(bean.labelTitle);
                    binding.spannableText.getSpan(1).setText(bean.labelValue);
                } else {
                    binding.spannableText.addSpan(new SpanItem.Builder(bean.labelTitle).setTextColor(Color.parseColor("#666666")).setTextSize(titleTextSize).build());
                    binding.spannableText.addSpan(new SpanItem.Builder(bean.labelValue).setTextColor(Color.parseColor("#222222")).setTextSize(valueTextSize).build());
                    binding.spannableText.applySpans();
                }
            }

        }

        private void onShareClick(View view) {
            if (null != itemClickListener) {
                // Always reports the text view with position 0, not the row's own position.
                itemClickListener.onItemClick(binding.spannableText, 0);
            }
        }
    }
}
