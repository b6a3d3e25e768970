/*
 * Turns AppBarLayout offset changes into three states and calls onStateChanged only when the state
 * differs from the last one, so subclasses see transitions rather than every scroll tick.
 */
package com.ralrora.v6.util;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts at IDLE, so a first partial offset reports nothing, while a first offset of 0 reports
     * EXPANDED.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {//展开状态
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//折叠状态
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            state = State.COLLAPSED;
        } else {//中间状态
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
