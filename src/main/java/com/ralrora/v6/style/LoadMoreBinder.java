/*
 * Static factories that attach load-more support to a recycler view inside a SmoothRefreshLayout.
 * Every factory turns off over-scroll on the refresh layout. All except bindRecyclerView also make
 * the recycler view the layout's scroll target. Each builds a LoadMoreFooter and returns a
 * LoadMoreBinding that holds the pieces. Callers keep that binding and call completeRefresh or
 * completeRefreshDelayed when a load finishes.
 */
package com.ralrora.v6.style;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class LoadMoreBinder {
    @NonNull
    public static LoadMoreBinding bindWithAdapter(SmoothRefreshLayout refreshLayout, HeaderAndFooterRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // A layout manager is installed only when none is set, so one supplied by the caller is
        // kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(refreshLayout.getContext()));
        }
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setScrollTargetView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The footer gets its context from the refresh layout and is built from the header/footer
        // view itself.
        LoadMoreFooter footer = new LoadMoreFooter(refreshLayout.getContext(), recyclerView);
        return new LoadMoreBinding(refreshLayout, recyclerView, footer);
    }

    @NonNull
    public static LoadMoreBinding bind(SmoothRefreshLayout refreshLayout, HeaderAndFooterRecyclerView recyclerView) {
        // Unlike bindWithAdapter, this leaves the adapter and layout manager as the caller set
        // them.
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setScrollTargetView(recyclerView);
        LoadMoreFooter footer = new LoadMoreFooter(refreshLayout.getContext(), recyclerView);
        return new LoadMoreBinding(refreshLayout, recyclerView, footer);
    }

    @NonNull
    public static LoadMoreBinding bindRecyclerView(SmoothRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // No scroll target is set here, unlike the other factories.
        refreshLayout.setEnableOverScroll(false);
        return new LoadMoreBinding(refreshLayout, new LoadMoreFooter(recyclerView), recyclerView);
    }

    @NonNull
    public static LoadMoreBinding attachLoadMore(SmoothRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // A null refresh layout is allowed here, and it is stored as null in the binding, which
        // completeRefresh checks before use.
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScroll(false);
            refreshLayout.setScrollTargetView(recyclerView);
        }
        LoadMoreFooter footer = new LoadMoreFooter(recyclerView);
        return new LoadMoreBinding(refreshLayout, footer, recyclerView);
    }

    @NonNull
    public static LoadMoreBinding bindWithPreload(SmoothRefreshLayout refreshLayout, RecyclerView recyclerView, int preloadOffset) {
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScroll(false);
            refreshLayout.setScrollTargetView(recyclerView);
        }
        // preloadOffset is passed unchanged to the footer.
        LoadMoreFooter footer = new LoadMoreFooter(recyclerView, preloadOffset);
        return new LoadMoreBinding(refreshLayout, footer, recyclerView);
    }

    /**
     * Results of the factories. The constructor that was used decides which view field is filled:
     * headerFooterView or recyclerView, with the other left null.
     */
    public static class LoadMoreBinding {
        public LoadMoreFooter footer;
        public HeaderAndFooterRecyclerView headerFooterView;
        public SmoothRefreshLayout refreshLayout;
        public RecyclerView recyclerView;

        /**
         * Used for HeaderAndFooterRecyclerView bindings; recyclerView stays null.
         */
        LoadMoreBinding(SmoothRefreshLayout mySmoothRefreshLayout, HeaderAndFooterRecyclerView recyclerView, LoadMoreFooter footer) {
            this.refreshLayout = mySmoothRefreshLayout;
            this.headerFooterView = recyclerView;
            this.footer = footer;
        }

        /**
         * Used for plain RecyclerView bindings; headerFooterView stays null.
         */
        public LoadMoreBinding(SmoothRefreshLayout mySmoothRefreshLayout, LoadMoreFooter footer, RecyclerView recyclerView) {
            this.refreshLayout = mySmoothRefreshLayout;
            this.footer = footer;
            this.recyclerView = recyclerView;
        }

        /**
         * Each part is null-checked on its own, so a binding without a refresh layout still
         * updates its footer.
         */
        public void completeRefresh() {
            if (refreshLayout != null) {
                refreshLayout.f();
            }
            if (footer != null) {
                footer.setState(2);
            }
        }

        /**
         * n is passed unchanged to the refresh layout; the footer is set to the same state as in
         * completeRefresh.
         */
        public void completeRefreshDelayed(long n) {
            if (refreshLayout != null) {
                refreshLayout.a(n);
            }
            if (footer != null) {
                footer.setState(2);
            }
        }
    }
}
