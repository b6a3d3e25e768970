/*
 * Presents the same order-operation layout as a full-screen popup over a translucent dark
 * backdrop, and closes it when the root or the cancel control is tapped. Only the constructors
 * that take an AttributeSet exist, and both end in initView.
 */
package com.ralrora.yaymodule.view.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.OrderOperateBinding;

public class OrderOperatePopupWindow extends PopupWindow {

    private OrderOperateBinding binding;

    public OrderOperatePopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderOperatePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_order_operate_layout,null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        // Turning off clipping lets the popup extend past the screen edges, so the backdrop can
        // cover the whole display.
        setClippingEnabled(false);
        setOutsideTouchable(true);

        // The root spans the whole window, so a tap anywhere that no child consumes dismisses the
        // popup.
        binding.root.setOnClickListener(view1 -> onCancelClick(view1));
        binding.operateCancel.setOnClickListener(view1 -> onCloseClick(view1));

    }

    private void onCancelClick(View view){
        dismiss();
    }
    private void onCloseClick(View view){
        dismiss();
    }

}
