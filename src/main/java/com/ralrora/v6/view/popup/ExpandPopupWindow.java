/*
 * Builds a popup menu sized to its content, with one centered text row per season item, and
 * reports taps by row index. setItems clears and rebuilds every row, so it can be called again to
 * replace the list. Taps made before a listener is set are dropped.
 */
package com.ralrora.v6.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.ralrora.v6.api.bean.SeasonItemBean;

import java.util.List;

/**
 * Small drop-down menu: one text row per item (its name), stacked vertically. A tap on a row goes
 * to the item click listener with the row's index.
 */
public class ExpandPopupWindow extends PopupWindow {

    private final LinearLayout itemsLayout;
    private OnItemClickListener onItemClickListener;

    public ExpandPopupWindow(Context context) {
        super(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(itemsLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is what lets a touch outside the window dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focus lets the back key close the menu.
        setFocusable(true);
    }

    public void setItems(List<SeasonItemBean> items) {
        itemsLayout.removeAllViews();
        int padding = SizeUtils.dp2px(12);
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(itemsLayout.getContext());
            row.setText(items.get(i).name);
            row.setTextColor(Color.parseColor("#222222"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER);
            // Horizontal padding is twice the vertical, 24 dp at each side against 12 dp at top
            // and bottom. Because the window wraps its content, this sets the menu's width around
            // the longest name.
            row.setPadding(padding * 2, padding, padding * 2, padding);
            // Captured per row so each click reports its own index.
            final int position = i;
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            itemsLayout.addView(row);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
