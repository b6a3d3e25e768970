/*
 * Drives paying for an order: it fetches order and amount data, has the top-up repository create a
 * payment, and passes the resulting PaymentInfoBean to PayManager to start the Alipay or WeChat
 * flow. getYayOrder and topUpPayment subscribe on the io scheduler, deliver on the Android main
 * thread and bind to the lifecycle provider. getAmount returns the repository stream untouched.
 * The factory keeps the constructor arguments, including the Activity that the Alipay call in
 * startPay needs, so the ViewModel framework can build the model with them.
 */
package com.ralrora.yaymodule.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.third.pay.PayManager;
import com.ralrora.v6.api.bean.PaymentInfoBean;
import com.ralrora.v6.api.bean.V6AmountResponse;
import com.ralrora.v6.api.bean.yay.YayOrderResponseBean;
import com.ralrora.v6.api.endpoints.RechargeApi;
import com.ralrora.v6.api.repository.TopUpRepository;
import com.ralrora.v6.api.repository.yay.PayOrderRepository;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

public class PayOrderViewModel extends AndroidViewModel {

    private final Activity activity;

    private PayManager payer;

    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    private PayOrderRepository payRepository;

    private RechargeApi apiService;

    private final TopUpRepository topUpRepository;

    /**
     * create returns a new PayOrderViewModel for any modelClass, cast unchecked to T.
     */
    public static class PayOrderViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        private final Application application;
        @NonNull
        private final Activity activity;
        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;
        @NonNull
        private final PayManager payer;
        @NonNull
        private final PayOrderRepository payRepository;

        public PayOrderViewModelFactory(@NonNull Application application
                , @NonNull Activity activity
                , @NonNull LifecycleProvider<Lifecycle.Event> lifecycleProvider
                , PayOrderRepository payRepository
                , PayManager payer) {
            this.application = application;
            this.activity = activity;
            this.lifecycleProvider = lifecycleProvider;
            this.payRepository = payRepository;
            this.payer = payer;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new PayOrderViewModel(application, activity, lifecycleProvider, payRepository, payer);
        }
    }

    public PayOrderViewModel(@NonNull Application application
            , @NonNull Activity activity
            , LifecycleProvider<Lifecycle.Event> lifecycleProvider
            , PayOrderRepository payRepository
            , PayManager payer) {
        super(application);
        this.activity = activity;
        this.lifecycleProvider = lifecycleProvider;
        this.payer = payer;
        this.payRepository = payRepository;
        // Calls createService twice: one RechargeApi serves getYayOrder directly, and the other is
        // wrapped by the TopUpRepository that topUpPayment uses.
        apiService = NetworkManager.getInstance().createService(RechargeApi.class);
        topUpRepository = new TopUpRepository(NetworkManager.getInstance().createService(RechargeApi.class));
    }

    /**
     * The request runs on the io scheduler. Because bindToLifecycle is composed before observeOn,
     * the result is then delivered on the main thread.
     */
    public Observable<YayOrderResponseBean> getYayOrder(String orderId) {
        return apiService.payOrder(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider.bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<V6AmountResponse> getAmount(String packageId) {
        // No scheduler or lifecycle binding is added here, so threading and disposal follow
        // whatever the fetchAmount stream already does.
        return payRepository.fetchAmount(packageId);
    }

    /**
     * Passes packageId, orderId and payType through, with a fixed 3 and an empty string as the
     * last two arguments of createPayment.
     */
    public Observable<PaymentInfoBean> topUpPayment(String packageId, String orderId, int payType) {

        // Uses the same three operators as getYayOrder, but here the lifecycle binding comes after
        // the io.reactivex.android.schedulers.AndroidSchedulers scheduler, while there it comes before.
        return topUpRepository
                .createPayment(packageId, orderId, payType, 3, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle());
    }

    // 微信支付
    // 支付包支付
    public void startPay(PaymentInfoBean payInfo, int payType) {
        // A payType of 1 goes to payAlipay, which needs the Activity and only prepayId. Every
        // other value goes to sendWeChatPay with prepayId, noncestr, timestamp and sign.
        if (payType == 1) {
            payer.payAlipay(activity, payInfo.prepayId);
        } else {
            payer.sendWeChatPay(payInfo.prepayId, payInfo.noncestr, payInfo.timestamp, payInfo.sign);
        }
    }

}
