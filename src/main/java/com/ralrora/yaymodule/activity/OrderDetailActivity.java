/*
 * Shows one order, identified by the ORDER_ID extra that start puts in the intent. initView reads
 * that id and ends the activity when it is empty, and loadData then fetches the order through the
 * view model and fills the layout in bindOrder. Operating on the order calls submitOrderAction,
 * whose success posts an OrderStatusEvent. This activity observes the same subject, so that post
 * triggers a fresh fetch here. The status from the last fetched order is kept for the actions
 * popup.
 */
package com.ralrora.yaymodule.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.github.nukc.stateview.StateView;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.yay.YAYOrderBean;
import com.ralrora.v6.api.repository.yay.OrderRepository;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.base.SubjectYay;
import com.ralrora.yaymodule.databinding.OrderDetailBinding;
import com.ralrora.yaymodule.event.OrderStatusEvent;
import com.ralrora.yaymodule.view.popup.OrderOperateDialogFragment;
import com.ralrora.yaymodule.vm.OrderListViewModel;

@Route(path = "/yay/order/detail")
public class OrderDetailActivity extends AppBaseCompatActivity<OrderDetailBinding> {
    /**
     * Built in initData from a factory wrapping the repository field; fetchDetail and
     * submitOrderAction both use it.
     */
    private OrderListViewModel viewModel;
    private OrderRepository repository;
    private String orderId;
    private OrderOperateDialogFragment popup;
    /**
     * Stays -1 until bindOrder copies the order's status; showPopup passes whatever value it holds
     * at that moment.
     */
    private int status = -1;
    private StateView stateView;

    /**
     * The only place the ORDER_ID extra is written; initView reads it back under the same key.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ORDER_ID", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_activity_order_detail;
    }

    @Override
    public void initData() {
        repository = new OrderRepository(NetworkManager.getInstance());
        viewModel = new OrderListViewModel.OrderListViewModelFactory(getApplication(),
                lifecycleProvider, repository).create(OrderListViewModel.class);
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // StateView is injected over the root view, and its loading and empty layouts are set
        // before the first request starts.
        stateView = StateView.inject(getBinding().getRoot());
        stateView.setLoadingResource(R.layout.state_loading);
        stateView.setEmptyResource(R.layout.state_net_work);
        stateView.d();

        orderId = getIntent().getStringExtra("ORDER_ID");
        // Returns early so that no click listener or event observer is registered for an activity
        // that is finishing.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        getBinding().orderDetailMore.setOnClickListener(v -> onActionClick(v));
        // Observes the order status subject with this activity as owner; both this screen and the
        // evaluation screen post to it.
        EventBus.observe2(SubjectYay.SUBJECT_ORDER_STATUS, this, event -> onEventReceived(event));
    }

    private void onActionClick(View v) {
        showPopup();
    }

    private void onEventReceived(Object event) {
        if (event instanceof OrderStatusEvent) {
            OrderStatusEvent e = (OrderStatusEvent) event;
            // Only events built with enabled true cause a refetch.
            if (e.enabled) {
                fetchDetail();
            }
        }
    }

    @Override
    public void loadData() {
        fetchDetail();
    }

    private void fetchDetail() {
        viewModel.getOrder(orderId).setDataCallback(order -> bindOrder(order))
                .setResponseCallback((code, msg) -> onDetailError(code, msg))
                .execute(err -> onFetchFailure(err));
    }

    private void onDetailError(int code, String msg) {
        stateView.b();
        ToastHelper.showToast(msg);
    }

    private void onFetchFailure(Throwable err) {
        stateView.b();
        ToastHelper.showToast(err.getMessage());
    }

    public void submitOrderAction(String id) {
        // Both success paths post the status event: the data callback always does, the response
        // callback only when the code is 0. Throwables go to an empty handler, so a failed request
        // shows nothing.
        viewModel.getOrderState(id).setDataCallback(data -> onActionSuccess(data))
                .setResponseCallback((code, data) -> onActionResult(code, data))
                .execute(err -> ignoreError(err));
    }

    private static void onActionSuccess(String data) {
        EventBus.post(SubjectYay.SUBJECT_ORDER_STATUS, new OrderStatusEvent(true));
        ToastHelper.showToast("");
    }

    private static void onActionResult(int code, String msg) {
        if (code == 0) {
            EventBus.post(SubjectYay.SUBJECT_ORDER_STATUS, new OrderStatusEvent(true));
        }
        ToastHelper.showToast(msg);
    }

    private void bindOrder(YAYOrderBean order) {
        stateView.a();
        // Saved so that the popup opened later from the more button gets the current status.
        status = order.status;
        GlideHelper.getRequestManager(this)
                .load(order.serverAvatar).placeholder(R.drawable.ic_v6_default_header)
                .error(R.drawable.ic_v6_default_header)
                .transform(new RoundedCorners(10))
                .into(getBinding().orderUserAvatar);

        getBinding().orderUserName.setText(order.serverName);
        getBinding().orderUserSexAndAge.setSexAge(order.serverSex, String.valueOf(order.serverAge));
        // The level badge is hidden when the order has no level text, and shown with that text
        // otherwise.
        if (TextUtils.isEmpty(order.serverLevel)) {
            getBinding().orderUserVip.setVisibility(View.GONE);
        } else {
            getBinding().orderUserVip.setVisibility(View.VISIBLE);
            getBinding().orderUserVip.setText(order.serverLevel);
        }

        getBinding().orderStatusView.setOrderStatus(order.status);
        getBinding().orderCreateTime.setText(order.itime);
        getBinding().orderServiceTime.setText(order.beginTime);
        getBinding().orderNumber.setText(order.outTradeNo);
        getBinding().orderPayment.setText(order.payFee+"");
        if (TextUtils.isEmpty(order.desc)) {
            getBinding().orderDescGroup.setVisibility(View.GONE);
        } else {
            getBinding().orderDescGroup.setVisibility(View.VISIBLE);
            getBinding().orderDesc.setText(order.desc);
        }

        getBinding().orderOperate.setOrderStatus(order);
        // The operate listener ignores the type it receives and always submits the action for this
        // order's id.
        getBinding().orderOperate.setOrderOperateListener(type -> onOperate(order, type));

        // For status -1, -2 or -3 the more button is hidden; nothing in this class makes it
        // visible again.
        if (order.status == -1
                || order.status == -2
                || order.status == -3) {
            getBinding().orderDetailMore.setVisibility(View.GONE);
        }
    }

    private void onOperate(YAYOrderBean order, String type) {
        submitOrderAction(order.id);
    }

    private void showPopup() {
        // The dialog fragment is created on first use and reused for later taps, each time shown
        // with the current id and status.
        if (popup == null) {
            popup = new OrderOperateDialogFragment();
        }
        popup.showWithOrder(getSupportFragmentManager(), orderId, status);
    }

    private static void ignoreError(Throwable err) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
