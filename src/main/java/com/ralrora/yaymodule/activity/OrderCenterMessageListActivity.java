/*
 * Shows one list of order messages: initView wires a refresh layout, a load-more footer and an
 * adapter, and every fetch goes through loadOrders, which asks the view model for the "all" page.
 * The boolean passed along decides how the result is merged. False, used by the first load and
 * pull-to-refresh, replaces the shared orders list and redraws everything; true, used by the
 * footer, appends and notifies only the inserted range. The adapter reads the activity's orders
 * field on every call, so replacing that reference is enough for it to see new data. Tapping a row
 * opens the detail screen for that order.
 */
package com.ralrora.yaymodule.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.api.bean.yay.YAYOrderBean;
import com.ralrora.v6.api.bean.yay.YAYPageResponse;
import com.ralrora.v6.api.repository.yay.OrderRepository;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.ActivityRecyclerBinding;
import com.ralrora.yaymodule.databinding.OrderItemBindingBase;
import com.ralrora.yaymodule.vm.OrderListViewModel;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.c_2;

@Route(path = "/yay/order/msg/list")
public class OrderCenterMessageListActivity extends AppBaseCompatActivity<ActivityRecyclerBinding> {
    /**
     * Created in initData from a factory around an order repository, and used only by loadOrders.
     */
    private OrderListViewModel viewModel;
    /**
     * Backing list for the adapter; it starts empty in initData and may be swapped for the list of
     * a fresh page.
     */
    private List<YAYOrderBean> orders;
    private OrderMessageAdapter adapter;
    /**
     * Returned by LoadMoreBinder for the refresh layout, list view and adapter; its refreshLayout
     * and footer receive the listeners, and its completeRefresh is called after each response.
     */
    private LoadMoreBinder.LoadMoreBinding loadHelper;

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_order_center_msg_list;
    }

    @Override
    public void initData() {
        orders=new ArrayList<>();
        viewModel = new OrderListViewModel.OrderListViewModelFactory(getApplication(), lifecycleProvider,
                new OrderRepository(NetworkManager.getInstance())).create(OrderListViewModel.class);
    }

    @Override
    public void initView() {
        adapter = new OrderMessageAdapter();
        loadHelper = LoadMoreBinder.bindWithAdapter(getViewBinding().refreshLayout, getViewBinding().rcListView, adapter);
        loadHelper.refreshLayout.setEmptyLayoutResId(R.layout.feed_state_no_data);
        loadHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        loadHelper.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean isRetry) {
                loadOrders(false);
            }
        });
        // Load-more goes through onRetry, which passes true so the next page is appended rather
        // than replacing the list.
        loadHelper.footer.setOnLoadMoreListener(() -> onRetry());
        getViewBinding().toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    private void onRetry() {
        loadOrders(true);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void loadData() {
        loadOrders(false);
    }

    public void loadOrders(boolean showLoading) {
        // There are three outcomes: a data callback, a response callback carrying a code and
        // message, and a throwable passed to execute; each one first calls hideLoading.
        viewModel.getOrderPage("all", showLoading).setDataCallback(data -> onOrdersLoaded(showLoading, data))
                .setResponseCallback((code, message) -> onLoadError(code, message))
                .execute(err -> onRequestError(err));
    }

    private void onOrdersLoaded(boolean showLoading, YAYPageResponse<YAYOrderBean> data) {
        hideLoading();
        // A null or empty page changes nothing in the list, so the existing rows stay.
        if (data.data != null && data.data.size() > 0) {
            if (showLoading) {
                // Example: with 20 rows and a page of 10, the new rows are announced as inserted
                // at position 20 with count 10.
                int size = orders.size();
                orders.addAll(data.data);
                // 通知更新
                adapter.notifyItemRangeInserted(size, data.data.size());
            } else {
                // Replaces the reference instead of copying into it, which is why the adapter
                // reads the field rather than holding its own list.
                orders = data.data;
                adapter.notifyDataSetChanged();
            }
        }
        // Runs for an empty page too, but not when the page list is null.
        if (data.data != null) {
            loadHelper.refreshLayout.b(0, true);
        }
    }

    private void onLoadError(int code, String message) {
        hideLoading();
        loadHelper.refreshLayout.b(2, true);
    }

    private void onRequestError(Throwable err) {
        hideLoading();
        loadHelper.refreshLayout.b(1, true);
    }

    private void hideLoading() {
        loadHelper.completeRefresh();
    }

    class OrderMessageAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because every holder is built by createItemViewHolder.
            bindItemView((SingleBindingViewHolder<OrderItemBindingBase>) holder,position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createItemViewHolder(viewGroup, i);
        }

        @NonNull
        public SingleBindingViewHolder<OrderItemBindingBase> createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
            SingleBindingViewHolder<OrderItemBindingBase> holder = new SingleBindingViewHolder<>(
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.yay_order_center_msg_item, viewGroup, false));
            // The listener is set once per holder, so it looks the position up at click time
            // instead of capturing the position from bind time.
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            return holder;
        }

        private void onItemClick(SingleBindingViewHolder<OrderItemBindingBase> holder, View v) {
            YAYOrderBean orderBean = orders.get(holder.getAdapterPosition());
            OrderDetailActivity.start(holder.itemView.getContext(), orderBean.id);
        }

        public void bindItemView(@NonNull SingleBindingViewHolder<OrderItemBindingBase> viewHolder,int position) {
            YAYOrderBean orderBean=orders.get(position);
            viewHolder.binding.dateText.setText(orderBean.itime);
            viewHolder.binding.stateText.setText(orderBean.getOrderStatus());
            Glide.with(OrderCenterMessageListActivity.this).load(orderBean.serverAvatar).into(viewHolder.binding.headerImage);
            // Holders are reused across positions, so the text is reset before the two slices are
            // added: the product name with a line break in the primary color, then the begin time
            // in the secondary color; display() then shows them.
            viewHolder.binding.contentText.reset();
            viewHolder.binding.contentText.addSlice(new SpanItem.Builder(orderBean.productName+"\n").setTextColor(ContextCompat.getColor(OrderCenterMessageListActivity.this, R.color.text_primary)).build());
            viewHolder.binding.contentText.addSlice(new SpanItem.Builder(orderBean.beginTime).setTextColor(ContextCompat.getColor(OrderCenterMessageListActivity.this, R.color.text_secondary)).build());
            viewHolder.binding.contentText.display();
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }


}
