/*
 * Lists users whose nickname matches the keyword published through the activity's
 * AppSearchViewModel, in a vertical list with a load-more footer. Each new keyword resets the
 * page, marks a load as pending and bumps searchGeneration. It fetches at once only when the
 * emitted count is 3; otherwise loadData fetches while a load is pending. Requests go through a
 * lazily created SearchHelper with the search type from the fragment arguments. The result
 * callback checks the generation it was sent with, so replies for an older keyword are dropped.
 */
package com.ralrora.v6.fragment.search;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.ArrayMap;

import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.search.adapter.UserResultAdapter;
import com.ralrora.v6.component.vm.AppSearchViewModel;
import com.ralrora.v6.component.vm.TitledCount;
import com.ralrora.v6.databinding.FeedsListBinding;
import com.ralrora.v6.search.helper.SearchCallback;
import com.ralrora.v6.search.helper.SearchHelper;
import com.ralrora.v6.search.model.search.SearchResult;
import com.ralrora.v6.style.LoadMoreFooter;
import com.ralrora.v6.style.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchUserFragment extends BaseBindingFragment<FeedsListBinding> {

    private int searchType;

    /**
     * Keyword sent as the nickname parameter; empty until the first emission.
     */
    private String nickname;

    /**
     * Next page to request; reset to 1 per keyword and incremented only after a non-empty page.
     */
    private int page;

    private UserResultAdapter adapter;
    /**
     * Created on the first request and reused for the fragment's lifetime.
     */
    private SearchHelper searchHelper;
    private LoadMoreFooter loadMoreFooter;
    /**
     * True until results for the current keyword have been handled; loadData uses it to avoid
     * refetching.
     */
    private boolean loadPending = true;
    /** Bumped on every new keyword so responses for an earlier keyword are dropped. */
    private int searchGeneration;

    public SearchUserFragment() {
        // Required empty public constructor
    }

    public static SearchUserFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("SEARCH_TYPE", type);
        SearchUserFragment searchUserFragment = new SearchUserFragment();
        searchUserFragment.setArguments(args);

        return searchUserFragment;
    }

    @Override
    public void initView() {
        // Falls back to 0 if the fragment was not built through newInstance.
        this.searchType = getArguments().getInt("SEARCH_TYPE", 0);
        this.nickname = "";
        this.page = 1;

        setupRecyclerView();
        setupLoadMore();

        ViewModelProviders.of(getActivity()).get(AppSearchViewModel.class)
                .getSearchResults()
                .observe(this, this::onSearchChanged);
    }

    /**
     * Stores the keyword and resets paging on every emission, even when this tab does not fetch
     * now.
     */
    private void onSearchChanged(TitledCount titledCount) {
        if(titledCount != null){
            nickname = titledCount.title;
            loadPending = true;
            searchGeneration++;
            page = 1;
            // 3: the user tab
            if(titledCount.count == 3){
                requestUsers(buildParams(), true);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return handleBackPressed(true);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void loadData() {
        // Fetches whenever a load is pending, including before any keyword has arrived, when
        // nickname is still empty.
        if(loadPending){
            requestUsers(buildParams(), true);
        }
    }

    private void setupRecyclerView(){
        getViewBinding().feedsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new UserResultAdapter(getActivity());
        getViewBinding().feedsList.setAdapter(adapter);
    }

    private void setupLoadMore(){
        loadMoreFooter = new LoadMoreFooter(getContext(), getViewBinding().feedsList);
        loadMoreFooter.setLoadMoreListener(this::loadNextPage);
    }

    private void loadNextPage(){
        requestUsers(buildParams(), false);
    }

    /**
     * Only nickname and page are sent; the search type goes to SearchHelper separately. For
     * example, after one accepted page for "abc" the map holds nickname=abc and page=2.
     */
    private ArrayMap<String, Object> buildParams(){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("nickname", nickname);
        params.put("page", page);
        return params;
    }

    private void requestUsers(ArrayMap<String, Object> params, boolean replace){
        if(searchHelper == null){
            searchHelper = new SearchHelper(this, NetworkManager.getInstance());
        }
        // Generation at send time; a reply is applied only if no newer keyword arrived in the
        // meantime.
        final int generation = searchGeneration;
        searchHelper.search(searchType, params, new SearchCallback(){
            @Override
            public void showResults(List<SearchResult> results) {
                if(generation != searchGeneration){
                    return;
                }
                // Any reply for the current keyword, even an empty one, clears the pending flag.
                loadPending = false;
                loadMoreFooter.setState(2);
                // A non-empty page replaces or appends the rows and advances the page. An empty
                // first page clears the list and shows a no-data toast; an empty later page shows
                // an end-of-list toast and keeps page unchanged.
                if(results != null && results.size() > 0){
                    adapter.setResults(results, replace);
                    page++;
                }else{
                    if(replace){
                        adapter.setResults(new ArrayList<>(), true);
                        ToastHelper.showToast("暂无数据");
                    }else{
                        ToastHelper.showToast("没有更多了");
                    }
                }
            }

            @Override
            public void showError(String error) {
                loadMoreFooter.setState(2);
                ToastHelper.showToast(error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_result;
    }
}
