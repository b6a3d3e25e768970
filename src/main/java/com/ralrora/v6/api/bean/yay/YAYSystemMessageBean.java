/*
 * Holds a system message decoded from JSON. Its sub_type decides which order action the message
 * offers, and its data carries the order it refers to. getMessageType turns subType into one of
 * the three int constants, and getOrderBean copies order fields from data into a YAYOrderBean.
 */
package com.ralrora.v6.api.bean.yay;

import com.google.gson.annotations.SerializedName;

public class YAYSystemMessageBean {
    /**
     * 无操作
     */
    public static final int NONE_TYPE = 0;
    /**
     * 需要付款
     */
    public static final int PAY_ORDER_TYPE = 1;
    /**
     * 查看订单
     */
    public static final int LOOK_ORDER_TYPE = 2;
    
    @SerializedName("itime")
    public String iTime;

    @SerializedName("member_id")
    public String memberId;
    @SerializedName("member_name")
    public String memberName;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public YAYSystemSubBean data;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    /**
     * 子类型：wait_pay 待付款，wait_receive 待接单
     */
    @SerializedName("sub_type")
    public String subType;

    /**
     * The literal sits on the left of equals, so a null subType returns NONE_TYPE instead of
     * throwing; any unknown subtype also maps to NONE_TYPE.
     */
    public int getMessageType() {
        if ("wait_pay".equals(subType)) {
            return PAY_ORDER_TYPE;
        }
        if ("wait_receive".equals(subType)) {
            return LOOK_ORDER_TYPE;
        }
        return NONE_TYPE;
    }
    
    /**
     * Requires data to be non-null. It copies ten fields, taking productUnit from data.priceUnit,
     * and leaves the rest, such as outTradeNo, null or zero.
     */
    public YAYOrderBean getOrderBean() {
        YAYOrderBean orderBean = new YAYOrderBean();
        orderBean.id = data.id;
        orderBean.memberId = data.memberId;
        orderBean.status = data.status;
        orderBean.totalFee = data.totalFee;
        orderBean.payFee = data.payFee;
        orderBean.serverId = data.serverId;
        orderBean.serverAvatar = data.serverAvatar;
        orderBean.serverName = data.serverName;
        orderBean.productName = data.productName;
        orderBean.productUnit = data.priceUnit;
        return orderBean;
    }
}
