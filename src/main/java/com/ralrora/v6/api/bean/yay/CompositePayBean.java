/*
 * Bundles a result code and a message with a payment-info object and an order response.
 */
package com.ralrora.v6.api.bean.yay;

import com.ralrora.v6.api.bean.PaymentInfoBean;

public class CompositePayBean {
    public int code;
    public String msg;
    public PaymentInfoBean paymentInfoBean;
    public YayOrderResponseBean yayOrderResponseBean;

}
