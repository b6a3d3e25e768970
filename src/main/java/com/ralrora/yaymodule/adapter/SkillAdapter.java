/*
 * Shows skill products in a RecyclerView. Holders come from data binding, and bindSkill fills the
 * cover, name, level, order count, tags and prices. Taps go to an optional listener along with the
 * item's position and bean. updateSkills either appends items or replaces the list, then redraws
 * every row.
 */
package com.ralrora.yaymodule.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.api.bean.yay.YAYSkillDetailBean;
import com.ralrora.v6.style.holder.OnItemClickListener;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.base.BindingViewHolder;
import com.ralrora.yaymodule.databinding.AbstractSkillProductBinding;

import java.util.ArrayList;
import java.util.List;

public class SkillAdapter extends RecyclerView.Adapter {
	private OnItemClickListener<YAYSkillDetailBean> itemClickListener;
	private List<YAYSkillDetailBean> skills = new ArrayList<>();

	private int priceTextSize = 0;
	private int unitTextSize = 0;

	/**
	 * Price and unit text sizes are read once here, in pixels, for the two spans of each price.
	 */
	public SkillAdapter(Context context) {
		priceTextSize = context.getResources()
		                       .getDimensionPixelSize(R.dimen.font_size_20);
		unitTextSize = context.getResources()
		                      .getDimensionPixelSize(R.dimen.font_size_14);
	}

	public void setItemClickListener(OnItemClickListener<YAYSkillDetailBean> itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@NonNull
	@Override
	public SkillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createSkillViewHolder(parent, viewType);
	}

	@NonNull
	public SkillViewHolder createSkillViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new SkillViewHolder(
				DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.module_yay_item_cream_more_skill, parent, false));
	}

	public void bindSkill(@NonNull SkillViewHolder holder, int position) {
		final YAYSkillDetailBean skillBean = skills.get(position);
		// The listener is attached only if one was set before binding. The position and bean are
		// captured at bind time.
		if (itemClickListener != null)
			holder.itemView.setOnClickListener((View view) -> onItemClicked(holder, position, skillBean, view));
		Glide.with(holder.itemView.getContext())
		     .load(skillBean.cover)
		     .into(holder.binding.cover)
		;
		holder.binding.name.setText(skillBean.productName);
		holder.binding.level.setLevelText(skillBean.level);
		holder.binding.orderCount.setText("接单" + skillBean.serveNum + "次");
		// Tags are joined with four spaces, so ["a","b"] gives "a    b". A null or empty list
		// shows 暂无.
		if (skillBean.tags != null && skillBean.tags.size() > 0) {
			StringBuilder tagText = new StringBuilder();
			for (int i = 0; i < skillBean.tags.size(); i++) {
				tagText.append(skillBean.tags.get(i));
				if (i < skillBean.tags.size() - 1) {
					tagText.append("    ");
				}
			}

			holder.binding.serviceTag.setText(tagText.toString());
		} else {
			holder.binding.serviceTag.setText("暂无");
		}

		// Old spans are cleared first because a recycled holder still carries the previous row's
		// price.
		holder.binding.nowPrice.clearSpans();
		holder.binding.nowPrice.addSpan(
				new SpanItem.Builder(skillBean.price).setTextColor(Color.parseColor("#f0a520")).setTextSize(priceTextSize).build()
		);
		holder.binding.nowPrice.addSpan(
				new SpanItem.Builder(skillBean.unit).setTextColor(Color.parseColor("#f0a520")).setTextSize(unitTextSize).build()
		);
		holder.binding.nowPrice.showSpans();
		holder.binding.oriPrice.setText(skillBean.originalPrice + skillBean.unit);
		// OR-ing in the strike-through flag keeps the paint's other flags.
		holder.binding.oriPrice.getPaint()
		                       .setFlags(holder.binding.oriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	private void onItemClicked(@NonNull SkillViewHolder holder, int position, YAYSkillDetailBean skillBean, View view) {
		itemClickListener.onItemClickView(holder.itemView, position, skillBean);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindSkill(((SkillViewHolder) holder), position);
	}

	@Override
	public int getItemCount() {
		return skills.size();
	}

	/**
	 * With clearOld true the list is replaced; otherwise the new items are appended.
	 */
	public void updateSkills(List<YAYSkillDetailBean> skills, boolean clearOld) {
		if (clearOld)
			this.skills.clear();
		this.skills.addAll(skills);
		this.notifyDataSetChanged();
	}

	public class SkillViewHolder extends BindingViewHolder<AbstractSkillProductBinding> {
		public SkillViewHolder(AbstractSkillProductBinding binding) {
			super(binding);
		}
	}
}
