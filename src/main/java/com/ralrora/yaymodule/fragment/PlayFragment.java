/*
 * Tab page that lists product categories in a ViewPager. bindListeners installs an empty
 * PlayPagerAdapter, and loadData then fetches the product list. populateTabs adds one page per
 * product, the first as PlayIndexFragment and the rest as PlayOtherFragment, and passes the names
 * to the tab strip. Request failures are ignored and leave the pager empty, and tapping the title
 * text opens the order list.
 */
package com.ralrora.yaymodule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.yay.YAYProductBean;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.TabTextBaseBinding;
import com.ralrora.yaymodule.featrue.skil.PlayIndexFragment;
import com.ralrora.yaymodule.featrue.skil.PlayOtherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 帮玩首页面
 */
public class PlayFragment extends BaseDataFragment<TabTextBaseBinding> {
    private PlayPagerAdapter pagerAdapter;
    private YayApi api;

    public static PlayFragment newInstance() {
        Bundle args = new Bundle();
        PlayFragment fragment = new PlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_fragment_play;
    }

    @Override
    public void initData() {
        api = NetworkManager.getInstance().createService(YayApi.class);
    }

    @Override
    public void bindListeners() {
        // Uses the child fragment manager so the pages belong to this fragment. bindListeners must
        // run before the product callback, which adds pages through this adapter.
        pagerAdapter = new PlayPagerAdapter(getChildFragmentManager());
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().titleText.setOnClickListener(v -> openRouter(v));
    }

    private void openRouter(View v) {
        Router.openOrderList(getContext());
    }

    @Override
    public void loadData() {
        // Raw List cast: populateTabs uses the items as YAYProductBean without further checks.
        ApiRequests.newRxLifecycleRequest(api.getProducts(), lifecycleProvider)
                .setDataCallback((RxLifecycleRequestBuilder.DataCallback<List>) list -> populateTabs(list))
                .setResponseCallback(PlayFragment::onSubscribeResult)
                .execute(PlayFragment::onSubscribeError);
    }

    private void populateTabs(List<YAYProductBean> list) {
        // A null or empty list leaves the pager and tabs untouched.
        if (list != null && list.size() > 0) {
            // Setting the offscreen limit to the page count keeps every product page alive once
            // created, e.g. 4 products keep all 4 pages.
            getBinding().viewPager.setOffscreenPageLimit(list.size());
            String[] stringArray = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                stringArray[i] = list.get(i).name;
                //添加fragment
                if (i == 0) {
                    pagerAdapter.addPage(PlayIndexFragment.newInstance(list.get(i).id), list.get(i).name);
                } else
                    pagerAdapter.addPage(PlayOtherFragment.newInstance(list.get(i).id), list.get(i).name);
            }
            getBinding().tabLayout.a(getBinding().viewPager, stringArray);
            // Notified once, after all pages are added, so the pager reads the full new count.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The response and exception callbacks do nothing, so the user sees no message on failure.
     */
    private static void onSubscribeResult(int i, String s) {
    }

    private static void onSubscribeError(Throwable throwable) {
    }

    /**
     * Pages and titles sit in two parallel lists filled only by addPage, so index i holds both a
     * fragment and its title.
     */
    class PlayPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles = new ArrayList<>();
        private List<Fragment> fragments = new ArrayList<>();

        PlayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
