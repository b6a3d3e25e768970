// Stand-in for SpringView (com.liaoinstan.springview), an outside pull-to-refresh widget no registry
// serves. Written from its callers: a layout whose content can be pulled down to refresh and up to
// load more.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Hosts one content view. Pulling it down past the header's height (when the header is enabled)
 * calls the listener's a() (refresh); pulling it up past the footer's height calls b() (load more).
 * The header or footer stays out until a() on this view ends the refresh or load-more.
 */
public class SpringView extends FrameLayout {

    /** Told when the content is pulled far enough: a() refresh, b() load more. */
    public interface c_2 {
        void a();

        void b();
    }

    private View header;
    private View footer;
    private c_2 listener;
    private boolean enableHeader = true;
    private boolean busy;
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator animator;
    private final int touchSlop;
    private final int defaultTriggerDistance;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTriggerDistance = (int) (56 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnableHeader(boolean enable) {
        enableHeader = enable;
    }

    public void setHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        applyOffset();
    }

    public void setFooter(View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        applyOffset();
    }

    public void setListener(c_2 listener) {
        this.listener = listener;
    }

    /** Ends the running refresh or load-more: the content springs back. */
    public void a() {
        busy = false;
        animateTo(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private int height(View view) {
        return view != null && view.getHeight() > 0 ? view.getHeight() : defaultTriggerDistance;
    }

    private void applyOffset() {
        if (header != null) {
            header.setTranslationY(Math.max(offset, 0) - header.getHeight());
        }
        if (footer != null) {
            footer.setTranslationY(Math.min(offset, 0) + footer.getHeight());
        }
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            applyOffset();
        });
        animator.start();
    }

    private boolean track(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && !busy && Math.abs(y - downY) > touchSlop) {
                    pullingDown = y > downY;
                    dragging = pullingDown ? enableHeader && (content == null || !content.canScrollVertically(-1))
                            : content == null || !content.canScrollVertically(1);
                    if (dragging && animator != null) {
                        animator.cancel();
                    }
                    lastY = y;
                } else if (dragging) {
                    float moved = offset + (y - lastY) / 2;
                    offset = pullingDown ? Math.max(moved, 0) : Math.min(moved, 0);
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
        if (offset > 0 && offset >= height(header)) {
            busy = true;
            animateTo(height(header));
            if (listener != null) {
                listener.a();
            }
        } else if (offset < 0 && -offset >= height(footer)) {
            busy = true;
            animateTo(-height(footer));
            if (listener != null) {
                listener.b();
            }
        } else {
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /** A child scrolling its own content must not stop this view from seeing the drag. */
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
}
