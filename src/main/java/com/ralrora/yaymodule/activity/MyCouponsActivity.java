/*
 * Lists the coupons usable for an amount passed as the "moneyOff" extra, 10 per page, and returns
 * the user's choice to the caller. Tapping a coupon finishes with result 200002 and the coupon in
 * the "coupon" extra. Tapping the no-coupon text finishes with 200002 and no data, which
 * BookOrderActivity reads as clearing its coupon. A Paginator wraps each request and supplies the
 * page number, and the load-more footer asks for the next page after each answer.
 */
package com.ralrora.yaymodule.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.ralrora.core.base.app.ActivityResultLauncher;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.base.app.ActivityResultCallback;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.CouponBean;
import com.ralrora.v6.api.endpoints.RechargeApi;
import com.ralrora.v6.api.utils.AmountUtils;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.style.LoadMoreFooter;
import com.ralrora.v6.style.adapter.BindingAdapter;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.DecimalCalculator;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.AbstractItemSkillTitleBinding;
import com.ralrora.yaymodule.databinding.CouponListBindingBase;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsActivity extends AppBaseCompatActivity<CouponListBindingBase> {
	private RechargeApi couponApi;
	private CouponAdapter couponAdapter;
	private LoadMoreFooter loadMoreFooter;

	/**
	 * One Paginator serves the whole screen, so each load-more request takes its page number from
	 * the same object.
	 */
	Paginator pager = new Paginator();

	/**
	 * BookOrderActivity checks request code 20001 in its callback. used marks that a coupon is
	 * already applied.
	 */
	public static void launch(AppCompatActivity activity, String moneyOff, boolean used, ActivityResultCallback callback) {
		Intent intent = new Intent(activity, MyCouponsActivity.class);
		intent.putExtra("moneyOff", moneyOff);
		intent.putExtra("used", used);
		new ActivityResultLauncher(activity).startForResult(intent, 20001, callback);
	}

	@Override
	public int getLayoutId() {
		return R.layout.module_yay_activity_coupons_layout;
	}

	@Override
	public void initVariables() {
		couponApi = NetworkManager.getInstance()
		                          .createService(RechargeApi.class);
	}

	@Override
	public void initViews() {
		getBinding().toolbar.setNavigationOnClickListener((v) -> {
			finish();
		});

		couponAdapter = new CouponAdapter(getLayoutInflater());
		getBinding().couponList.setLayoutManager(new LinearLayoutManager(MyCouponsActivity.this));
		getBinding().couponList.setAdapter(couponAdapter);

		// The no-coupon option starts selected only when the caller has no coupon applied.
		boolean used = getIntent().getBooleanExtra("used", false);
		getBinding().noUseCouponText.setSelected(!used);
		getBinding().noUseCouponText.setOnClickListener((v) -> {
			getBinding().noUseCouponText.setSelected(!getBinding().noUseCouponText.isSelected());
			setResult(200002);
			finish();
		});
	}

	@Override
	public void loadData() {
		// The footer is created after the first request is sent, and its listener repeats the same
		// query with the same amount.
		String price = getIntent().getStringExtra("moneyOff");
		requestCoupons(price);
		loadMoreFooter = new LoadMoreFooter(getBinding().couponList);
		loadMoreFooter.setLoadMoreListener(() -> requestCoupons(price));
	}

	private void requestCoupons(String price) {
		ApiRequests.newRxLifecycleRequest(
				pager.paginate(
						couponApi
						.getCanUseCoupons("pei", AmountUtils.yuanToCents(price), 10, pager.getPage())
				)
				, lifecycleProvider)
		           .setDataCallback((List<CouponBean> couponBeans) -> {
			           showCoupons(couponBeans);
		           })
		           .setNoDataCallback((code, msg) -> {
			           ToastHelper.showToast(msg);
		           })
		           .execute(e -> {
			           // A page that failed may be asked for again.
			           loadMoreFooter.setState(0);
			           ToastHelper.showToast(e.getMessage());
		           })
		;
	}

	private void showCoupons(List<CouponBean> couponBeans) {
		couponAdapter.addCoupons(couponBeans);
		// A page arrived, so the footer may ask for the next one.
		loadMoreFooter.setState(0);
	}

	class CouponAdapter extends BindingAdapter {
		/**
		 * Only coupon types 0 to 3 have a card background, and types 0 and 1 share one.
		 */
		private ArrayMap<Integer, Integer> backgroundByType = new ArrayMap<>();

		private List<CouponBean> coupons = new ArrayList<>();

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			bindCoupon((SingleBindingViewHolder) holder, position);
		}

		CouponAdapter(LayoutInflater layoutInflater) {
			super(layoutInflater);
			backgroundByType.put(0, R.drawable.bg_card_fulldown);
			backgroundByType.put(2, R.drawable.bg_card_common);
			backgroundByType.put(3, R.drawable.bg_card_discount);
			backgroundByType.put(1, R.drawable.bg_card_fulldown);
		}

		/**
		 * Appends a page and notifies only the new range. For example, 10 coupons held plus 10
		 * arriving inserts at position 10 with count 10, since the position is just the old size.
		 */
		void addCoupons(List<CouponBean> couponBeans) {
			int insertPosition = coupons.size() > 0 ? coupons.size() : 0;
			coupons.addAll(couponBeans);
			notifyItemRangeInserted(insertPosition, couponBeans.size());
		}

		@Override
		public int getLayoutId() {
			return R.layout.module_yay_item_coupon;
		}

		public void bindCoupon(@NonNull SingleBindingViewHolder<AbstractItemSkillTitleBinding> holder, int position) {
			CouponBean skillBean = coupons.get(position);
			holder.itemView.setBackgroundResource(backgroundByType.get(skillBean.couponType));
			SpanUtils spanUtils = new SpanUtils();
			spanUtils.append(skillBean.couponName)
			         .setFontSize(24, true)
			         .append("\n")
			         .append(skillBean.getCouponTypeLabel()
			                          .concat("  /  ")
			                          .concat(skillBean.couponDesc))
			         .setFontSize(10, true);

			holder.binding.titleView.setText(spanUtils.create());

			SpanUtils spanUtils2 = new SpanUtils();
			// A type-3 value is shown divided by 10 with 折, so 80 becomes 8. Other types show the
			// cent value as yuan followed by V币.
			if(skillBean.couponType == 3){
				// 折扣卷
				spanUtils2
						.append(DecimalCalculator.divide2(skillBean.couponValue, "10"))
						.setFontSize(44, true)
						.append("折")
						.setFontSize(12, true);
			} else {
				spanUtils2
						.append(AmountUtils.formatCentsToYuan(skillBean.couponValue))
						.setFontSize(44, true)
						.append("V币")
						.setFontSize(12, true);
			}

			holder.binding.valueView.setText(spanUtils2.create());

			holder.itemView.setOnClickListener((v) -> {
				onCouponClicked(skillBean, v);
			});
		}

		/**
		 * Clears the no-coupon selection, then returns the chosen coupon under "coupon" with
		 * result 200002.
		 */
		private void onCouponClicked(CouponBean skillBean, View v) {
			getBinding().noUseCouponText.setSelected(false);
			Intent intent = new Intent();
			intent.putExtra("coupon", skillBean);
			setResult(200002, intent);
			finish();
		}

		@Override
		public int getItemCount() {
			return coupons.size();
		}
	}
}
