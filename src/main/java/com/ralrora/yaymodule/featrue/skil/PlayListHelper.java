/*
 * Drives a two-column grid of cream items with pull-to-refresh, load-more paging and two filter
 * tabs. setup must be called once before loadPage, since it creates the adapter and state layout
 * that every callback uses. Each load goes through the view model with the current filterType. A
 * refresh replaces the list and resets the state view, a later page appends. Empty answers or
 * errors end paging and show an empty or error state only when nothing is listed. Switching tabs
 * clears the list and reloads the first page shortly after.
 */
package com.ralrora.yaymodule.featrue.skil;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrora.core.ui.widgets.adapter.LoadMoreAdapter;
import com.ralrora.v6.api.bean.yay.YAYCreamBean;
import com.ralrora.v6.api.item.YayCreamItem;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.utils.ScreenUtils2;
import com.ralrora.yaymodule.R;
import com.ralrora.v6.view.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

final class PlayListHelper {

    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final TextView newUserTab;
    @NonNull
    public final TextView recommendTab;
    @NonNull
    public final RecyclerView recyclerView;
    private LoadMoreBinder.LoadMoreBinding stateLayout;
    private String productId;
    private String filterType;
    private SkillViewModel viewModel;

    private LoadMoreAdapter<YAYCreamBean, YayCreamItem> adapter;
    /**
     * Holds the shown items: a refresh replaces it with the loaded page and each later page is
     * appended to it.
     */
    private List<YayCreamItem> items = new ArrayList<>();
    private Activity activity;
    private GridLayoutManager layoutManager;

    PlayListHelper(View parent, SkillViewModel viewModel, Activity activity, String productId, String filterType) {
        newUserTab = parent.findViewById(R.id.play_new_user);
        recommendTab = parent.findViewById(R.id.play_recommend_user);
        recyclerView = parent.findViewById(R.id.recycler_view);
        refreshLayout = parent.findViewById(R.id.refresh_layout);

        this.activity = activity;
        this.viewModel = viewModel;
        this.productId = productId;
        this.filterType = filterType;
    }

    public void setup() {

        // Both fragments pass "recommend" as the starting filter, so this tab starts selected to
        // match.
        recommendTab.setSelected(true);

        layoutManager = new GridLayoutManager(activity, 2);

        recyclerView.setLayoutManager(layoutManager);
        //跟随显示间距之类的
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, (int) ScreenUtils2.dp2px(10.0F), true));
        //关闭 item 动画
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);

        LoadMoreAdapter.Builder<YAYCreamBean, YayCreamItem> adapterBuilder = new LoadMoreAdapter.Builder<>();
        adapterBuilder.recyclerView(recyclerView)
                .layoutManager(layoutManager)
                .emptyBinder(new com.EmptyBinder())
                .delay(50)
                .register(2147483644, CreamItemDelegate.class);
        adapter = adapterBuilder.build(YayCreamItem.diffCallback);
        recyclerView.setAdapter(adapter);

        stateLayout = LoadMoreBinder.attachLoadMore(refreshLayout, recyclerView);
        // The layout's own load-more is turned off; paging is triggered by the adapter's load-more
        // listener instead.
        refreshLayout.setDisableLoadMore(true);
        refreshLayout.setLifecycleObserver(new me.dkzwm.widget.srl.e.c_2());

        stateLayout.refreshLayout.setEmptyLayoutResId(R.layout.common_state_no_data);
        stateLayout.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);

        stateLayout.refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean isDown) {
                // The flag goes straight to loadPage as isDown, where true reloads the first page.
                loadPage(isDown);
            }
        });
        adapter.setOnLoadMoreListener(this::scheduleLoadMore);
        recommendTab.setOnClickListener(this::onRecommendClick);
        newUserTab.setOnClickListener(this::onNewClick);
    }

    private void scheduleLoadMore() {
        // Waits 500 ms on the UI thread before fetching the next page.
        refreshLayout.postDelayed(this::loadMore, 500);
    }

    private void loadMore() {
        loadPage(false);
    }

    private void onRecommendClick(View v) {
        // Tapping the tab that is already selected does nothing. Otherwise the filter switches,
        // the list is emptied, and the first page for the new filter loads 50 ms later.
        if (!recommendTab.isSelected()) {
            recommendTab.setSelected(true);
            newUserTab.setSelected(false);
            filterType = "recommend";
            adapter.setItems(null);
            stateLayout.refreshLayout.postDelayed(this::refreshRecommendTab, 50);
        }
    }

    private void refreshRecommendTab() {
        loadPage(true);
    }

    private void onNewClick(View v) {
        if (!newUserTab.isSelected()) {
            recommendTab.setSelected(false);
            newUserTab.setSelected(true);
            filterType = "new";
            adapter.setItems(null);
            stateLayout.refreshLayout.postDelayed(this::refreshNewTab, 50);
        }
    }

    private void refreshNewTab() {
        loadPage(true);
    }

    /**
     * isDown true asks the view model for page one and replaces the list; false asks for the next
     * page and appends. Each outcome lands in onPageLoaded, onFetchError or onFetchFailure.
     */
    void loadPage(boolean isDown) {
        viewModel.fetchCreams(isDown, productId, filterType)
                .setDataCallback(data -> this.onPageLoaded(isDown, data))
                .setNoDataCallback(this::onFetchError)
                .execute(this::onFetchFailure);
    }

    private void onPageLoaded(boolean isDown, List<YayCreamItem> data) {
        // An empty page is the end of the list: handled like an answer without data.
        if (data.size() == 0) {
            onFetchError(0, null);
        } else {
            if (isDown) {
                // A refresh swaps in the new page, ends the refresh spinner and resets the state
                // view.
                items = data;
                adapter.setItems(data);
                stopRefreshing();
                stateLayout.refreshLayout.setState(0, true);
            } else {
                adapter.finishLoadMore();
                items.addAll(data);
            }
        }
    }

    private void onFetchError(int code, String message) {
        stopRefreshing();

        adapter.loadMoreEnd();
        // The no-data state replaces the list only when it is empty; with items already shown, the
        // user keeps them and only paging stops.
        if (adapter.getItemCount() == 0) {
            stateLayout.refreshLayout.setState(2, true);
        }
    }

    private void onFetchFailure(Throwable throwable) {
        // Marks this page as failed, ends any refresh, and shows the error state only when nothing
        // is listed.
        adapter.loadMoreFail();
        throwable.printStackTrace();

        stopRefreshing();

        if (adapter.getItemCount() == 0) {
            stateLayout.refreshLayout.setState(1, true);
        }
    }

    private void stopRefreshing() {
        stateLayout.completeRefresh();
    }

}
