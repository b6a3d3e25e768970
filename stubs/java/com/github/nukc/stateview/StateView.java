// Stand-in for StateView (com.github.nukc.stateview), an outside widget no registry serves. Written
// from its callers: a view put over some content that shows a loading, empty or retry layout in
// its place, or gets out of the way to show the content.
package com.github.nukc.stateview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * inject(view) covers the view: it is added as the last, full-size child of a frame-like view,
 * otherwise the view is wrapped, in its parent, in a frame that holds the view and the StateView.
 * It starts hidden; a() shows the content, b() the empty layout, c() the retry layout, d() the
 * loading layout, each over the content on the window's background.
 */
public class StateView extends FrameLayout {
    private int loadingResource;
    private int emptyResource;
    private int retryResource;
    private int shownResource;

    public StateView(Context context) {
        super(context);
        TypedArray background = context.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        setBackground(background.getDrawable(0));
        background.recycle();
        setClickable(true);
        setVisibility(GONE);
    }

    public static StateView inject(View view) {
        StateView stateView = new StateView(view.getContext());
        ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        boolean frameLike = view instanceof FrameLayout || view instanceof RelativeLayout
                || view instanceof ConstraintLayout || view instanceof CoordinatorLayout;
        if (frameLike && !(view instanceof ScrollView) && !(view instanceof android.support.v4.widget.NestedScrollView)) {
            ((ViewGroup) view).addView(stateView, full);
        } else if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeViewAt(index);
            FrameLayout wrapper = new FrameLayout(view.getContext());
            wrapper.addView(view, new ViewGroup.LayoutParams(full));
            wrapper.addView(stateView, new ViewGroup.LayoutParams(full));
            parent.addView(wrapper, index, params);
        } else {
            throw new IllegalArgumentException("StateView needs a frame-like view or a view that has a parent");
        }
        return stateView;
    }

    /** Same as {@link #inject(View)}. */
    public static StateView a(View view) {
        return inject(view);
    }

    public void setLoadingResource(int layoutResource) {
        loadingResource = layoutResource;
    }

    public void setEmptyResource(int layoutResource) {
        emptyResource = layoutResource;
    }

    public void setRetryResource(int layoutResource) {
        retryResource = layoutResource;
    }

    /** Shows the content. */
    public void a() {
        setVisibility(GONE);
    }

    /** Shows the empty layout. */
    public void b() {
        show(emptyResource);
    }

    /** Shows the retry layout. */
    public void c() {
        show(retryResource);
    }

    /** Shows the loading layout. */
    public void d() {
        show(loadingResource);
    }

    private void show(int layoutResource) {
        if (layoutResource != shownResource) {
            removeAllViews();
            shownResource = layoutResource;
            if (layoutResource != 0) {
                LayoutInflater.from(getContext()).inflate(layoutResource, this, true);
            }
        }
        setVisibility(VISIBLE);
        bringToFront();
    }
}
