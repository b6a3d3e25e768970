/*
 * Carries the order details inside a system message: ids, buyer and provider data, product and
 * unit names, status, amounts and cancellation data, decoded from JSON by their @SerializedName
 * keys. YAYSystemMessageBean.getOrderBean copies a subset of these fields into a YAYOrderBean.
 */
package com.ralrora.v6.api.bean.yay;

import com.google.gson.annotations.SerializedName;

public class YAYSystemSubBean {
    /**
     * 订单ID
     */
    @SerializedName("_id")
    public String id;
    /**
     * 订单号
     */
    @SerializedName("out_trade_no")
    public String outTradeNo;
    /**
     * 消费者id
     */
    @SerializedName("member_id")
    public String memberId;

    @SerializedName("member_v6_id")
    public String memberV6Id;

    /**
     * 消费者名称
     */
    @SerializedName("member_name")
    public String memberName;

    /**
     * 商品名
     */
    @SerializedName("product_name")
    public String productName;
    /**
     * 单位名称
     */
    @SerializedName("price_unit")
    public String priceUnit;


    /**
     * 订单状态
     */
    @SerializedName("status")
    public int status;
    /**
     * 支付总额
     */
    @SerializedName("total_fee")
    public String totalFee;
    /**
     * 需要支付
     */
    @SerializedName("pay_fee")
    public String payFee;
    /**
     * 服务者ID
     */
    @SerializedName("server_id")
    public String serverId;
    /**
     * 服务者头像
     */
    @SerializedName("server_avatar")
    public String serverAvatar;
    /**
     * 服务者名称
     */
    @SerializedName("server_name")
    public String serverName;

    @SerializedName("from")
    public String from;

    @SerializedName("cancel_desc")
    public String cancelDesc;
    
    /**
     * A primitive long, so it stays 0 when the JSON has no cancel_time key.
     */
    @SerializedName("cancel_time")
    public long cancelTime;
}
