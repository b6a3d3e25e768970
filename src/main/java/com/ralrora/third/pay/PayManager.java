/*
 * Starts payments through two SDKs. WeChat requests are built from static credentials and sent
 * through an IWXAPI made at construction. Alipay orders run on a worker thread, and their status
 * is posted to the event bus under SUBJECT_PAY_RESULT as a PayResult. Call setAppCredentials
 * before sendWeChatPay, because appId and partnerId stay null until then.
 */
package com.ralrora.third.pay;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ralrora.third.pay.executor.ExecutorPool;
import com.ralrora.v6.style.event.EventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付管理类
 */
public class PayManager {

    private Application application;
    private IWXAPI wxApi;

    private ExecutorPool executorPool;

    /**
     * Static, so the credentials are shared by every PayManager instance.
     */
    private static String appId;
    private static String partnerId;

    public static void setAppCredentials(String appId, String partnerId) {
        PayManager.appId = appId;
        PayManager.partnerId = partnerId;
    }

    public PayManager(@NonNull Application application) {
        this.application = application;
        executorPool = new ExecutorPool();
        wxApi = WXAPIFactory.createWXAPI(application, null);
    }

    public boolean isWeChatInstalled() {
        return wxApi.isWXAppInstalled();
    }

    public void sendWeChatPay(String prepayId, String nonceStr,
            String timeStamp, String sign) {
        // Registers with the current appId on every send, so credentials changed later take effect
        // on the next payment.
        wxApi.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        wxApi.sendReq(request);
    }

    public void payAlipay(Activity activity, String author) {
        if (TextUtils.isEmpty(author)) {
            // An empty order string fails at once on the caller's thread with status "-1", which
            // isSuccess reports as failure.
            EventBus.post(SubjectPay.SUBJECT_PAY_RESULT, new PayResult("-1"));
            return;
        }
        executorPool.getWorkExecutor().execute(() -> runAlipayTask(activity, author));
    }

    private static void runAlipayTask(Activity activity, String authInfo) {
        PayTask alipay = new PayTask(activity);
        // payV2 waits for the payment to finish, which is why this runs on a work thread; a map
        // without resultStatus gives a null status, which also counts as failure.
        Map<String, String> result = alipay.payV2(authInfo, false);
        PayResult authResult = new PayResult(result.get("resultStatus"));
        EventBus.post(SubjectPay.SUBJECT_PAY_RESULT, authResult);
    }
}
