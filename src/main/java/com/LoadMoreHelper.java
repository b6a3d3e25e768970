/*
 * Builds the footer row of a paged list and switches it between a small spinner, a retry icon and
 * hidden, according to a load state. createView makes one FrameLayout holding the spinner first
 * and the icon second. bind finds the two views by that child order, so the two methods must
 * change together. A subclass may return null from createView when its list needs no footer row.
 */
package com;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The footer row of a list adapter: a spinner while the next page loads, a retry icon after a
 * failure, nothing otherwise.
 */
public class LoadMoreHelper {
    /**
     * These are the load states bind accepts. Only LOADING and FAIL show anything; IDLE, END and
     * any other value hide the whole footer.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_FAIL = 3;

    /** The footer view, or null for a list without a footer row. */
    public View createView(ViewGroup parent) {
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gives 12dp of vertical padding, converted to pixels and truncated.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        ProgressBar spinner = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
        footer.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView retry = new ImageView(parent.getContext());
        retry.setImageResource(android.R.drawable.ic_menu_rotate);
        footer.addView(retry, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return footer;
    }

    public void bind(View footer, int state) {
        ViewGroup group = (ViewGroup) footer;
        // Child 0 is the spinner and child 1 is the retry icon, in the order createView added
        // them.
        group.getChildAt(0).setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        group.getChildAt(1).setVisibility(state == STATE_FAIL ? View.VISIBLE : View.GONE);
        // Setting the footer itself to GONE collapses the row when neither child is shown.
        footer.setVisibility(state == STATE_LOADING || state == STATE_FAIL ? View.VISIBLE : View.GONE);
    }
}
