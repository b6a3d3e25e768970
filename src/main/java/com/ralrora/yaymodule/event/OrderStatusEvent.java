/*
 * Event with one flag; the order list posts it as true after ending an order.
 */
package com.ralrora.yaymodule.event;

/**
 * @Description 订单状态改变
 */
public class OrderStatusEvent {
    public boolean enabled;

    public OrderStatusEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
