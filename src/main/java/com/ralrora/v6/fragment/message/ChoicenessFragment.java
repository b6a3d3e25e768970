/*
 * Lists feed entries from the feeds endpoint with pull-to-refresh and load-more, and keeps the
 * list in step with app events. Refresh requests page 1 and load-more requests the Paginator's
 * next page, ten per page, always with a first argument of 1. Both go through subscribeFeeds,
 * which leaves failure feedback to RequestUtils.requestWithFeedback and handles data itself. Two
 * EventBus subscriptions registered in initView remove a deleted feed by id and, after a
 * successful login, clear the list and reload page 1.
 */
package com.ralrora.v6.fragment.message;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.databinding.CircleListBaseBinding;
import com.ralrora.v6.feedaction.FeedActionHandler;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.util.RequestUtils;

import io.reactivex.Observable;
import me.dkzwm.widget.srl.c_2;

import java.util.List;

public class ChoicenessFragment extends BaseBindingFragment<CircleListBaseBinding> {
    private HomeApi feedApi;
    private LoadMoreBinder.LoadMoreBinding stateHolder;

    private Paginator responseHelper = new Paginator();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choiceness;
    }

    @Override
    public void initData() {
        feedApi = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    public void initView() {
        // The returned holder's footer drives load-more, and its refreshLayout receives the state
        // codes set after each response.
        stateHolder = LoadMoreBinder.bindRecyclerView(getBinding().refreshLayout, getBinding().feedList);
        stateHolder.refreshLayout.setEmptyLayoutResId(R.layout.feed_state_no_data);
        stateHolder.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        stateHolder.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean motionTriggered) {
                loadData();
            }
        });
        stateHolder.footer.setOnLoadMoreListener(this::loadMore);
        getBinding().feedList.setMoreMenu(0, "");
        getBinding().feedList.setOnItemViewClickListener(new FeedActionHandler(getClass().getName(), getActivity().getSupportFragmentManager(), scopeProvider, getBinding().feedList));
        // This fragment is passed as the owner of both subscriptions; a deleted-feed event is
        // expected to carry the feed id as a String.
        EventBus.subscribe(Subject.SUBJECT_DELETE_SELF_FEED, this, this::onFeedDeleted);
        EventBus.subscribe(Subject.SUBJECT_LOGIN, this, this::onLoginEvent);
    }

    private void onFeedDeleted(Object o) {
        // Any payload that is not a non-empty String is ignored, so a null or empty id removes
        // nothing.
        if (o instanceof String) {
            String feedId = (String) o;
            if (!TextUtils.isEmpty(feedId)) {
                getBinding().feedList.removeFeed(feedId);
            }
        }

    }
    private void onLoginEvent(Object o) {
        if (o instanceof LoginEvent && ((LoginEvent) o).success) {
            // The list is cleared before the page-1 reload, so hasItems in subscribeFeeds reads 0
            // and a failed reload is reported as on an empty list.
            getBinding().feedList.clearFeeds();
            loadData();
        }
    }

    @Override
    public void loadData() {
        refresh();
    }

    private void finishRefresh() {
        stateHolder.completeRefresh();
    }

    private void loadMore() {
        Observable<BaseResponse<List<FeedInfoBean>>> request = responseHelper.applyLoadMore(feedApi.getFeeds(1, responseHelper.nextPage(), 10));
        subscribeFeeds(responseHelper.applyLoadMore(request), false);
    }

    private void refresh() {
        Observable<BaseResponse<List<FeedInfoBean>>> request = responseHelper.applyRefresh(feedApi.getFeeds(1, 1, 10));
        subscribeFeeds(responseHelper.applyRefresh(request), true);
    }

    private void subscribeFeeds(Observable<BaseResponse<List<FeedInfoBean>>> request, boolean isRefresh) {
        // The row count is captured at send time and handed to requestWithFeedback, which alone
        // handles failures for this screen.
        boolean hasItems = getBinding().feedList.getAdapter().getItemCount() > 0;
        RequestUtils.requestWithFeedback(ApiRequests.newAutoDisposeRequest(request, scopeProvider).setDataCallback(list -> onFeedsLoaded(isRefresh, list)), stateHolder, hasItems);
    }

    private void onFeedsLoaded(boolean isRefresh, List list) {
        // Every successful response ends the refresh first, including load-more responses.
        finishRefresh();
        getBinding().feedList.updateFeeds(list, isRefresh);
        // Example: a refresh with 0 items passes code 2, while a load-more with 0 items, or any
        // response with items, passes code 0.
        if (isRefresh && list.size() <= 0) {
            stateHolder.refreshLayout.b(2, true);
        } else {
            stateHolder.refreshLayout.b(0, true);
        }
    }
}
