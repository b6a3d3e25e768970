/*
 * Shows one member's posts in a refreshable, paged list. newInstance packs the member id into the
 * arguments, and initData reads it back. A pull-to-refresh goes to loadData and a load-more to
 * loadMore, and both lead into requestFeeds. requestFeeds sends the request and passes the result
 * to onFeedsLoaded on success or to onFeedsFailed on failure. The Paginator decides which page
 * comes next.
 */
package com.ralrora.v6.fragment.profile;

import android.os.Bundle;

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

/**
 * One member's posts, newest first, on a profile page: pull-to-refresh and paged load-more, ten a
 * page.
 */
public class LatestFeedsFragment extends BaseBindingFragment<FeedsRefreshBinding> {

    private HomeApi feedApi;
    private LoadMoreBinder.LoadMoreBinding stateLayout;
    /**
     * Created with the fragment, so it survives view re-creation along with the page count.
     */
    private Paginator paginator = new Paginator();
    private String memberId;

    /** The flag is kept in the arguments; the profile page passes false. */
    public static LatestFeedsFragment newInstance(String memberId, boolean flag) {
        LatestFeedsFragment fragment = new LatestFeedsFragment();
        Bundle args = new Bundle();
        args.putString("member_id", memberId);
        args.putBoolean("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_latest_feeds;
    }

    @Override
    public void initData() {
        feedApi = NetworkManager.getInstance().createService(HomeApi.class);
        // Requires arguments carrying member_id, as newInstance sets. Without any arguments,
        // getArguments returns null and this line throws.
        memberId = getArguments().getString("member_id");
    }

    @Override
    public void initView() {
        // Must run before the listener setup below, which goes through stateLayout.
        stateLayout = LoadMoreBinder.attachLoadMore(getBinding().refreshLayout, getBinding().feedsList);
        stateLayout.refreshLayout.setEmptyLayoutResId(R.layout.common_state_no_data);
        stateLayout.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        stateLayout.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean isRefresh) {
                loadData();
            }
        });
        // Load-more appends the next page through loadMore.
        getBinding().feedsList.getListBaseAdapter().setOnLoadMoreListener(this::loadMore);
        // The anonymous subclass adds nothing. The handler gets this class's name, the activity's
        // fragment manager and the list it acts on.
        getBinding().feedsList.setOnItemViewClickListener(new FeedsActionHandler(getClass().getName(),
                getActivity().getSupportFragmentManager(), lifecycleProvider, getBinding().feedsList) {
        });
    }

    @Override
    public void loadData() {
        // A refresh always restarts at page 1 with 10 posts and replaces the list.
        requestFeeds(paginator.loadFirstPage(feedApi.getMemberCircles(memberId, 1, 10)), true);
    }

    private void loadMore() {
        // The page number is read from the paginator before paginate wraps the request.
        requestFeeds(paginator.paginate(feedApi.getMemberCircles(memberId, paginator.getPage(), 10)), false);
    }

    private void requestFeeds(Observable<BaseResponse<List<FeedItem>>> observable, boolean replace) {
        // Taken before the request starts, so failures are judged against the list as it was then.
        boolean hasData = getBinding().feedsList.getAdapter().getItemCount() > 0;
        ApiRequests.newRxLifecycleRequest(observable, lifecycleProvider)
                .setDataCallback(items -> onFeedsLoaded(replace, items))
                .setResponseCallback((code, message) -> onFeedsFailed(hasData, 2))
                .execute(e -> onFeedsFailed(hasData, 1));
    }

    private void onFeedsLoaded(boolean replace, List<FeedItem> items) {
        stateLayout.completeRefresh();
        // An empty first page shows state 2 and leaves the old posts in the list. An empty later
        // page falls through and shows state 0.
        if (replace && items.isEmpty()) {
            stateLayout.refreshLayout.b(2, true);
            return;
        }
        getBinding().feedsList.setFeeds(items, replace);
        stateLayout.refreshLayout.b(0, true);
    }

    /** state 2 empty (the server said no), 1 error (no answer); shown only over an empty list. */
    private void onFeedsFailed(boolean hasData, int state) {
        stateLayout.completeRefresh();
        // Ends load-more on any failure, so the footer stops asking for pages.
        getBinding().feedsList.getListBaseAdapter().loadMoreEnd();
        // If posts are already on screen, the failure changes no state and leaves the list
        // visible.
        if (!hasData) {
            stateLayout.refreshLayout.b(state, true);
        }
    }
}
