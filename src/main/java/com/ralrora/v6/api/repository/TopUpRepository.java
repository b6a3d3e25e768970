/*
 * Creates payment orders and loads top-up packages through RechargeApi, with each method
 * forwarding to one endpoint and adding fixed extra arguments. The two create methods return the
 * payment bean directly, while the list calls wrap their lists in BaseResponse.
 */
package com.ralrora.v6.api.repository;

import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.PaymentInfoBean;
import com.ralrora.v6.api.bean.TopUpBean;
import com.ralrora.v6.api.endpoints.RechargeApi;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class TopUpRepository {

    @SuppressWarnings("FieldCanBeLocal")
    private RechargeApi service;

    public TopUpRepository(RechargeApi service) {
        this.service = service;
    }

    public Observable<PaymentInfoBean> createPayment(String userId, String productId,
                                              int play,  int value,  String paramsJson) {
        // The argument order differs from this method's own: paramsJson goes before a fixed 2, and
        // value comes last.
        return service.createVAmountRecharge(userId, productId, play, paramsJson, 2, value);
    }

    public Observable<PaymentInfoBean> createPaymentForChannel(String userId, String productId,
                                              int play,  String paramsJson) {
        // Takes the same arguments as createPayment except value, and ends with the same fixed 2.
        return service.createVipRecharge(userId, productId, play,paramsJson,2);
    }

    public Observable<BaseResponse<List<String>>> getPaymentChannels() {
        return service.getVAmountPackages("");
    }

    public Observable<BaseResponse<List<TopUpBean>>> getTopUpPackages() {
        return service.getVipPackages("");
    }

    /**
     * A source-only marker that declares no values and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayMent {

    }
}
