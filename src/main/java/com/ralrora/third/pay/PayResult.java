/*
 * Wraps a payment status string: "9000" or "0", in any letter case, count as success, while null
 * or "-1" do not.
 */
package com.ralrora.third.pay;

/**
 * 支付结果
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public boolean isSuccess() {
        return "9000".equalsIgnoreCase(resultStatus) || "0".equalsIgnoreCase(resultStatus);
    }
}
