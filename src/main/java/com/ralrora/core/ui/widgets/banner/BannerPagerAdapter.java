package com.ralrora.core.ui.widgets.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of a banner. A cyclic banner with more than one item pages over a large virtual count,
 * page p showing item p % size. A subclass makes and binds its page views either through
 * createView/bindView or through createItemView/bindItemView; both get the item's index.
 */
public abstract class BannerPagerAdapter<T> extends PagerAdapter {
    private static final int CYCLIC_COUNT = 100000;

    protected Context context;
    protected List<T> items;
    private final boolean cyclic;

    public BannerPagerAdapter(Context context, List<T> items, boolean cyclic) {
        this.context = context;
        this.items = items;
        this.cyclic = cyclic;
    }

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getCount() {
        int size = getRealCount();
        return cyclic && size > 1 ? CYCLIC_COUNT * size : size;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realPosition = position % getRealCount();
        View view = createView(0, realPosition);
        bindView(view, realPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    protected View createView(int viewType, int realPosition) {
        return createItemView(realPosition, viewType);
    }

    protected void bindView(View view, int realPosition, int viewType) {
        bindItemView(view, realPosition, realPosition);
    }

    protected View createItemView(int position, int viewType) {
        throw new UnsupportedOperationException("Override createView or createItemView");
    }

    protected void bindItemView(View view, int position, int realPosition) {
        throw new UnsupportedOperationException("Override bindView or bindItemView");
    }
}
