/*
 * Lists feed search results for the keyword published through the activity's AppSearchViewModel,
 * fetching pages of 10 through SearchApi. Each new keyword resets the page to 1, marks a load as
 * pending and bumps searchGeneration. It requests at once only when the emitted count is 1;
 * otherwise loadData fetches later if the keyword is non-empty. A load-more footer asks for the
 * next page with the same parameters, and page advances only after a successful data response.
 * Data replies tagged with an older generation are dropped, so a late reply cannot overwrite newer
 * results.
 */
package com.ralrora.v6.fragment.search;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.component.vm.AppSearchViewModel;
import com.ralrora.v6.component.vm.TitledCount;
import com.ralrora.v6.databinding.FeedsListBinding;
import com.ralrora.v6.feedaction.FeedActionHandler;
import com.ralrora.v6.search.helper.SearchApi;
import com.ralrora.v6.style.LoadMoreFooter;
import com.ralrora.v6.style.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchFeedFragment extends BaseDataFragment<FeedsListBinding> {

    /**
     * Sent as the type parameter; read from the SEARCH_TYPE argument in initView.
     */
    private int searchType;

    private String keyword;

    /**
     * Next page to request; reset to 1 per keyword and incremented after each accepted page.
     */
    private int page;
    private int limit;

    private LoadMoreFooter loadMoreFooter;
    /**
     * True until a page for the current keyword has been applied; lets loadData skip refetching.
     */
    private boolean loadPending = true;
    /** Bumped on every new keyword so responses for an earlier keyword are dropped. */
    private int searchGeneration;

    public SearchFeedFragment() {
        // Required empty public constructor
    }

    public static SearchFeedFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("SEARCH_TYPE", type);
        SearchFeedFragment searchFeedFragment = new SearchFeedFragment();
        searchFeedFragment.setArguments(args);
        return searchFeedFragment;
    }

    @Override
    public void initView() {
        // Falls back to 0 when the fragment was created without newInstance.
        this.searchType = getArguments().getInt("SEARCH_TYPE", 0);
        this.keyword = "";
        this.page = 1;
        this.limit = 10;

        setupLoadMore();
        ViewModelProviders.of(getActivity()).get(AppSearchViewModel.class)
                .getSearchResults()
                .observe(this, this::onSearchChanged);

        getBinding().feedsList.setOnItemViewClickListener(
                new FeedActionHandler(getClass().getName(),
                        getActivity().getSupportFragmentManager(),
                        lifecycleProvider, getBinding().feedsList)
        );
    }

    /**
     * Runs for every emission, even when this tab does not request. It still stores the keyword
     * and resets paging, so a later loadData fetches the new keyword from page 1.
     */
    private void onSearchChanged(TitledCount titledCount) {
        if(titledCount != null){
            loadPending = true;
            searchGeneration++;
            keyword = titledCount.title;
            page = 1;
            // 1: the community tab
            if(titledCount.count == 1){
                requestSearch(buildParams(), true);
            }
        }
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void loadData() {
        // Fetches only when a keyword has arrived and nothing has been applied for it yet.
        if(!TextUtils.isEmpty(keyword) && loadPending){
            requestSearch(buildParams(), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void setupLoadMore(){
        loadMoreFooter = new LoadMoreFooter(getContext(), getBinding().feedsList);
        loadMoreFooter.setLoadMoreListener(this::loadNextPage);
    }

    private void loadNextPage(){
        requestSearch(buildParams(), false);
    }

    /**
     * Built fresh for each request from the current fields, so page reflects how many pages were
     * accepted: after two successful pages it sends page 3.
     */
    private ArrayMap<String, Object> buildParams(){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("search_data", keyword);
        params.put("page", page);
        params.put("limit", limit);
        params.put("type", searchType);
        return params;
    }

    private void requestSearch(ArrayMap<String, Object> params, boolean refresh){
        // Snapshot of the generation at send time, compared when data returns.
        final int generation = searchGeneration;
        ApiRequests.newRxLifecycleRequest(NetworkManager.getInstance().createService(SearchApi.class)
                        .searchFeedInfo(params), lifecycleProvider)
                .setDataCallback(items -> {
                    if(generation == searchGeneration){
                        onSearchSuccess(refresh, items);
                    }
                })
                .setResponseCallback((code, message) -> onSearchFailure(refresh, code, message))
                .execute(this::onSearchError);
    }

    /**
     * Clears loadPending and resets the footer, then replaces the rows on refresh or appends them,
     * and moves on to the next page.
     */
    private void onSearchSuccess(boolean refresh, List items){
        loadPending = false;
        loadMoreFooter.setState(2);
        getBinding().feedsList.updateFeeds(items, refresh);
        page++;
    }

    /**
     * On a first-page failure the list is emptied and a no-data toast is shown; on a later page
     * only an end-of-list toast is shown. In both cases page stays unchanged.
     */
    private void onSearchFailure(boolean replace, int code, String message){
        loadMoreFooter.setState(2);
        if(replace){
            getBinding().feedsList.updateFeeds(new ArrayList(), true);
            ToastHelper.showToast("暂无数据");
        }else{
            ToastHelper.showToast("没有更多了");
        }
    }

    private void onSearchError(Throwable e){
        // Network errors only reset the footer and show a toast. page and loadPending are left as
        // they were, so the next loadData retries.
        loadMoreFooter.setState(2);
        ToastHelper.showToast("v6开小差了");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_result;
    }
}
