package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay SDK's PayTask. No payment is made and nothing leaves this machine:
 * every payment answers resultStatus "6001" (the user cancelled), an empty order "4000" (order
 * invalid). Only a test's own call to {@link #answerPaidForTest(boolean)} makes it answer "9000"
 * (paid).
 */
public class PayTask {

    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every later payment answer "9000" (paid), false unpaid again. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "order info is empty");
        } else if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "paid");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "user cancelled");
        }
        result.put("result", "");
        return result;
    }
}
