/*
 * Builds the three-tab search result pager on the first keyword published through the activity's
 * AppSearchViewModel and forwards later keywords to strategyFragment. The first emission creates
 * the adapter with the feed, strategy and user fragments, keeps all of them alive and links the
 * tab strip and pager both ways. Every later emission only refreshes strategyFragment and passes
 * it the new title. The feed and user fragments observe the same view model themselves, so they
 * are not updated here.
 */
package com.ralrora.v6.fragment.search;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.v6.R;
import com.ralrora.v6.adapter.pager.TabFragmentAdapter;
import com.ralrora.v6.component.vm.AppSearchViewModel;
import com.ralrora.v6.component.vm.TabEntity;
import com.ralrora.v6.component.vm.TitledCount;
import com.ralrora.v6.databinding.SearchTabBinding;
import com.ralrora.v6.fragment.profile.MilitaryExploitsFragment;

import java.util.ArrayList;

public class SearchResultPagerFragment extends BaseDataFragment<SearchTabBinding> {

    /**
     * Kept so later keywords can be pushed into the same instance instead of rebuilding the pager.
     */
    private MilitaryExploitsFragment strategyFragment;
    /**
     * Null until the first search emission; whether it is null decides between building the pager
     * and updating it.
     */
    private TabFragmentAdapter pagerAdapter;

    public SearchResultPagerFragment() {
        // Required empty public constructor
    }

    public static SearchResultPagerFragment newInstance(Bundle args) {
        SearchResultPagerFragment searchResultPagerFragment = new SearchResultPagerFragment();
        searchResultPagerFragment.setArguments(args);
        return searchResultPagerFragment;
    }

    @Override
    public void initView() {
        observeSearchEvents();
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void loadData() {

    }

    private void observeSearchEvents(){
        ViewModelProviders.of(getActivity()).get(AppSearchViewModel.class)
                .getSearchResults()
                .observe(this, this::onSearchChanged);
    }

    private void onSearchChanged(TitledCount titledCount) {
        if(pagerAdapter == null){
            pagerAdapter = new TabFragmentAdapter(getActivity().getSupportFragmentManager());
            pagerAdapter.addTab(SearchFeedFragment.newInstance(1), "社区");
            // Receives the first keyword at creation; later ones reach it through updateUser.
            strategyFragment = MilitaryExploitsFragment.newInstance(true, "", titledCount.title, "");
            pagerAdapter.addTab(strategyFragment, "战绩");
            pagerAdapter.addTab(SearchUserFragment.newInstance(3), "用户");
            getBinding().viewPager.setAdapter(pagerAdapter);
            // The limit equals the tab count of 3, so no page is destroyed while swiping between
            // them.
            getBinding().viewPager.setOffscreenPageLimit(pagerAdapter.getCount());


            //tablayout
            String[] mTitles = {"社区", "战绩", "用户"};
            ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
            for (String mTitle : mTitles) {
                mTabEntities.add(new TabEntity(mTitle));
            }
            getBinding().tabLayout.setTabData(mTabEntities);
            getBinding().tabLayout.setOnTabSelectListener( new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    getBinding().viewPager.setCurrentItem(position);
                }
                @Override
                public void onTabReselect(int position) {
                }
            });
            getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    getBinding().tabLayout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }else{
            // Later keywords reuse the existing fragment: its list is refreshed first, then it is
            // given the new title with the false flag.
            strategyFragment.refreshList();
            strategyFragment.updateUser(titledCount.title, "", "", false);
        }
    }

    /**
     * Index of the visible page, from 0 to 2 once the pager is built.
     */
    public int getCurrentPosition(){
        return getBinding().viewPager.getCurrentItem();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }
}
