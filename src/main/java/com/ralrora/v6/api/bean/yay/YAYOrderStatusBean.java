/*
 * Groups a status label, an action label and an integer tag for that action, all set through the
 * constructor.
 */
package com.ralrora.v6.api.bean.yay;

public class YAYOrderStatusBean {
    public String orderOperate;
    public String orderStatus;
    public int orderOperateTag;
    
    public YAYOrderStatusBean(String orderStatus, String orderOperate, int orderOperateTag) {
        this.orderStatus = orderStatus;
        this.orderOperate = orderOperate;
        this.orderOperateTag = orderOperateTag;
    }
}
