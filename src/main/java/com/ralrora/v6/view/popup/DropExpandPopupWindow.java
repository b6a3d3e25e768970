/*
 * Builds a scrollable, full-width popup that lists tags as text rows and tracks which row is
 * highlighted. setTags rebuilds every row from the list and then reapplies the stored selected
 * index. A selection set before the tags arrive, or kept across a refresh, therefore still shows.
 * A tap does not change the selection here; it only reports the index, and the caller decides
 * whether to call setSelectedIndex.
 */
package com.ralrora.v6.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.ralrora.v6.api.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of tags, one row per tag showing its value. The selected row is highlighted; a tap
 * on a row goes to the item click listener with the row's index.
 */
public class DropExpandPopupWindow extends PopupWindow {

    private static final int COLOR_NORMAL = Color.parseColor("#222222");
    private static final int COLOR_SELECTED = Color.parseColor("#2E8BFF");

    private final LinearLayout tagsLayout;
    private List<TagBean> tags = new ArrayList<>();
    /**
     * -1 means no row is highlighted. Any index outside the rows also highlights nothing.
     */
    private int selectedIndex = -1;
    private OnItemClickListener onItemClickListener;

    public DropExpandPopupWindow(Context context) {
        super(context);
        ScrollView scrollView = new ScrollView(context);
        tagsLayout = new LinearLayout(context);
        tagsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(tagsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Outside touches and focus let a tap elsewhere, or the back key, dismiss the popup.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setTags(List<TagBean> tags) {
        // The list is stored as given, so getTags returns the same object the caller passed in.
        this.tags = tags;
        tagsLayout.removeAllViews();
        int padding = SizeUtils.dp2px(12);
        for (int i = 0; i < tags.size(); i++) {
            TextView row = new TextView(tagsLayout.getContext());
            row.setText(tags.get(i).value);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setPadding(padding, padding, padding, padding);
            // Copied to a final local so each click lambda keeps its own row index.
            final int position = i;
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            tagsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setSelectedIndex(selectedIndex);
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < tagsLayout.getChildCount(); i++) {
            // The cast holds because setTags is the only place that adds children, and it adds
            // only TextViews.
            TextView row = (TextView) tagsLayout.getChildAt(i);
            row.setSelected(i == index);
            row.setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
