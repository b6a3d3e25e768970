/*
 * Drives VIP top-up. getTopUpList returns the repository's package list unchanged, and startPay
 * shows progress, creates an order for the channel on the io scheduler, then launches payment on
 * the main thread. Outcomes come back through EventBus key 100, registered in the constructor,
 * where onPayResult hides progress and finishes the activity on success. There is no discount
 * confirmation step, unlike the V-coin presenter.
 */
package com.ralrora.v6.activity.topup.logic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.ralrora.core.base.mvp.BasePresenter;
import com.ralrora.third.pay.PayManager;
import com.ralrora.third.pay.PayResult;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.PaymentInfoBean;
import com.ralrora.v6.api.bean.TopUpBean;
import com.ralrora.v6.api.repository.TopUpRepository;
import com.ralrora.v6.flag.FlagPair;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;

public class TopUpVip extends BasePresenter implements TopUpPresenter {
    private TopUpRepository repository;
    private PayManager payer;
    private Disposable disposable;
    private ProgressDialog progressDialog;

    private void showProgress(Context context) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("正在支付");
        }
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public TopUpVip(Activity activity, LifecycleOwner lifecycle, TopUpRepository repository, PayManager payer) {
        super(lifecycle);
        this.repository = repository;
        this.payer = payer;
        // Registered once per presenter with the lifecycle owner, capturing the activity so it can
        // be finished on success.
        EventBus.observe(100, lifecycle, o -> onPayResult(activity, o));
    }

    private void onPayResult(Activity activity, Object o) {
        // Runs for any key-100 event, so progress is cleared even on failure; the activity stays
        // open unless the PayResult reports success.
        dismissProgress();
        if (o instanceof PayResult) {
            PayResult payResult = (PayResult) o;
            if (payResult.isSuccess()) {
                EventBus.post(3, new FlagPair(true));
                ToastHelper.showToast("充值成功");
                activity.finish();
            }
        }
    }

    @Override
    public void onViewDestroy() {
        super.onViewDestroy();
        // Cancels only the latest startPay subscription, so a pending createPaymentForChannel
        // request is dropped when the view is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public Observable<BaseResponse<List<TopUpBean>>> getTopUpList() {
        return repository.getTopUpPackages();
    }

    @Override
    public void startPay(final Activity activity, String amount, String description, final int payType) {
        // Shown before the request, unlike the V-coin flow, and cleared in onPayResult or when the order request fails.
        showProgress(activity);
        disposable = repository.createPaymentForChannel(amount, description, payType, "")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(paymentInfo -> launchPayment(payType, activity, paymentInfo), error -> {
                dismissProgress();
                ToastHelper.showToast("网络异常稍后重试!");
            });
    }

    private void launchPayment(int payType, Activity activity, PaymentInfoBean paymentInfo) {
        // payType 1 pays through Alipay with only the prepay id; any other value goes to WeChat
        // Pay with four order fields.
        if (payType == 1) {
            payer.payAlipay(activity, paymentInfo.prepayId);
        } else {
            payer.sendWeChatPay(paymentInfo.prepayId, paymentInfo.noncestr, paymentInfo.timestamp, paymentInfo.sign);
        }
    }


}
