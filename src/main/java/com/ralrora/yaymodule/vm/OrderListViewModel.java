/*
 * Exposes order requests to a screen. Each public method takes the matching OrderRepository call
 * and wraps it with ApiRequests.newRxLifecycleRequest, using the lifecycle provider given at
 * construction. The method returns a request builder and does not run the request itself. The
 * nested factory keeps the application, lifecycle provider and repository so that the ViewModel
 * framework can build the model with them.
 */
package com.ralrora.yaymodule.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.yay.YAYOrderBean;
import com.ralrora.v6.api.bean.yay.YAYPageResponse;
import com.ralrora.v6.api.repository.yay.OrderRepository;
import com.trello.rxlifecycle2.LifecycleProvider;

public class OrderListViewModel extends AndroidViewModel {

    private final LifecycleProvider<Lifecycle.Event>  lifecycleProvider;

    private OrderRepository repository;

    /**
     * Stores the three constructor arguments. create builds an OrderListViewModel whatever
     * modelClass is passed, with an unchecked cast to T.
     */
    public static class OrderListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        private final Application application;
        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;
        @NonNull
        private final OrderRepository repository;

        public OrderListViewModelFactory(@NonNull Application application, @NonNull LifecycleProvider<Lifecycle.Event> lifecycleProvider, OrderRepository repository) {
            this.lifecycleProvider = lifecycleProvider;
            this.application = application;
            this.repository = repository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new OrderListViewModel(application, lifecycleProvider, repository);
        }
    }

    public OrderListViewModel(@NonNull Application application, LifecycleProvider<Lifecycle.Event> lifecycleProvider, OrderRepository repository) {
        super(application);
        this.lifecycleProvider = lifecycleProvider;
        this.repository = repository;
    }

    /**
     * 获取指定类型的订单列表
     */
    public RxLifecycleRequestBuilder<YAYPageResponse<YAYOrderBean>> getOrderPage(final String state, final boolean refresh) {
        // Asks for the page for state, passing a fixed 10 as the repository's second argument and
        // forwarding refresh unchanged.
        return ApiRequests.newRxLifecycleRequest(
                this.repository.fetchOrders(state, 10, refresh)
                , lifecycleProvider);
    }

    /**
     * 获取单个订单详情
     */
    public RxLifecycleRequestBuilder<YAYOrderBean> getOrder(final String order) {
        return ApiRequests.newRxLifecycleRequest(
                this.repository.fetchOrder(order)
                , lifecycleProvider);
    }

    /**
     * Whatever the method name says, the builder wraps repository.deleteOrder(orderId), not a
     * state lookup.
     */
    public RxLifecycleRequestBuilder<String> getOrderState(final String orderId) {
        return ApiRequests.newRxLifecycleRequest(
                this.repository.deleteOrder(orderId)
                , lifecycleProvider);
    }

}
