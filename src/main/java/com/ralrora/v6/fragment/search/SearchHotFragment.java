/*
 * Shows hot search recommendations in a two-column grid and turns a tap on one into a new search.
 * loadData fetches them through SearchHelper with type 4 and no parameters. Non-null results
 * replace the adapter contents, and null results produce a toast. initView must build the adapter
 * before loadData runs, since the result callback uses it.
 */
package com.ralrora.v6.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.ArrayMap;

import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.search.SearchActivity;
import com.ralrora.v6.search.adapter.SearchResultAdapter;
import com.ralrora.v6.databinding.RecyclerBinding;
import com.ralrora.v6.search.helper.SearchCallback;
import com.ralrora.v6.search.helper.SearchHelper;
import com.ralrora.v6.search.model.search.SearchResult;
import com.ralrora.v6.style.utils.ToastHelper;

import java.util.List;

public class SearchHotFragment extends BaseDataFragment<RecyclerBinding> {

    private SearchResultAdapter adapter;

    public SearchHotFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the given bundle as arguments as is; nothing in this class reads them.
     */
    public static SearchHotFragment newInstance(Bundle args) {
        SearchHotFragment searchHotFragment = new SearchHotFragment();
        searchHotFragment.setArguments(args);
        return searchHotFragment;
    }

    @Override
    public void initView() {
        setupGrid();
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void loadData() {
        // 4: hot recommendations
        new SearchHelper(this, NetworkManager.getInstance()).search(4, new ArrayMap<>(), new SearchCallback() {
            @Override
            public void showResults(List<SearchResult> results) {
                // Only null counts as no data here; an empty list is still passed to the adapter.
                if(results != null){
                    adapter.setResults(results);
                }else{
                    ToastHelper.showToast("当前没有热门推荐");
                }
            }

            @Override
            public void showError(String error) {
                ToastHelper.showToast(error);
            }
        });
    }

    private void setupGrid(){
        adapter = new SearchResultAdapter(getActivity());
        // Clicks arrive as adapter positions and are resolved back to results in onHotItemClick.
        adapter.setOnItemClickListener(this::onHotItemClick);
        getViewBinding().recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        getViewBinding().recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing when the position has no result or the host is not a SearchActivity. Otherwise
     * it starts a search on the item's title with the true flag.
     */
    private void onHotItemClick(int position){
        SearchResult result = adapter.getResult(position);
        if(result != null && getActivity() instanceof SearchActivity){
            ((SearchActivity)getActivity()).search(result.getTitle(), true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_hot;
    }
}
