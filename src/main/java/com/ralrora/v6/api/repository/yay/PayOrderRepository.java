/*
 * Holds the two API services it is given and exposes a lookup of a user's V amount through
 * HomeApi.
 */
package com.ralrora.v6.api.repository.yay;

import com.ralrora.v6.api.bean.V6AmountResponse;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.YayApi;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayOrderRepository {
    private YayApi orderApi;
    private HomeApi paymentApi;

    public PayOrderRepository(YayApi orderApi, HomeApi paymentApi) {
        this.orderApi = orderApi;
        this.paymentApi = paymentApi;
    }

    /**
     * The uid is passed straight through; no LoginSession value is read here.
     */
    public Observable<V6AmountResponse> fetchAmount(String uid) {
        return paymentApi.getVAmount(uid);
    }


    @Retention(RetentionPolicy.SOURCE)
    private @interface Payment {
    }
}
