/*
 * Drives V-coin top-up. getTopUpList turns the repository's payment-channel strings into TopUpBean
 * rows, and startPay creates an order on the io scheduler. Back on the main thread, the order is
 * either paid at once or first shown in a discount confirmation dialog. The payment outcome
 * arrives later through EventBus key 100, registered in the constructor, and onPayResult hides
 * progress and closes the activity on success. The disposable and progressDialog fields are shared
 * by the order request, the dialog callbacks and teardown.
 */
package com.ralrora.v6.activity.topup.logic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.SpanUtils;
import com.ralrora.core.base.mvp.BasePresenter;
import com.ralrora.third.pay.PayManager;
import com.ralrora.third.pay.PayResult;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.PaymentInfoBean;
import com.ralrora.v6.api.bean.TopUpBean;
import com.ralrora.v6.api.repository.TopUpRepository;
import com.ralrora.v6.api.utils.AmountUtils;
import com.ralrora.v6.flag.FlagPair;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.DecimalCalculator;
import com.ralrora.v6.style.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class TopUpVCoin extends BasePresenter implements TopUpPresenter {
    private TopUpRepository repository;
    private PayManager payer;
    private Disposable disposable;
    /**
     * Created lazily on the first showProgress and reused after that, so it stays bound to the
     * context passed that first time.
     */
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

    public TopUpVCoin(Activity activity, LifecycleOwner lifecycle, TopUpRepository repository, PayManager payer) {
        super(lifecycle);
        this.repository = repository;
        this.payer = payer;
        // The activity is captured here so onPayResult can finish it; the lifecycle owner is
        // handed to EventBus along with the listener.
        EventBus.observe(100, lifecycle, o -> onPayResult(activity, o));
    }

    private void onPayResult(Activity activity, Object o) {
        // Progress is hidden for any key-100 event, including failures and non-PayResult objects.
        // Only a successful PayResult posts event 3, shows a toast and finishes, so a failed
        // payment leaves the screen open.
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
        // Disposes only the subscription stored by the latest startPay, and skips it when startPay
        // was never called.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public Observable<BaseResponse<List<TopUpBean>>> getTopUpList() {
        // An empty or failed response reaches the subscriber as an error, not as an empty list.
        return repository.getPaymentChannels()
            .flatMap(response -> toTopUpBeans(response));
    }

    private static ObservableSource toTopUpBeans(BaseResponse response) {
        List<TopUpBean> beans = new ArrayList<>();
        // A null response, a non-zero code, null data or an empty list all take the error branch.
        // Otherwise data is cast to strings, and each string becomes one bean's amount and is
        // passed to formatCentsToYuan for its label.
        if (response != null && response.code == 0 && response.data != null && ((List) response.data).size() > 0) {
            for (String data : (List<String>) response.data) {
                TopUpBean bean = new TopUpBean();
                bean.amount = data;
                bean.description = AmountUtils.formatCentsToYuan(bean.amount) + "V币";
                // The discount fields come from the response level, so every row carries the same
                // values.
                bean.discount = response.discount;
                bean.discountMaxValue = response.discountMaxValue;
                beans.add(bean);
            }
            return Observable.just(new BaseResponse<>(response.code, beans));
        } else {
            return Observable.error(new Throwable("Response is null"));
        }
    }

    @Override
    public void startPay(final Activity activity, String productId, String originalFee, final int payType) {
        // The second argument is sent as the product id, and the third is kept as the original fee
        // for the dialog. No progress dialog is shown during this request, so the error path only
        // shows a toast.
        disposable = repository.createPayment(productId, originalFee, payType, 1, "")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(paymentInfo -> onPaymentInfo(activity, payType, originalFee, paymentInfo),
                error -> ToastHelper.showToast("网络异常稍后重试!"));
    }

    private void onPaymentInfo(Activity activity, int payType, String originalFee, final PaymentInfoBean paymentInfo) {
        // Only an exact "10" (case ignored) skips the dialog; any other value goes to the
        // confirmation dialog.
        if ("10".equalsIgnoreCase(paymentInfo.discount)) {
            // no discount
            launchPayment(activity, paymentInfo, payType);
        } else {
            // show confirm dialog
            showConfirmDialog(activity, originalFee, paymentInfo, payType);
        }
    }

    private void showConfirmDialog(Activity activity, String originalFee, final PaymentInfoBean paymentInfo, int payType) {
        SpanUtils msgUtil = new SpanUtils();
        String str1 = "SVIP享".concat(paymentInfo.discount).concat("折,");
        // The saving is the original fee minus the charged fee, both converted by
        // formatCentsToYuan; for example, converted values 100 and 90 give 10.
        String saving = DecimalCalculator.subtract2((Object) AmountUtils.formatCentsToYuan(originalFee), (Object) AmountUtils.formatCentsToYuan(paymentInfo.totalFee));
        String str2 = "已优惠".concat(saving).concat("元");
        msgUtil.append(str1).setForegroundColor(Color.parseColor("#999999")).setFontSize(12, true)
            .append(str2).setFontSize(12, true).setForegroundColor(Color.parseColor("#f0a520")).setFontSize(12, true)
            .append("(每日前2000元享折扣)").setForegroundColor(Color.parseColor("#999999")).setFontSize(12, true);

        SpanUtils titleUtil = new SpanUtils();
        titleUtil.append("实付金额: ").setFontSize(12, true).setForegroundColor(Color.parseColor("#999999"))
            .append(AmountUtils.formatCentsToYuan(paymentInfo.totalFee).concat("元")).setFontSize(16, true)
            .setForegroundColor(Color.parseColor("#f0a520"))
            .append("  ")
            .append(AmountUtils.formatCentsToYuan(originalFee).concat("元")).setFontSize(12, true).setStrikethrough().setForegroundColor(Color.parseColor("#999999"));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(titleUtil.create()).setMessage(msgUtil.create())
            .setPositiveButton("支付", (dialog, which) -> onConfirm(activity, paymentInfo, payType, dialog, which))
            .setNegativeButton("取消", (dialog, which) -> onCancel(dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    private void onConfirm(Activity activity, PaymentInfoBean paymentInfo, int payType, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Progress is shown here and stays until a key-100 event reaches onPayResult; the direct
        // path from onPaymentInfo launches payment without it.
        showProgress(activity);
        launchPayment(activity, paymentInfo, payType);
    }

    private static void onCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void launchPayment(Activity activity, PaymentInfoBean paymentInfo, int payType) {
        // payType 1 pays through Alipay with only the prepay id; any other value goes to WeChat
        // Pay, which also needs the nonce, timestamp and signature.
        if (payType == 1) {
            payer.payAlipay(activity, paymentInfo.prepayId);
        } else {
            payer.sendWeChatPay(paymentInfo.prepayId, paymentInfo.noncestr, paymentInfo.timestamp, paymentInfo.sign);
        }
    }

}
