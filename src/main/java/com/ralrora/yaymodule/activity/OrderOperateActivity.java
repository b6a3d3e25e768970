/*
 * Lets the user cancel, refund or appeal one order. start puts the order id and operation type
 * into the Intent. initView reads the type to choose the screen texts and sets up a single-choice
 * reason list. loadData then fetches the reasons for that type into the list. Submit sends the
 * chosen reason and the typed text to the repository. The code needs initViewModel and initView to
 * run before loadData, because loadData uses repository and its callback uses reasonAdapter. On
 * success it shows a toast, posts an order-status event and finishes; failures only show toasts.
 */
package com.ralrora.yaymodule.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.repository.yay.OrderOperateRepository;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.base.BindingViewHolder;
import com.ralrora.yaymodule.base.SubjectYay;
import com.ralrora.yaymodule.databinding.AbstractItemOrderOperateBinding;
import com.ralrora.yaymodule.databinding.OrderOperateBinding2;
import com.ralrora.yaymodule.event.OrderStatusEvent;

import java.util.ArrayList;
import java.util.List;

public class OrderOperateActivity extends AppBaseCompatActivity<OrderOperateBinding2> {

    /**
     * These Intent extra keys are written by start and read back in initView and submitApply, so
     * the two sides must keep the same strings.
     */
    private static final String OPERATE_ORDER_ID = "OPERATE_ORDER_ID";
    private static final String OPERATE_TYPE = "OPERATE_TYPE";
    private OrderOperateRepository repository;
    private ReasonAdapter reasonAdapter;
    /**
     * Read once in initView and used by loadData; submitApply reads the type from the Intent
     * again, with the same default of 1.
     */
    private int operateType;

    /**
     * The type is stored as an int extra; initView maps 1, 2 and every other value to the three
     * operations.
     */
    public static void start(Context context, String orderId, int type) {
        Intent it = new Intent(context, OrderOperateActivity.class);
        it.putExtra(OPERATE_ORDER_ID, orderId);
        it.putExtra(OPERATE_TYPE, type);
        context.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_activity_order_operate;
    }

    @Override
    public void initViewModel() {
        repository = new OrderOperateRepository(NetworkManager.getInstance());
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // 1 = cancel, 2 = refund, anything else = appeal
        operateType = getIntent().getIntExtra(OPERATE_TYPE, 1);
        // The type selects one of three title texts and the matching reason label;
        // showSuccessAndFinish later builds its toast from this title text.
        getBinding().orderOperateTitle.setText(operateType == 1 ? "取消订单" : (operateType == 2 ? "申请退款" : "订单申诉"));
        getBinding().orderOperateReason.setText(operateType == 1 ? "取消原因" : (operateType == 2 ? "退款原因" : "申诉原因"));
        reasonAdapter = new ReasonAdapter();
        getBinding().orderOperateList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().orderOperateList.setAdapter(reasonAdapter);
        getBinding().submit.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        submitApply();
    }

    @Override
    public void loadData() {
        // The request is bound to lifecycleProvider. A list goes to showReasons, a failure result
        // shows the server message, and a thrown error shows a fixed network toast.
        ApiRequests.newRxLifecycleRequest(repository.fetchOperateReasons(operateType), lifecycleProvider)
                .setDataCallback(this::showReasons)
                .setResponseCallback(OrderOperateActivity::logFailure)
                .execute(OrderOperateActivity::logThrowable);
    }

    private static void logThrowable(Throwable t) {
        ToastHelper.showToast("网络异常，请稍后重试");
    }

    private static void logFailure(int resultCode, String message) {
        ToastHelper.showToast(message);
    }

    private void showReasons(List<String> reasons) {
        reasonAdapter.setReasons(reasons);
    }

    /**
     * Single-choice reason list. selectedIndex starts at 0, so the first reason counts as chosen
     * as soon as reasons arrive, even before any tap.
     */
    class ReasonAdapter extends RecyclerView.Adapter<BindingViewHolder<AbstractItemOrderOperateBinding>> {
        private int selectedIndex = 0;
        private List<String> reasons = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder<AbstractItemOrderOperateBinding> holder, int position) {
            holder.binding.content.setText(reasons.get(position));
            // Selected state is set both ways on every bind, because recycled holders would
            // otherwise keep an earlier row's highlight.
            if (selectedIndex == position)
                holder.binding.content.setSelected(true);
            else
                holder.binding.content.setSelected(false);
            // The position is captured when the row is bound, and a tap stores that value as the
            // selection.
            holder.itemView.setOnClickListener((v) -> onItemClick(position, v));
        }

        private void onItemClick(int position, View v) {
            selectedIndex = position;
            // A full refresh rebinds every row, so the old highlighted row loses its state and the
            // new one gains it.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BindingViewHolder<AbstractItemOrderOperateBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.module_yay_item_order_operate, parent, false));
        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }

        /**
         * This replaces the list reference but keeps selectedIndex, so after new data the same
         * index stays chosen if it is still in range.
         */
        public void setReasons(List<String> reasons) {
            this.reasons = reasons;
            notifyDataSetChanged();
        }

        /**
         * The bounds check also covers an empty list: with 0 reasons, index 0 fails the size test
         * and null is returned.
         */
        String getSelectedReason() {
            if (selectedIndex >= 0 && selectedIndex < reasons.size()) {
                return reasons.get(selectedIndex);
            }
            return null;
        }
    }


    /**
     * Builds the submitted text from the selected reason, then a separator and the free text if
     * that text is not empty. For example, reason "A" and text "B" give "A，B", and no reason with
     * empty text gives "".
     */
    private void submitApply() {
        String apply = getBinding().orderOperateContent.getText().toString();
        StringBuilder sb = new StringBuilder();
        String reason = reasonAdapter.getSelectedReason();
        if (reason != null)
            sb.append(reason);
        if (!TextUtils.isEmpty(apply))
            sb.append("，" + apply);
        // The operation type and order id are read again from the launching Intent, not from the
        // operateType field.
        ApiRequests.newRxLifecycleRequest(repository.operate(getIntent().getIntExtra(OPERATE_TYPE, 1)
                , getIntent().getStringExtra(OPERATE_ORDER_ID), sb.toString()), lifecycleProvider)
                .setDataCallback(this::onSubmitSuccess)
                .setResponseCallback(this::onSubmitResult)
                .execute(OrderOperateActivity::logError);
    }

    /**
     * A data callback and a result callback with code 0 both end in the same success path.
     */
    private void onSubmitSuccess(String data) {
        showSuccessAndFinish();
    }

    /**
     * A result code of 0 counts as success; any other code shows the server's message and keeps
     * the screen open.
     */
    private void onSubmitResult(int resultCode, String message) {
        if (resultCode == 0) {
            showSuccessAndFinish();
        } else {
            ToastHelper.showToast(message);
        }
    }

    private void showSuccessAndFinish() {
        ToastHelper.showToast(getBinding().orderOperateTitle.getText().toString() + "成功");
        // SUBJECT_ORDER_STATUS tells listeners that an order changed. It is posted before finish() so
        // that the screen underneath can refresh.
        EventBus.post(SubjectYay.SUBJECT_ORDER_STATUS, new OrderStatusEvent(true));
        finish();
    }

    private static void logError(Throwable e) {
        ToastHelper.showToast("网络异常，请稍后重试");
    }
}
