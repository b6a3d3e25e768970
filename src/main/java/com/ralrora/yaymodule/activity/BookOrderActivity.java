/*
 * Books a paid order for one skill. The detail comes either as an intent extra or from a fetch by
 * skill id, then showDetail fills the screen and wires the buttons. Quantity changes and coupon
 * picks set or clear the coupon fields and then call recalcPrice, which derives payAmount, the
 * total and the savings, and asks again for usable coupons when none is applied. submitOrder posts
 * the order. When the server answers with code 60001, the order id is cached under the quantity,
 * remark and coupon, so a repeat tap within 15 minutes reopens the pay dialog instead of creating
 * another order. The balance is fetched again on every resume.
 */
package com.ralrora.yaymodule.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.GlideHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.third.pay.PayManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.CouponBean;
import com.ralrora.v6.api.bean.V6AmountResponse;
import com.ralrora.v6.api.bean.yay.YAYCreamDetailBean;
import com.ralrora.v6.api.bean.yay.YayOrderResponseBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.RechargeApi;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.yay.PayOrderRepository;
import com.ralrora.v6.api.utils.AmountUtils;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.DecimalCalculator;
import com.ralrora.v6.style.utils.NumberHelper;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.BookOrderBinding;
import com.ralrora.yaymodule.fragment.OrderDialogs;
import com.ralrora.yaymodule.event.OrderStatusEvent;
import com.ralrora.yaymodule.vm.PayOrderViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Route(path = "/yay/order/book")
public class BookOrderActivity extends AppBaseCompatActivity<BookOrderBinding> {
	private YayApi orderApi;
	private RechargeApi yayApi;
	private CompositeDisposable disposables;
	private PayOrderViewModel viewModel;
	private PayOrderRepository repository;
	private PayManager payManager;
	private String recTimeRange;
	private String skillPrice;
	private String userName;
	private String avatarUrl;
	private YAYCreamDetailBean creamDetailBean;
	/**
	 * Coupon state, with values as yuan decimal strings. couponValue "0", couponNo "" and
	 * couponType -1 mean no coupon is applied, and resetCoupon restores them.
	 */
	private String couponValue = "0";
	private String couponNo = "";
	private int couponType = -1;
	/**
	 * The cap on the amount a type-3 coupon may take off. recalcPrice treats "0" as no cap.
	 */
	private String maxValue = "";
	private String skill_id;
	/**
	 * Number of units ordered, kept between 1 and 10 by the plus and minus buttons.
	 */
	private int quantity = 1;

	/**
	 * These three maps share one key, built in submitOrder from quantity, remark and coupon
	 * number. They remember an unpaid order's id, its amount due and its creation time in epoch
	 * seconds.
	 */
	private ArrayMap<String, String> orderIdsByKey = new ArrayMap<>();
	private ArrayMap<String, String> needPayByKey = new ArrayMap<>();
	private ArrayMap<String, Long> orderTimesByKey = new ArrayMap<>();
	/**
	 * Kept apart from disposables so that a newer coupon query can cancel the previous one.
	 */
	private Disposable couponDisposable;
	private String needPay;
	private String orderId;
	/**
	 * Amount due after quantity and coupon, as a yuan string; the coupon picker is opened with
	 * this value.
	 */
	private String payAmount;

	@Override
	public int getLayoutId() {
		return R.layout.module_yay_activity_book_order;
	}

	@Override
	public void initVariables() {
		yayApi = NetworkManager.getInstance()
		                       .createService(RechargeApi.class);
		orderApi = NetworkManager.getInstance()
		                         .createService(YayApi.class);
		disposables = new CompositeDisposable();
		repository = new PayOrderRepository(orderApi, NetworkManager.getInstance()
		                                                            .createService(HomeApi.class));
		payManager = new PayManager(getApplication());
		viewModel = new PayOrderViewModel.PayOrderViewModelFactory(
				getApplication(), this, lifecycleProvider, repository, payManager)
				.create(PayOrderViewModel.class);
		// When the caller passes the detail bean, fetchSkillDetail skips the network fetch.
		creamDetailBean = getIntent().getParcelableExtra("creamDetailBean");
	}

	@Override
	public void initViews() {
		getBinding().toolbar
				.setNavigationOnClickListener((v) -> {
					finish();
				});
	}

	@Override
	public void loadData() {
		fetchSkillDetail();
	}

	/**
	 * Without a bean in the intent, the skill is loaded using the "skillId" extra and the user's
	 * id. A no-data answer and a network error both only show a toast, and the screen stays
	 * unfilled.
	 */
	private void fetchSkillDetail() {
		if (creamDetailBean != null) {
			showDetail();
		} else {
			skill_id = getIntent().getStringExtra("skillId");
			ApiRequests.newRxLifecycleRequest(orderApi.getSkillDetail(skill_id, LoginSession.getInstance()
			                                                                                .getYayUserId()),
					lifecycleProvider)
			           .setDataCallback((YAYCreamDetailBean bean) -> {
				           creamDetailBean = bean;
				           showDetail();
			           })
			           .setNoDataCallback((int code, String message) -> {
				           ToastHelper.showToast("加载失败");
			           })
			           .execute(error -> {
				           ToastHelper.showToast("加载失败");
			           });
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetched again on each resume so the balance reflects a top-up made in the wallet that
		// balanceText opens.
		fetchBalance();
	}

	/**
	 * Runs once the detail bean is known. It must come before any price work, because recalcPrice
	 * and submitOrder read skillPrice, skill_id and the bean set up here.
	 */
	private void showDetail() {
		recTimeRange = creamDetailBean.skill.recStartTime + "-" +
				creamDetailBean.skill.recEndTime;
		skillPrice = creamDetailBean.skill.price;
		userName = creamDetailBean.member.userName;
		avatarUrl = creamDetailBean.member.avatar;
		skill_id = creamDetailBean.skill.id;

		if (!TextUtils.isEmpty(avatarUrl))
			GlideHelper.getRequestManager(BookOrderActivity.this)
			           .load(avatarUrl)
			           .placeholder(R.drawable.ic_v6_default_header)
			           .error(R.drawable.ic_v6_default_header)
			           .transform(new CircleCrop())
			           .into(getBinding().avatarImage);
		getBinding().userNameText.setText(userName);
		getBinding().receiveTimeText.setText(String.format("接单时间:%s", recTimeRange));
		getBinding().priceText.setText(String.format("%s%s", skillPrice, creamDetailBean.skill.unit));
		getBinding().productNameText.setText(creamDetailBean.skill.productName);
		// The first total is the unit price for quantity 1 with no coupon, so nothing is saved
		// yet.
		showTotal(skillPrice);
		showSavings("0");
		loadCoupons(skillPrice);
		getBinding().addButton.setOnClickListener((v) -> {
			increaseQuantity();
		});
		getBinding().minusButton.setOnClickListener((v) -> {
			decreaseQuantity();
		});
		// Only the first tap in each one-second window reaches submitOrder, so a double tap does
		// not post two orders.
		Disposable subscribe = RxView.clicks(getBinding().submitButton)
		                             .throttleFirst(1, TimeUnit.SECONDS)
		                             .subscribeOn(AndroidSchedulers.mainThread())
		                             .subscribe((o) -> {
			                             submitOrder();
		                             })
		;
		disposables.add(subscribe);

		// A feeBasalNum above zero shows the offer tag; the same value also feeds the base price
		// formula in recalcPrice.
		if (creamDetailBean.skill.feeBasalNum > 0) {
			getBinding().discountTag.setVisibility(View.VISIBLE);
			getBinding().discountTag.setText(String.format(Locale.CHINESE, "约%d免一", creamDetailBean.skill.feeBasalNum));
			getBinding().discountText.setText(String.format(Locale.CHINESE, "约%d免一", creamDetailBean.skill.feeBasalNum));
		} else {
			getBinding().discountText.setText("暂无特惠");
		}

		getBinding().balanceText.setOnClickListener((v) -> {
			Router.openWallet(BookOrderActivity.this, 1);
		});

		// Seeds payAmount so the coupon picker can open before any quantity change. couponText
		// stays disabled until loadCoupons finds a usable coupon.
		payAmount = skillPrice;
		getBinding().couponText.setEnabled(false);
		getBinding().couponLayout.setOnClickListener((v) -> {
			openCouponPicker(v);
		});
	}

	/**
	 * Request code 20001 and result code 200002 match what MyCouponsActivity uses. A result
	 * without data means the user chose no coupon, so the coupon state is reset. The price is
	 * recomputed in both cases, and the boolean tells the picker whether a coupon is already
	 * applied.
	 */
	private void openCouponPicker(View v) {
		if (!TextUtils.isEmpty(payAmount)) {
			MyCouponsActivity.launch(BookOrderActivity.this, payAmount, !TextUtils.isEmpty(couponNo), (code, resultCode, data) -> {
				if (code == 20001 && resultCode == 200002) {
					if (data != null) {
						CouponBean couponBean = data.getParcelableExtra("coupon");
						getBinding().couponText.setText(couponBean.couponName);
						couponType = couponBean.couponType;
						couponValue = AmountUtils.formatCentsToYuan(couponBean.couponValue);
						couponNo = couponBean.couponNo;
						maxValue = couponBean.maxValue;
					} else {
						getBinding().couponText.setText("暂无优惠券");
						resetCoupon();
					}
					recalcPrice();
				}
			});
		}
	}

	/**
	 * Restores the no-coupon state, so recalcPrice then subtracts 0 and queries coupons again.
	 */
	private void resetCoupon() {
		couponValue = "0";
		couponNo = "";
		couponType = -1;
		maxValue = "0";
	}

	private void showSavings(String totalMoney) {
		SpanUtils spanUtils = new SpanUtils();
		spanUtils.append("共优惠  ")
		         .setForegroundColor(Color.parseColor("#999999"))
		         .append(totalMoney.concat("V币"))
		         .setForegroundColor(Color.parseColor("#f0a520"))
		;
		getBinding().savingsText.setText(spanUtils.create());

	}

	/**
	 * The minimum is 1. Any applied coupon is dropped because its eligibility depended on the old
	 * amount, then the price is recomputed.
	 */
	private void decreaseQuantity() {
		if (quantity <= 1)
			return;
		getBinding().couponText.setText("");
		resetCoupon();
		quantity = quantity - 1;
		getBinding().quantityText.setText(String.valueOf(quantity));
		recalcPrice();
	}

	/**
	 * Returns only once quantity exceeds 9, so the largest value is 10: 9 becomes 10, while 10
	 * stays 10.
	 */
	private void increaseQuantity() {
		if (quantity > 9)
			return;
		getBinding().couponText.setText("");
		resetCoupon();
		quantity = quantity + 1;
		getBinding().quantityText.setText(String.valueOf(quantity));
		recalcPrice();
	}

	private void recalcPrice() {
		// The base comes from NumberHelper.formatScaled of quantity, feeBasalNum and skillPrice. A
		// type-3 coupon then multiplies it by couponValue, and any other type subtracts
		// couponValue; with no coupon that subtraction is of 0.
		payAmount = NumberHelper.formatScaled(quantity, creamDetailBean.skill.feeBasalNum, skillPrice);

		if (couponType == 3) {
			//折扣卷
			if (!maxValue.equalsIgnoreCase("0")) {
				// Worked example: a base of 100 and a couponValue of 0.8 give 80. At quantity 1
				// and price 100 the amount off is 100 - 80 = 20. With maxValue 10, compareTo
				// returns 1 because 20 is greater, so payAmount becomes 100 - 10 = 90. The amount
				// off is measured from quantity times price, not from the scaled base.
				payAmount = DecimalCalculator.multiply2(payAmount, couponValue);
				String offMoneyFormat1 = DecimalCalculator.multiply2(String.valueOf(quantity), skillPrice);
				offMoneyFormat1 = DecimalCalculator.subtract2(offMoneyFormat1, payAmount);
				if (new BigDecimal(offMoneyFormat1).compareTo(new BigDecimal(maxValue)) == 1) {
					//已经优惠的金额超过了最大优惠金额
					payAmount = DecimalCalculator.subtract2(DecimalCalculator.multiply2(String.valueOf(quantity), skillPrice), maxValue);
				}
			} else {
				payAmount = DecimalCalculator.multiply2(payAmount, couponValue);
			}
		} else {
			payAmount = DecimalCalculator.subtract2(payAmount, couponValue);
		}

		// Only the shown total is held at 0. payAmount keeps its computed value for the savings
		// line and the coupon query.
		double totalPrice = Double.valueOf(payAmount);
		if (totalPrice <= 0) {
			// 小于等于0
			showTotal("0");
		} else {
			showTotal(payAmount);
		}

		// Savings are quantity times unit price minus payAmount, so they include both the scaled
		// offer and the coupon.
		String betweenMoney = DecimalCalculator.multiply2(String.valueOf(quantity), skillPrice);
		betweenMoney = DecimalCalculator.subtract2(betweenMoney, payAmount);
		showSavings(betweenMoney);

		// While a coupon is applied the list is not queried again, so couponText keeps showing the
		// chosen coupon's name.
		if (couponValue.equalsIgnoreCase("0"))
			loadCoupons(payAmount);
	}

	/**
	 * Asks for coupons usable at this amount in cents, taking the first page of 10, and updates
	 * only couponText's label and enabled state. The previous query is disposed first so that its
	 * late answer cannot overwrite a newer one.
	 */
	private void loadCoupons(String payAmount) {
		if (couponDisposable != null && !couponDisposable.isDisposed())
			couponDisposable.dispose();

		couponDisposable = ApiRequests.newRxLifecycleRequest(
				yayApi.getCanUseCoupons("pei", AmountUtils.yuanToCents(payAmount), 10, 1), lifecycleProvider
		)
		                              .setDataCallback((List<CouponBean> couponBeans) -> {
			                              if (couponBeans.size() > 0) {
				                              getBinding().couponText.setEnabled(true);
				                              getBinding().couponText.setText("有可用优惠券");
			                              } else {
				                              getBinding().couponText.setEnabled(false);
				                              getBinding().couponText.setText("暂无优惠券");
			                              }
		                              })
		                              .setNoDataCallback((code, message) -> {
			                              getBinding().couponText.setText("暂无优惠券");
			                              getBinding().couponText.setEnabled(false);
		                              })
		                              .execute(e -> {
			                              getBinding().couponText.setText("暂无优惠券");
			                              getBinding().couponText.setEnabled(false);
		                              })
		;
	}

	private void showTotal(String totalMoney) {
		SpanUtils spanUtils = new SpanUtils();
		spanUtils.append("合计  ")
		         .setForegroundColor(Color.parseColor("#9c9c9c"))
		         .setFontSize(12, true);
		spanUtils.append(totalMoney.concat("V币"))
		         .setFontSize(18, true)
		         .setForegroundColor(Color.parseColor("#000000"));
		getBinding().totalText.setText(spanUtils.create());
	}

	private void submitOrder() {
		// begin_time is now plus 900 seconds (15 minutes ahead), in epoch seconds.
		long begin_time = System.currentTimeMillis() / 1000 + 60 * 15;
		String desc = getBinding().remarkInput.getText()
		                                      .toString();
		String numQuantity = String.valueOf(quantity);

		// For example, quantity 2, remark "fast" and no coupon give the key "2|fast|". Changing
		// any of the three builds a new key, and so a new order.
		String key = numQuantity.concat("|").concat(desc)
		                        .concat("|").concat(couponNo);
		String orderId = orderIdsByKey.get(key);

		long currentSeconds = System.currentTimeMillis() / 1000;
		Long createdSeconds = orderTimesByKey.get(key);
		// An unknown key yields 15, which fails the reuse test. Otherwise this is whole minutes
		// since creation: 899 seconds gives 14 and the order is reused, while 900 gives 15 and it
		// is not.
		int dissMinute = createdSeconds == null ? 15 : (int) ((currentSeconds - createdSeconds) / 60);

		// reuse an order created within the last 15 minutes for the same quantity, remark and coupon
		if (!TextUtils.isEmpty(orderId) && dissMinute < 15) {
			OrderDialogs.showPayDialog(getSupportFragmentManager(), orderId, needPayByKey.get(key), true);
			return;
		}

		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("v6_id", LoginSession.getInstance()
		                                .getVipId());
		params.put("skill_id", skill_id);
		params.put("begin_time", String.valueOf(begin_time));
		params.put("num", numQuantity);
		if (!TextUtils.isEmpty(desc))
			params.put("desc", desc);
		if (!TextUtils.isEmpty(couponNo))
			params.put("coupon_no", couponNo);

		// Code 0 means the order is already paid: EventBus posts 111 with a success event and the
		// screen closes. Code 60001 means payment is still due, so the order is cached under this
		// tap's key and the pay dialog opens. Any other code shows the server message.
		Disposable subscribe = yayApi.submitOrder(params)
		                             .subscribeOn(Schedulers.io())
		                             .compose(lifecycleProvider.bindToLifecycle())
		                             .observeOn(AndroidSchedulers.mainThread())
		                             .subscribe((YayOrderResponseBean bean) -> {
			                             this.orderId = bean.id;
			                             this.needPay = bean.needPay;

			                             if (bean.code == 0) {
				                             ToastHelper.showToast("支付成功");
				                             EventBus.post(111, new OrderStatusEvent(true));
				                             finish();
			                             } else if (bean.code == 60001) {
				                             orderIdsByKey.put(key, this.orderId);
				                             needPayByKey.put(key, bean.needPay);
				                             orderTimesByKey.put(key, System.currentTimeMillis() / 1000);
				                             OrderDialogs.showPayDialog(getSupportFragmentManager(), this.orderId, bean.needPay, true);
			                             } else {
				                             ToastHelper.showToast(bean.message);
			                             }
		                             }, e -> {
			                             ToastHelper.showToast("提交订单失败");
		                             });
		disposables.add(subscribe);
	}

	private void fetchBalance() {
		// The view model returns the balance in cents, and showBalance formats it as yuan.
		Disposable amountResponseObservable = viewModel.getAmount(LoginSession.getInstance()
		                                                                      .getVipId())
		                                               .subscribeOn(Schedulers.io())
		                                               .observeOn(AndroidSchedulers.mainThread())
		                                               .compose(lifecycleProvider.bindToLifecycle())
		                                               .subscribe((V6AmountResponse balance) -> {
			                                               showBalance(balance);
		                                               }, e -> {
			                                               onBalanceError(e);
		                                               });
		disposables.add(amountResponseObservable);
	}

	private static void onBalanceError(Throwable e) {
	}

	private void showBalance(V6AmountResponse balance) {
		SpanUtils spanUtils = new SpanUtils();
		spanUtils.append("V币余额: ")
		         .setForegroundColor(Color.parseColor("#999999"))
		         .append(AmountUtils.formatCentsToYuan(balance.amount));
		getBinding().balanceText.setText(spanUtils.create());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposing ends the submit clicks, order posts and balance fetches that were added to
		// disposables.
		if (disposables != null && !disposables.isDisposed())
			disposables.dispose();

		orderIdsByKey.clear();
		orderIdsByKey = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
