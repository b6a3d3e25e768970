/*
 * Shows one order category in a list that supports pull-to-refresh and load-more. The category
 * string given to newInstance is kept in the arguments and read back by loadOrders. loadOrders
 * asks the view model for the first or the next page and routes the result into onOrdersLoaded,
 * onLoadFailed or onLoadException. A LiveData shared across the activity reloads the matching
 * category at once and marks the others stale through needsReload, which loadData checks. Each row
 * can end its order through finishOrder, which posts an OrderStatusEvent on success.
 */
package com.ralrora.yaymodule.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.yay.YAYOrderBean;
import com.ralrora.v6.api.bean.yay.YAYPageResponse;
import com.ralrora.v6.api.repository.yay.OrderRepository;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.activity.OrderDetailActivity;
import com.ralrora.yaymodule.base.BindingViewHolder;
import com.ralrora.yaymodule.base.SubjectYay;
import com.ralrora.yaymodule.databinding.AbstractOrderItemBinding;
import com.ralrora.yaymodule.databinding.RefreshRecyclerBaseBinding;
import com.ralrora.yaymodule.event.OrderStatusEvent;
import com.ralrora.yaymodule.life.OrderListLife;
import com.ralrora.yaymodule.vm.OrderListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.dkzwm.widget.srl.c_2;

/**
 * @Description 订单列表
 */
public class OrderListFragment extends BaseBindingFragment<RefreshRecyclerBaseBinding> {
    private OrderListAdapter adapter;
    private LoadMoreBinder.LoadMoreBinding refreshHelper;
    private OrderListViewModel viewModel;
    private OrderRepository orderRepository;
    /**
     * Starts true so the first loadData fetches. A server answer clears it, and it is set again
     * when OrderListLife signals another category.
     */
    private boolean needsReload = true;

    public static OrderListFragment newInstance(String type) {
        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        // The "type" key is the one that loadOrders and the observer in initData read back.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_fragment_order_list;
    }

    @Override
    public void initData() {
        orderRepository = new OrderRepository(NetworkManager.getInstance());
        // Calling create on the factory builds a fresh view model each time initData runs, instead
        // of fetching a retained one from a ViewModelProvider.
        viewModel = new OrderListViewModel.OrderListViewModelFactory(getActivity().getApplication(), lifecycleProvider, orderRepository)
                .create(OrderListViewModel.class);

        // OrderListLife comes from the activity's provider, so every fragment of that activity
        // sees the same LiveData. The value is a category string compared against this fragment's
        // own.
        ViewModelProviders.of(getActivity()).get(OrderListLife.class).getLiveData().observe(getActivity(), s -> {
            String type = getArguments().getString("type");
            // A matching category reloads now; any other value only marks this list stale, so its
            // next loadData refetches.
            if (s.equals(type)) loadOrders(false);
            else needsReload = true;
        });
    }

    @Override
    public void bindListeners() {
        adapter = new OrderListAdapter();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        // bindWithAdapter returns the holder of the refresh layout and load-more footer, which the
        // callbacks below and stopRefresh use.
        refreshHelper = LoadMoreBinder.bindWithAdapter(getBinding().refreshLayout, getBinding().recyclerView, adapter);
        //设置空数据和网络错误布局
        refreshHelper.refreshLayout.setEmptyLayoutResId(R.layout.order_list_state_no_data);
        refreshHelper.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        // A pull-down refresh always asks for the first page, which replaces the rows.
        refreshHelper.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean isForcedRefresh) {
                loadOrders(false);
            }
        });
        // Reaching the footer asks for the next page, which is appended to the current rows.
        refreshHelper.footer.setOnLoadMoreListener(this::refreshList);

    }

    private void refreshList() {
        loadOrders(true);
    }

    @Override
    public boolean onBackPressed() {
        return handleBackPressed(true);
    }

    @Override
    public void loadData() {
        // Skips the request when the rows are current, e.g. when returning to a category that
        // loaded and has not been signalled since.
        if (needsReload) {
            loadOrders(false);
        }
    }

    public void loadOrders(boolean loadMore) {
        String type = getArguments().getString("type");
        // loadMore goes both to the view model, which picks the page, and to the data callback,
        // which decides between replacing and appending rows.
        viewModel.getOrderPage(type, loadMore)
                .setDataCallback((RxLifecycleRequestBuilder.DataCallback<YAYPageResponse<YAYOrderBean>>) response -> onOrdersLoaded(loadMore, response))
                .setResponseCallback(this::onLoadFailed)
                .execute(this::onLoadException);
    }

    private void onOrdersLoaded(boolean loadMore, YAYPageResponse<YAYOrderBean> response) {
        // Each of the three result callbacks stops the refresh or load-more indicator first, so it
        // does not stay spinning.
        stopRefresh();
        needsReload = false;
        if (response.data != null) {
            if (response.data.isEmpty()) {
                // An empty first page (a refresh) clears the rows and shows the empty layout; an
                // empty later page keeps the rows and the user just gets a "no more" toast.
                if (!loadMore) adapter.setOrders(response.data, true);
                if (adapter.getItemCount() == 0) {
                    refreshHelper.refreshLayout.b(2, true);
                } else {
                    ToastHelper.showToast("没有更多了");
                }
            } else {
                // A non-empty page is handled by load type: a refresh replaces the rows and a
                // load-more appends them, e.g. 10 rows plus a 10-item page gives 20.
                adapter.setOrders(response.data, !loadMore);
                refreshHelper.refreshLayout.b(0, true);
            }
        } else {
            // A null data list gets the same state call as an empty page that left no rows.
            refreshHelper.refreshLayout.b(2, true);
        }
    }

    private void onLoadFailed(int code, String msg) {
        stopRefresh();
        // A server-side failure still counts as an answer, so loadData will not retry until this
        // category is signalled again.
        needsReload = false;
        ToastHelper.showToast(msg);
    }

    private void onLoadException(Throwable t) {
        stopRefresh();
        // needsReload is left as it was, so after a network exception a later loadData fetches
        // again if the list had never loaded.
        refreshHelper.refreshLayout.b(1, true);
    }

    public void finishOrder(String id) {
        // The three callbacks are static and touch no fragment state. A data result or response
        // code 0 posts OrderStatusEvent(true) on SUBJECT_ORDER_STATUS, and any other code only
        // toasts the server message.
        viewModel.getOrderState(id)
                .setDataCallback((RxLifecycleRequestBuilder.DataCallback<String>) OrderListFragment::onOrderFinished)
                .setResponseCallback(OrderListFragment::onFinishResult)
                .execute(OrderListFragment::onFinishError);
    }

    private static void onOrderFinished(String result) {
        EventBus.post(SubjectYay.SUBJECT_ORDER_STATUS, new OrderStatusEvent(true));
        ToastHelper.showToast("已结束订单");
    }

    private static void onFinishResult(int code, String msg) {
        if (code == 0) {
            EventBus.post(SubjectYay.SUBJECT_ORDER_STATUS, new OrderStatusEvent(true));
        }
        ToastHelper.showToast(msg);
    }

    private static void onFinishError(Throwable t) {
        ToastHelper.showToast("提交失败，请稍后重试");
    }

    private void stopRefresh() {
        refreshHelper.completeRefresh();
    }


    /**
     * Keeps the rows in a private list that only setOrders changes, and binds each position to one
     * YAYOrderBean through OrderItemHolder.
     */
    class OrderListAdapter extends RecyclerView.Adapter {
        private List<YAYOrderBean> orders = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // There is only one view type, so every holder here was made by createHolder as an
            // OrderItemHolder.
            bindItem((OrderListAdapter.OrderItemHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @NonNull
        public OrderListAdapter.OrderItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderItemHolder((AbstractOrderItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.module_yay_item_order_list_layout, parent, false));
        }

        public void bindItem(OrderListAdapter.OrderItemHolder holder, int position) {
            YAYOrderBean order = orders.get(position);
            holder.bind(order);
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        public void setOrders(List<YAYOrderBean> orders, boolean cleanExisted) {
            // cleanExisted true replaces the rows with the page, and false appends it; either way
            // notifyDataSetChanged rebinds all rows.
            if (cleanExisted) this.orders.clear();
            this.orders.addAll(orders);
            notifyDataSetChanged();
        }

        class OrderItemHolder extends BindingViewHolder<AbstractOrderItemBinding> {

            OrderItemHolder(AbstractOrderItemBinding binding) {
                super(binding);
            }

            public void bind(YAYOrderBean order) {
                // Loads the avatar with the default header image as placeholder and on error, then
                // crops it to a circle.
                GlideHelper.getRequestManager(binding.getRoot().getContext()).load(order.serverAvatar).placeholder(R.drawable.ic_v6_default_header)
                        .error(R.drawable.ic_v6_default_header)
                        .transform(new CircleCrop()).into(binding.avatar);
                binding.userName.setText(order.serverName);
                binding.time.setText(order.itime);
                //时间
                binding.serviceTime.setText(String.format(Locale.CHINESE, "%s  %d%s", order.beginTime, order.num, order.productUnit));
                //金额
                binding.payment.setText(String.format("%s%s", order.payFee, order.priceUnit));

                // Status 1 or lower shows red and anything above 1 shows orange, e.g. status 2 is
                // orange.
                int colorRed = Color.parseColor("#f94e56");
                int colorOrange = Color.parseColor("#f0a520");    //其它：橙色
                int statusColor = order.status > 1 ? colorOrange : colorRed;
                binding.status.setTextColor(statusColor);

                // Hides the status label when getOrderStatus returns null or empty text, and
                // otherwise shows that text.
                if (TextUtils.isEmpty(order.getOrderStatus())) {
                    binding.status.setVisibility(View.GONE);
                } else {
                    binding.status.setVisibility(View.VISIBLE);
                    binding.status.setText(order.getOrderStatus());
                }

                binding.operate.setOrderStatus(order);
                // The operate view ends the order through finishOrder with the id it supplies.
                binding.operate.setOrderOperateListener(OrderListFragment.this::finishOrder);

                // The listener is set on every bind, so a recycled holder opens the detail page of
                // the order it now shows.
                itemView.setOnClickListener(v -> onItemClicked(order, v));
            }

            private void onItemClicked(YAYOrderBean order, View view) {
                OrderDetailActivity.start(itemView.getContext(), order.id);
            }
        }
    }
}
