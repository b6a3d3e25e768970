// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), an outside pull-to-refresh layout that no
// registry serves in the form this code calls (the served 1.7.x is AndroidX and has another API).
// Written from its callers: a pull-to-refresh / pull-to-load-more layout with content, error, empty
// and custom state views.
package me.dkzwm.widget.srl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * Hosts one content view with a header above it and a footer below it. Pulling the content down
 * past the header's height starts a refresh, pulling it up past the footer's height starts a
 * load-more; both call the listener's a(isRefresh) and end with f() / a(delay), which calls b(..).
 * setState shows the content (0) or, in its place, the error (1), empty (2) or custom (3) layout;
 * a state layout can be pulled down to refresh as well.
 */
public class SmoothRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;
    private static final long ANIMATION_MILLIS = 250;

    private static b_2 defaultCreator;

    private View headerView;
    private View footerView;
    private View scrollTargetView;
    private View stateView;
    private int state;
    private int errorLayoutResId;
    private int emptyLayoutResId;
    private int customLayoutResId;
    private c_2 listener;
    private me.dkzwm.widget.srl.e.c_2 lifecycleObserver;
    private boolean enableOverScroll = true;
    private boolean disableLoadMore;
    private boolean disablePerformLoadMore;
    private boolean enableAutoLoadMore;
    private boolean smoothRollbackWhenCompleted;
    private Interpolator springInterpolator = new DecelerateInterpolator();
    private final Interpolator rollbackInterpolator = new DecelerateInterpolator();

    private int status = IDLE;
    private float offset;
    private ValueAnimator animator;
    private final int touchSlop;
    private final int defaultTriggerDistance;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean draggingDown;
    private final Runnable completeAction = this::f;
    private final Runnable autoRefreshAction = this::startAutoRefresh;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::onContentScrolled;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        if (defaultCreator != null) {
            defaultCreator.a(this);
            defaultCreator.b(this);
        }
    }

    public static void setDefaultCreator(b_2 creator) {
        defaultCreator = creator;
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        applyOffset();
    }

    public void setFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        applyOffset();
    }

    public void setOnRefreshListener(c_2 listener) {
        this.listener = listener;
    }

    public void setErrorLayoutResId(int layoutResId) {
        errorLayoutResId = layoutResId;
    }

    public void setEmptyLayoutResId(int layoutResId) {
        emptyLayoutResId = layoutResId;
    }

    public void setCustomLayoutResId(int layoutResId) {
        customLayoutResId = layoutResId;
    }

    /** Over-scroll lets the content be pulled past an end where nothing loads; it springs back. */
    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    /** The footer can still be pulled out, but releasing it starts no load-more. */
    public void setDisablePerformLoadMore(boolean disable) {
        disablePerformLoadMore = disable;
    }

    /** With auto load-more, reaching the end of the content starts a load-more without a pull. */
    public void setEnableAutoLoadMore(boolean enable) {
        enableAutoLoadMore = enable;
    }

    /** When set, the content glides back after a completed refresh instead of jumping back. */
    public void setEnableSmoothRollbackWhenCompleted(boolean enable) {
        smoothRollbackWhenCompleted = enable;
    }

    /** The interpolator the header moves in with on an automatic refresh (g()). */
    public void setAutomaticSpringInterpolator(Interpolator interpolator) {
        springInterpolator = interpolator;
    }

    /** The view asked whether the content can still scroll; the content view itself by default. */
    public void setScrollTargetView(View view) {
        scrollTargetView = view;
    }

    public void setLifecycleObserver(me.dkzwm.widget.srl.e.c_2 observer) {
        if (lifecycleObserver != null) {
            lifecycleObserver.detach();
        }
        lifecycleObserver = observer;
        if (observer != null && isAttachedToWindow()) {
            observer.attach(this);
        }
    }

    public void setState(int state) {
        setState(state, false);
    }

    /** Shows the content (0) or, in its place, the error (1), empty (2) or custom (3) layout. */
    public void setState(int state, boolean animate) {
        this.state = state;
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        int layoutResId = state == 1 ? errorLayoutResId : state == 2 ? emptyLayoutResId : state == 3 ? customLayoutResId : 0;
        View content = contentView();
        if (layoutResId != 0) {
            stateView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (animate) {
                stateView.setAlpha(0f);
                stateView.animate().alpha(1f).setDuration(ANIMATION_MILLIS);
            }
        }
        if (content != null) {
            content.setVisibility(stateView == null ? VISIBLE : INVISIBLE);
        }
        applyOffset();
    }

    /** Same as {@link #setState(int, boolean)}. */
    public void b(int state, boolean animate) {
        setState(state, animate);
    }

    /** Completes the running refresh or load-more. */
    public void f() {
        removeCallbacks(completeAction);
        if (status == IDLE) {
            return;
        }
        boolean wasRefresh = status == REFRESHING;
        status = IDLE;
        if (smoothRollbackWhenCompleted || !wasRefresh) {
            animateOffset(0, rollbackInterpolator);
        } else {
            cancelAnimation();
            offset = 0;
            applyOffset();
        }
        if (listener != null) {
            listener.b(wasRefresh);
        }
    }

    /** Completes the running refresh or load-more after delayMillis. */
    public void a(long delayMillis) {
        removeCallbacks(completeAction);
        postDelayed(completeAction, delayMillis);
    }

    /**
     * Starts a refresh as if the content had been pulled down. It runs once the layout is in its
     * window, so a listener set right after this call is the one told.
     */
    public void g() {
        removeCallbacks(autoRefreshAction);
        post(autoRefreshAction);
    }

    private void startAutoRefresh() {
        if (status == IDLE) {
            startRefresh(springInterpolator);
        }
    }

    private void startRefresh(Interpolator interpolator) {
        status = REFRESHING;
        animateOffset(triggerDistance(headerView), interpolator);
        if (listener != null) {
            listener.a(true);
        }
    }

    private void startLoadMore() {
        status = LOADING_MORE;
        animateOffset(-triggerDistance(footerView), rollbackInterpolator);
        if (listener != null) {
            listener.a(false);
        }
    }

    private boolean loadMoreAllowed() {
        return !disableLoadMore && !disablePerformLoadMore && state == 0;
    }

    private void onContentScrolled() {
        View target = gestureTarget();
        if (enableAutoLoadMore && status == IDLE && loadMoreAllowed() && target != null
                && target.canScrollVertically(-1) && !target.canScrollVertically(1)
                && (lifecycleObserver == null || lifecycleObserver.canPullUp())) {
            startLoadMore();
        }
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView && child != stateView) {
                return child;
            }
        }
        return null;
    }

    private View gestureTarget() {
        if (stateView != null) {
            return stateView;
        }
        return scrollTargetView != null ? scrollTargetView : contentView();
    }

    private int triggerDistance(View view) {
        return view != null && view.getHeight() > 0 ? view.getHeight() : defaultTriggerDistance;
    }

    private boolean canPullDown() {
        View target = gestureTarget();
        return (target == null || !target.canScrollVertically(-1))
                && (lifecycleObserver == null || lifecycleObserver.canPullDown());
    }

    private boolean canPullUp() {
        View target = gestureTarget();
        return (enableOverScroll || (!disableLoadMore && state == 0))
                && (target == null || !target.canScrollVertically(1))
                && (lifecycleObserver == null || lifecycleObserver.canPullUp());
    }

    private void applyOffset() {
        if (headerView != null) {
            headerView.setTranslationY(Math.max(offset, 0) - headerView.getHeight());
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(offset, 0) + footerView.getHeight());
        }
        View content = contentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (stateView != null) {
            stateView.setTranslationY(offset);
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateOffset(float to, Interpolator interpolator) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(ANIMATION_MILLIS);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            applyOffset();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                }
            }
        });
        animator.start();
    }

    /** Returns true once a vertical drag that this layout handles has begun. */
    private boolean trackDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && status == IDLE && Math.abs(y - downY) > touchSlop) {
                    draggingDown = y > downY;
                    dragging = draggingDown ? canPullDown() : canPullUp();
                    if (dragging) {
                        cancelAnimation();
                        lastY = y;
                    }
                } else if (dragging) {
                    float moved = offset + (y - lastY) / 2;
                    offset = draggingDown ? Math.max(moved, 0) : Math.min(moved, 0);
                    lastY = y;
                    applyOffset();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void release() {
        if (offset > 0 && offset >= triggerDistance(headerView)) {
            startRefresh(rollbackInterpolator);
        } else if (offset < 0 && -offset >= triggerDistance(footerView) && loadMoreAllowed()) {
            startLoadMore();
        } else {
            animateOffset(0, rollbackInterpolator);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isEnabled() && trackDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        trackDrag(event);
        return true;
    }

    /** A child scrolling its own content must not stop this layout from seeing the drag. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        if (lifecycleObserver != null) {
            lifecycleObserver.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (lifecycleObserver != null) {
            lifecycleObserver.detach();
        }
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
