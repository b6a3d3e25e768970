/*
 * Decides from the order's status what label to show and what a tap does. setOrderStatus stores
 * the order and installs the click listener only when there is a label, so a click can never
 * happen before an order is set. A tap opens the payment dialog through the activity found behind
 * the view's context for status 1, calls the host's listener with the order id for status 4, and
 * opens the rating screen for any other status that has a label.
 */
package com.ralrora.yaymodule.view.order;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralrora.v6.api.bean.yay.YAYOrderBean;
import com.ralrora.yaymodule.activity.OrderEvaluateActivity;
import com.ralrora.yaymodule.fragment.OrderDialogs;

/**
 * The action an order offers in its current status: pay an unpaid order (1), end an order in
 * service (4) through the host's listener, rate a finished one (5, 7). Other statuses hide it.
 */
public class OrderOperateTextView extends AppCompatTextView {
    private static final String FINISH = "结束订单";

    private YAYOrderBean order;
    private OrderOperateListener listener;

    public interface OrderOperateListener {
        void onOrderOperate(String orderId);
    }

    public OrderOperateTextView(Context context) {
        super(context);
    }

    public OrderOperateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderOperateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOrderStatus(YAYOrderBean order) {
        this.order = order;
        // For status 4 the label is always this view's own constant, whatever the bean returns.
        String operate = order.status == 4 ? FINISH : order.getOrderOperate();
        if (TextUtils.isEmpty(operate)) {
            setVisibility(View.GONE);
            // A hidden view also drops its click handler, so a view reused for an order with no
            // action stops responding.
            setOnClickListener(null);
        } else {
            setVisibility(View.VISIBLE);
            setText(operate);
            setOnClickListener(v -> onOperateClick());
        }
    }

    public void setOrderOperateListener(OrderOperateListener listener) {
        this.listener = listener;
    }

    private void onOperateClick() {
        if (order.status == 1) {
            // The view's context may be a wrapper around the activity, so it is unwrapped; if no
            // FragmentActivity is found, the tap does nothing.
            FragmentActivity activity = findActivity(getContext());
            if (activity != null) {
                OrderDialogs.showOrderDialog(activity.getSupportFragmentManager(), order.id, false);
            }
        } else if (order.status == 4) {
            if (listener != null) {
                listener.onOrderOperate(order.id);
            }
        } else {
            // Every status other than 1 and 4 that has a label lands here.
            OrderEvaluateActivity.start(getContext(), order.id);
        }
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps base contexts until it meets a FragmentActivity. The loop ends at the first
        // context that is not a ContextWrapper, and then null is returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
