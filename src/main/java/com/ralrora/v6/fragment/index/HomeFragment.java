/*
 * Builds the home tab. initData creates the banner repository, initView looks up the views and
 * wires the tab strip and page pager, and loadData fetches banners through a lifecycle-bound
 * request. loadData and showBanners use the repository and banner pager set up in the two earlier
 * calls, so they depend on that order. The tab strip and the pager keep each other in step through
 * a pair of listeners.
 */
package com.ralrora.v6.fragment.index;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.search.SearchActivity;
import com.ralrora.v6.adapter.BannerAdapter;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BannerBean;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.BannerRepository;
import com.ralrora.v6.component.vm.TabEntity;
import com.ralrora.v6.fragment.message.ChoicenessFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a search entry, the banners (hidden while there are none) and three feed pages,
 * hot, latest and featured, switched by a tab strip or by swiping.
 */
public class HomeFragment extends BaseDataFragment<ViewDataBinding> {

    /**
     * Set in initData and read in loadData, so initData must run first.
     */
    private BannerRepository bannerRepository;
    /**
     * Looked up in initView and filled by showBanners. A banner result arriving before initView
     * would find it unset.
     */
    private ViewPager bannerPager;
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;

    public HomeFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_index;
    }

    @Override
    public void initData() {
        // Uses the shared network manager and login session singletons.
        bannerRepository = new BannerRepository(NetworkManager.getInstance(), LoginSession.getInstance());
    }

    @Override
    public void initView() {
        View root = getBinding().getRoot();
        bannerPager = root.findViewById(R.id.banner_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        root.findViewById(R.id.search_text).setOnClickListener(this::onSearchClick);

        // The position of each class is its page index. It must line up with the titles below, and
        // getCount is its length.
        final Class fragmentClass[] = new Class[]{
                FeedListFragment.class,
                LatestFeedsFragment.class,
                ChoicenessFragment.class,
        };
        // The same three labels as the classes above, in the same order. Tab position n selects
        // page n.
        String[] titles = {"热门", "最新", "精选"};
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            tabEntities.add(new TabEntity(title));
        }
        tabLayout.setTabData(tabEntities);
        // Picking a tab moves the pager. Reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Swiping the pager moves the tab strip back. Together with the listener above, this keeps
        // both in step from either side.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        // Pages are nested in this fragment, hence the child fragment manager; each is created by
        // reflection through its public no-argument constructor.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                try {
                    // newInstance needs a public no-argument constructor. Any failure is printed
                    // and the page comes back as null.
                    return (Fragment) fragmentClass[position].newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public int getCount() {
                // Fixed at three pages, one per class.
                return fragmentClass.length;
            }
        });
    }

    @Override
    public void loadData() {
        // The request is tied to lifecycleProvider. Only the data callback acts; server refusals
        // and errors are dropped by the two no-op handlers, so a failure leaves the banner pager
        // as it was.
        ApiRequests.newRxLifecycleRequest(bannerRepository.getBanners(), lifecycleProvider)
                .setDataCallback(this::showBanners)
                .setResponseCallback(HomeFragment::ignoreResult)
                .execute(HomeFragment::ignoreError);
    }

    private void showBanners(List<BannerBean> banners) {
        // A null or empty list hides the pager and sets no adapter.
        if (banners == null || banners.isEmpty()) {
            bannerPager.setVisibility(View.GONE);
            return;
        }
        // The adapter is built with its cyclic flag set to true.
        BannerAdapter adapter = new BannerAdapter(getContext(), banners, true);
        bannerPager.setAdapter(adapter);
        // A cyclic banner starts in the middle of its pages, on the first banner, so it can be
        // swiped both ways.
        int middle = adapter.getCount() / 2;
        // Rounds the middle down to a multiple of the banner count. For example, with 1000 adapter
        // items and 3 banners, middle is 500, 500 % 3 is 2, and the start is item 498. No
        // animation is used for this first jump.
        bannerPager.setCurrentItem(middle - middle % banners.size(), false);
        // Shown only after the adapter and position are set, so the pager never appears before it
        // has pages.
        bannerPager.setVisibility(View.VISIBLE);
    }

    private void onSearchClick(View view) {
        // Opens search from the context of this fragment's host.
        SearchActivity.start(getContext());
    }

    /**
     * Server codes and messages are deliberately dropped, and so are errors below.
     */
    private static void ignoreResult(int code, String message) {
    }

    private static void ignoreError(Throwable throwable) {
    }
}
