/*
 * Runs payment for one order inside a bottom sheet. The sheet reads the order id, an optional
 * amount and its origin from the fragment arguments, shows the amount to pay, and lets the user
 * pick one of three pay types before starting payment through PayOrderViewModel. Balance payment
 * answers directly through onBalancePaid. The two SDK types start the SDK and then rely on a
 * PayResult arriving on the event bus, which is observed from onCreateDialog. Both routes meet in
 * onPaid, which posts an order status event, dismisses the sheet, and finishes the host activity
 * when the sheet was opened from booking.
 */
package com.ralrora.yaymodule.fragment;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.third.pay.PayManager;
import com.ralrora.third.pay.PayResult;
import com.ralrora.third.pay.SubjectPay;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.yay.YAYOrderBean;
import com.ralrora.v6.api.bean.yay.YayOrderResponseBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.yay.OrderRepository;
import com.ralrora.v6.api.repository.yay.PayOrderRepository;
import com.ralrora.v6.api.utils.AmountUtils;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.base.SubjectYay;
import com.ralrora.yaymodule.databinding.PaymentBindingBase;
import com.ralrora.yaymodule.event.OrderStatusEvent;
import com.ralrora.yaymodule.vm.PayOrderViewModel;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * The pay sheet of an unpaid order: V-coin balance, WeChat or Alipay. The balance is charged by
 * the server; the other two go through the payment SDKs and wait for their result on the pay
 * channel. Only a paid answer posts the order change and closes the sheet (and the booking screen
 * when it was opened from there).
 */
public class OrderDialogs extends BottomSheetDialogFragment {
    /**
     * Argument keys. Their values are set only in showPayDialog and read back in onCreateDialog
     * and onPaid.
     */
    private static final String ORDER_ID = "ORDER_ID";
    private static final String NEED_PAY = "NEED_PAY";
    private static final String FROM_BOOKING = "FROM_BOOKING";
    /**
     * Pay types as the payment request knows them: 1 Alipay, 2 WeChat; 0 is the V-coin balance.
     */
    private static final int PAY_V_COIN = 0;
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WECHAT = 2;

    /**
     * Handed both to the view model and to the order amount request, tying them to this fragment's
     * lifecycle.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    private PaymentBindingBase binding;
    private PayOrderViewModel viewModel;
    private String orderId;
    /**
     * Matches the starting selection, which onCreateDialog also applies to the icons.
     */
    private int payType = PAY_V_COIN;

    /**
     * needPay is the amount still to pay in cents, as the order request answers it.
     */
    public static void showPayDialog(FragmentManager fm, String orderId, String needPay, boolean fromBooking) {
        OrderDialogs dialog = new OrderDialogs();
        Bundle args = new Bundle();
        args.putString(ORDER_ID, orderId);
        args.putString(NEED_PAY, needPay);
        args.putBoolean(FROM_BOOKING, fromBooking);
        dialog.setArguments(args);
        dialog.show(fm, "payOrderDialog");
    }

    /**
     * For an order known by its id only: the sheet fetches the order to show its amount.
     */
    public static void showOrderDialog(FragmentManager fm, String orderId, boolean fromBooking) {
        // A null amount makes onCreateDialog fetch the order instead of formatting a given amount.
        showPayDialog(fm, orderId, null, fromBooking);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated with no parent and then set as the dialog's content.
        binding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.popup_pay_order_layout, null));
        dialog.setContentView(binding.getRoot());
        // Arguments come from showPayDialog, which both static helpers go through.
        orderId = getArguments().getString(ORDER_ID);

        FragmentActivity activity = getActivity();
        viewModel = new PayOrderViewModel.PayOrderViewModelFactory(activity.getApplication(),
                activity, lifecycleProvider,
                new PayOrderRepository(NetworkManager.getInstance().createService(YayApi.class),
                        NetworkManager.getInstance().createService(HomeApi.class)),
                new PayManager(activity.getApplication())).create(PayOrderViewModel.class);

        binding.vPayLayout.setOnClickListener(v -> selectPayType(PAY_V_COIN));
        binding.wxPayLayout.setOnClickListener(v -> selectPayType(PAY_WECHAT));
        binding.aliPayLayout.setOnClickListener(v -> selectPayType(PAY_ALIPAY));
        binding.payButton.setOnClickListener(v -> pay());
        // Applies the default choice to the check icons, since selectPayType is the only place
        // that sets them.
        selectPayType(PAY_V_COIN);

        String needPay = getArguments().getString(NEED_PAY);
        // TextUtils.isEmpty covers both the null from showOrderDialog and an empty string.
        // Otherwise a value such as "1250" goes to AmountUtils as cents.
        if (TextUtils.isEmpty(needPay)) {
            fetchOrderAmount();
        } else {
            showTotal(AmountUtils.formatCentsToYuan(needPay));
        }
        // Observed with this fragment as the owner. onPayResult filters the posted objects down to
        // PayResult.
        EventBus.observe2(SubjectPay.SUBJECT_PAY_RESULT, this, this::onPayResult);
        return dialog;
    }

    private void fetchOrderAmount() {
        // The fetched payFee is shown as the server returns it, without the cents conversion
        // applied to a passed needPay.
        ApiRequests.newRxLifecycleRequest(new OrderRepository(NetworkManager.getInstance()).fetchOrder(orderId), lifecycleProvider)
                .setDataCallback((YAYOrderBean order) -> showTotal(order.payFee))
                .setResponseCallback((int code, String msg) -> ToastHelper.showToast(msg))
                .execute(e -> ToastHelper.showToast(e.getMessage()));
    }

    private void showTotal(String amount) {
        // Clearing first keeps a repeated call from adding a second total next to the first.
        binding.totalPriceText.clearSpans();
        binding.totalPriceText.addSpan(new SpanItem.Builder("合计  ").setTextColor(Color.parseColor("#9c9c9c")).build());
        binding.totalPriceText.addSpan(new SpanItem.Builder(amount + "V币").setTextColor(Color.parseColor("#000000")).build());
        binding.totalPriceText.applySpans();
    }

    private void selectPayType(int type) {
        payType = type;
        // Exactly one icon is visible at a time. The others are INVISIBLE rather than GONE, so the
        // rows keep their space when the check moves.
        binding.vPayIcon.setVisibility(type == PAY_V_COIN ? View.VISIBLE : View.INVISIBLE);
        binding.wxPayIcon.setVisibility(type == PAY_WECHAT ? View.VISIBLE : View.INVISIBLE);
        binding.aliPayIcon.setVisibility(type == PAY_ALIPAY ? View.VISIBLE : View.INVISIBLE);
    }

    private void pay() {
        if (payType == PAY_V_COIN) {
            // Balance route: the request's own answer decides success, with no SDK and no pay
            // event involved.
            viewModel.getYayOrder(orderId)
                    .subscribe(this::onBalancePaid, e -> ToastHelper.showToast("支付失败，请稍后重试"));
        } else {
            // payType is copied so the SDK starts with the type chosen at tap time, even if the
            // selection changes before the request answers.
            int type = payType;
            viewModel.topUpPayment(LoginSession.getInstance().getVipId(), orderId, type)
                    .subscribe(info -> viewModel.startPay(info, type), e -> ToastHelper.showToast("支付失败，请稍后重试"));
        }
    }

    private void onBalancePaid(YayOrderResponseBean bean) {
        // Code 0 means success. Any other code shows the server's message and leaves the sheet
        // open.
        if (bean.code == 0) {
            onPaid();
        } else {
            ToastHelper.showToast(bean.message);
        }
    }

    /**
     * A result that is not a success leaves the sheet open, so another way can be tried.
     */
    private void onPayResult(Object event) {
        // Other objects posted on the same subject are ignored.
        if (event instanceof PayResult) {
            if (((PayResult) event).isSuccess()) {
                onPaid();
            } else {
                ToastHelper.showToast("支付未完成");
            }
        }
    }

    private void onPaid() {
        ToastHelper.showToast("支付成功");
        // Posted with true before the sheet closes, so listeners hear of the paid order.
        EventBus.post(SubjectYay.SUBJECT_ORDER_STATUS, new OrderStatusEvent(true));
        // Taken before dismissing. A null activity only skips the finish step.
        FragmentActivity activity = getActivity();
        // The state-loss variant lets the dismissal go ahead even if the pay result arrives after
        // the state was saved.
        dismissAllowingStateLoss();
        if (getArguments().getBoolean(FROM_BOOKING) && activity != null) {
            activity.finish();
        }
    }
}
