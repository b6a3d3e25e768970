/*
 * Shows a pull-to-refresh list of the newest feeds, loading page 1 on refresh and further pages as
 * the list is scrolled to its end. loadData and the pull gesture go through refresh, and the
 * end-of-list listener goes through a 500 ms delayed loadMore. Both build an Observable from the
 * repository's loadLatest, wrap it with the shared Paginator and pass it to requestFeeds. The
 * result callbacks choose between setting rows, ending load-more and switching the refresh
 * layout's state, based on whether the list had rows when the request started. stateLayout is
 * assigned in initView and read by every callback, so no request may start before it.
 */
package com.ralrora.v6.fragment.index;

import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.component.feeds.FeedsActionHandler;
import com.ralrora.v6.databinding.FeedsRefreshBinding;
import com.ralrora.v6.api.repository.FeedRepository;
import com.ralrora.v6.style.LoadMoreBinder;

import io.reactivex.Observable;
import me.dkzwm.widget.srl.c_2;

import java.util.List;

public class LatestFeedsFragment extends BaseBindingFragment<FeedsRefreshBinding> {

    /**
     * Set in initView; every callback below dereferences it.
     */
    private LoadMoreBinder.LoadMoreBinding stateLayout;

    /**
     * Shared by refresh and loadMore, so both go through the same instance.
     */
    private Paginator feedApi = new Paginator();

    public LatestFeedsFragment() {}

    @Override
    public void initView() {
        stateLayout  = LoadMoreBinder.attachLoadMore(getBinding().refreshLayout, getBinding().feedsList);

        stateLayout.refreshLayout.setEmptyLayoutResId(R.layout.common_state_no_data);
        stateLayout.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        stateLayout.refreshLayout.setCustomLayoutResId(R.layout.v6style_state_feed_item_loading);
        stateLayout.refreshLayout.setState(3);

        stateLayout.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean isRefresh) {
                loadData();
            }
        });

        getBinding().feedsList.getListBaseAdapter().setOnLoadMoreListener(this::scheduleRefresh);

        // An anonymous subclass with no overrides, so it behaves exactly like FeedsActionHandler,
        // keyed by this class's name.
        getBinding().feedsList.setOnItemViewClickListener(new FeedsActionHandler(getClass().getName(), getActivity().getSupportFragmentManager(), lifecycleProvider, getBinding().feedsList) {
            });
    }

    private void scheduleRefresh(){
        // Defers loadMore by 500 ms on the UI thread instead of loading inside the adapter's
        // callback.
        getBinding().refreshLayout.postDelayed(this::loadMore, 500);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void loadData() {
        refresh();
    }

    private void hideLoadingState(){
        stateLayout.completeRefresh();
    }

    private void loadMore(){
        // The page number comes from the Paginator; false means the rows are appended.
        Observable<BaseResponse<List<FeedItem>>> observable =  FeedRepository.getInstance().loadLatest(feedApi.getPage());
        requestFeeds(feedApi.paginate(observable), false);
    }

    private void refresh(){
        // A refresh is pinned to page 1 and replaces the list.
        Observable<BaseResponse<List<FeedItem>>> observable = FeedRepository.getInstance().loadLatest(1);
        requestFeeds(feedApi.loadFirstPage(observable), true);
    }

    private void requestFeeds(Observable<BaseResponse<List<FeedItem>>> observable, boolean replace){
        // Captured once before the request. With 0 rows an error switches the whole layout to a
        // state view; with rows already shown, only paging is stopped.
        boolean hasData = getBinding().feedsList.getAdapter().getItemCount() > 0;
        ApiRequests.newRxLifecycleRequest(observable, lifecycleProvider)
                .setDataCallback(items -> onFeedsLoaded(replace, items))
                .setResponseCallback((code, message) -> onFeedsError(hasData, code, message))
                .execute(e -> onFeedsException(hasData, e));
    }

    /**
     * hideLoadingState runs on a refresh or on an empty page; a non-empty appended page only adds
     * rows.
     */
    private void onFeedsLoaded(boolean repalce, List items){
        // An empty page ends load-more and, on a refresh, shows the empty state.
        if(items.size() > 0){
            getBinding().feedsList.setFeeds(items, repalce);
            if(repalce) {
                hideLoadingState();
                stateLayout.refreshLayout.b(0, true);
            }
        } else {
            hideLoadingState();
            getBinding().feedsList.getListBaseAdapter().loadMoreEnd();
            if(repalce) {
                stateLayout.refreshLayout.b(2, true);
            }
        }
    }

    /**
     * Server-side errors end paging and change the layout's state only when nothing was shown
     * before the request.
     */
    private void onFeedsError(boolean hasData, int code, String message){
        hideLoadingState();
        getBinding().feedsList.getListBaseAdapter().loadMoreEnd();
        if(!hasData) {
            stateLayout.refreshLayout.b(2, true);
        }
    }

    private void onFeedsException(boolean hasData, Throwable e){
        // Exceptions mark load-more as failed and print the stack trace. The state view is
        // switched only for a list that started empty, with a different state value than
        // onFeedsError uses.
        getBinding().feedsList.getListBaseAdapter().loadMoreFail();
        e.printStackTrace();
        hideLoadingState();
        if(!hasData) {
            stateLayout.refreshLayout.b(1, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_latest_feeds;
    }
}
