/*
 * Contract for both top-up presenters: load the purchasable options as an Observable, then start
 * payment for a chosen option on a channel chosen by payType.
 */
package com.ralrora.v6.activity.topup.logic;

import android.app.Activity;

import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.TopUpBean;

import io.reactivex.Observable;

import java.util.List;

public interface TopUpPresenter {
    Observable<BaseResponse<List<TopUpBean>>> getTopUpList();

    void startPay(final Activity activity, String amount, String description, final int payType);
}
