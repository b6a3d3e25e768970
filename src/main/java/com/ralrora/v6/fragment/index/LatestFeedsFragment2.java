/*
 * Shows a paged list of the latest feed items with pull-to-refresh and load-more. A refresh always
 * requests page 1, and a load-more asks the shared Paginator for the next page; both use ten items
 * per page. Both requests pass through subscribeFeeds, which sends the payload, a server failure
 * and a thrown error to three separate handlers. The two failure handlers pass a state code to the
 * refresh layout only when the list had no rows at the moment the request was sent.
 */
package com.ralrora.v6.fragment.index;

import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.component.feeds.FeedsActionHandler;
import com.ralrora.v6.databinding.FeedsRefreshBinding;
import com.ralrora.v6.style.LoadMoreBinder;

import io.reactivex.Observable;
import me.dkzwm.widget.srl.c_2;

import java.util.List;

public class LatestFeedsFragment2 extends BaseBindingFragment<FeedsRefreshBinding> {

    private HomeApi feedApi;
    private LoadMoreBinder.LoadMoreBinding stateHolder;

    /**
     * Shared by refresh and load-more: nextPage supplies the load-more page, and each request
     * Observable is wrapped by applyRefresh or applyLoadMore before it is subscribed.
     */
    private Paginator responseHelper = new Paginator();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_latest_feeds;
    }

    @Override
    public void initData() {
        feedApi = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    public void initView() {
        // The returned holder supplies the refreshLayout and completeRefresh that every response
        // handler uses, so initView must run before any load starts.
        stateHolder = LoadMoreBinder.attachLoadMore(getBinding().refreshLayout, getBinding().feedList);
        stateHolder.refreshLayout.setEmptyLayoutResId(R.layout.common_state_no_data);
        stateHolder.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        stateHolder.refreshLayout.setCustomLayoutResId(R.layout.v6style_state_feed_item_loading);
        stateHolder.refreshLayout.setState(3);
        // A pull reruns loadData, so a pull and the first load take the same page-1 path; the
        // motionTriggered flag is ignored.
        stateHolder.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean motionTriggered) {
                loadData();
            }
        });
        getBinding().feedList.getListBaseAdapter().setOnLoadMoreListener(this::onLoadMore);
        getBinding().feedList.setOnItemViewClickListener(new FeedsActionHandler(getClass().getName(), getActivity().getSupportFragmentManager(), scopeProvider, getBinding().feedList));
    }

    private void onLoadMore() {
        // The next-page request is posted 500 ms later on the refresh layout instead of being sent
        // inside the adapter's load-more callback.
        getBinding().refreshLayout.postDelayed(this::loadMore, 500);
    }

    @Override
    public void loadData() {
        refresh();
    }

    private void finishRefresh() {
        stateHolder.completeRefresh();
    }

    private void loadMore() {
        // The page number comes from the Paginator, and the page size is fixed at 10 to match
        // refresh.
        Observable<BaseResponse<List<FeedItem>>> request = feedApi.getLatestFeeds(responseHelper.nextPage(), 10);
        subscribeFeeds(responseHelper.applyLoadMore(request), false);
    }

    private void refresh() {
        // Always page 1; isRefresh is true, so setFeeds receives the refresh flag and the handlers
        // end the refresh.
        Observable<BaseResponse<List<FeedItem>>> request = feedApi.getLatestFeeds(1, 10);
        subscribeFeeds(responseHelper.applyRefresh(request), true);
    }

    private void subscribeFeeds(Observable<BaseResponse<List<FeedItem>>> request, boolean isRefresh) {
        // The row count is read before the request is sent, so the failure handlers judge by what
        // was on screen then. With rows already shown, a failure leaves them in place and skips
        // the b call.
        boolean hasItems = getBinding().feedList.getAdapter().getItemCount() > 0;
        // Passing scopeProvider binds the request's lifetime to that scope. The data callback gets
        // the list, the response callback gets a server code and message, and execute's callback
        // gets a thrown error.
        ApiRequests.newAutoDisposeRequest(request, scopeProvider)
                .setDataCallback(list -> onFeedsLoaded(isRefresh, list))
                .setResponseCallback((code, message) -> onFeedsFailed(hasItems, code, message))
                .execute(error -> onFeedsError(hasItems, error));
    }

    /**
     * An empty page ends load-more and, on refresh, ends the refresh and shows the empty state.
     * A refresh that returns items ends the refresh and shows the content.
     */
    private void onFeedsLoaded(boolean isRefresh, List list) {
        // Example: a load-more returning 4 items only appends them. A load-more returning 0 calls
        // loadMoreEnd so the footer stops asking, and a refresh returning 0 also passes code 2.
        if (list.size() > 0) {
            getBinding().feedList.setFeeds(list, isRefresh);
            if (isRefresh) {
                finishRefresh();
                stateHolder.refreshLayout.b(0, true);
            }
        } else {
            finishRefresh();
            getBinding().feedList.getListBaseAdapter().loadMoreEnd();
            if (isRefresh) {
                stateHolder.refreshLayout.b(2, true);
            }
        }
    }

    /**
     * Unlike onFeedsError, this calls finishLoadMore rather than loadMoreFail, and with an empty
     * list it passes code 2 instead of 1.
     */
    private void onFeedsFailed(boolean hasItems, int code, String message) {
        finishRefresh();
        getBinding().feedList.getListBaseAdapter().finishLoadMore();
        if (!hasItems) {
            stateHolder.refreshLayout.b(2, true);
        }
    }

    private void onFeedsError(boolean hasItems, Throwable throwable) {
        // On the error path the load-more footer is marked failed before the refresh is completed.
        getBinding().feedList.getListBaseAdapter().loadMoreFail();
        throwable.printStackTrace();
        finishRefresh();
        if (!hasItems) {
            stateHolder.refreshLayout.b(1, true);
        }
    }
}
