/*
 * Inflates its data-bound layout into itself once, in the constructor. setOrderStatus maps the
 * status to a step count from 0 to 4. That count selects and colours the four step texts and
 * becomes the level of the status image.
 */
package com.ralrora.yaymodule.view.order;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.OrderStatusBindingBase;

/**
 * The steps of a paid order: accepted (2), waiting for service (3), in service (4), finished
 * (5 to 8). The steps up to the order's own are highlighted; an unpaid, cancelled or refunded
 * order highlights none.
 */
public class OrderStatusView extends FrameLayout {
    private static final int REACHED_COLOR = Color.parseColor("#f0a520");
    private static final int PENDING_COLOR = Color.parseColor("#999999");

    private final OrderStatusBindingBase binding;

    public OrderStatusView(Context context) {
        this(context, null);
    }

    public OrderStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_order_status_layout, this, true);
    }

    public void setOrderStatus(int status) {
        // Examples: status 3 gives step 2, so the accepted and waiting steps light up; status 6
        // gives 4; status 1, 9 or a negative value gives 0.
        int step = status >= 5 && status <= 8 ? 4 : (status >= 2 && status <= 4 ? status - 1 : 0);
        showStep(binding.statusSureText, step >= 1);
        showStep(binding.statusServiceText, step >= 2);
        showStep(binding.statusDoingText, step >= 3);
        showStep(binding.statusFinishText, step >= 4);
        // The image drawable receives the same level from 0 to 4 as the number of lit steps.
        binding.statusImage.setImageLevel(step);
    }

    private static void showStep(TextView text, boolean reached) {
        // Sets the selected state as well as the colour, so state-based drawables in the layout
        // follow the same step.
        text.setSelected(reached);
        text.setTextColor(reached ? REACHED_COLOR : PENDING_COLOR);
    }
}
