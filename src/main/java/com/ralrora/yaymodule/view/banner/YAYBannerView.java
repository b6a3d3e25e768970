/*
 * Turns pages on a timer by posting one Runnable, nextPage, to the view's own message queue; after
 * each turn it posts itself again while autoPlay is set. The autoPlay flag is the state all
 * methods share: only startAutoPlay and stopAutoPlay change it, while touch, attach and setAdapter
 * read it to decide whether to restart the timer. Every restart first removes any pending
 * nextPage, so at most one page turn is ever waiting.
 */
package com.ralrora.yaymodule.view.banner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralrora.core.ui.widgets.banner.BannerPagerAdapter;

/**
 * An image banner that turns to the next page every few seconds while auto play is on. A cyclic
 * adapter starts in the middle of its pages, so it can be swiped either way without an end.
 */
public class YAYBannerView extends ViewPager {
    private static final long INTERVAL_MILLIS = 3000L;

    private boolean autoPlay;
    /**
     * One fixed Runnable instance, so removeCallbacks matches and cancels exactly the posts made
     * earlier; a new lambda on each post would never be removed.
     */
    private final Runnable nextPage = this::showNextPage;

    public YAYBannerView(Context context) {
        super(context);
    }

    public YAYBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof BannerPagerAdapter) {
            int realCount = ((BannerPagerAdapter) adapter).getRealCount();
            int count = adapter.getCount();
            // Only a cyclic adapter, with more pages than real items, moves off page 0. Example:
            // count 1000, realCount 3 gives middle 500, 500 % 3 = 2, so the pager starts at 498,
            // rounded down to a multiple of realCount.
            if (realCount > 0 && count > realCount) {
                int middle = count / 2;
                setCurrentItem(middle - middle % realCount, false);
            }
        }
        // Restarts the timer so the first turn comes a full interval after the new pages show.
        if (autoPlay) {
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        autoPlay = true;
        // Removing before posting keeps repeated calls from stacking timers that would turn pages
        // faster than the interval.
        removeCallbacks(nextPage);
        postDelayed(nextPage, INTERVAL_MILLIS);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(nextPage);
    }

    private void showNextPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 1) {
            // The modulo wraps the last page back to the first: with 5 pages, item 4 goes to 0. A
            // single page is never turned.
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
        }
        // The timer re-arms only here, so stopAutoPlay, which removes the pending post and clears
        // the flag, ends the chain.
        if (autoPlay) {
            postDelayed(nextPage, INTERVAL_MILLIS);
        }
    }

    /**
     * The banner holds still while a finger is on it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the pending turn; lifting it or a cancel waits a full interval
            // again, but only if auto play is on.
            removeCallbacks(nextPage);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoPlay) {
            removeCallbacks(nextPage);
            postDelayed(nextPage, INTERVAL_MILLIS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a queued turn from running while detached; autoPlay stays set, so
        // onAttachedToWindow restarts it.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            startAutoPlay();
        }
    }
}
