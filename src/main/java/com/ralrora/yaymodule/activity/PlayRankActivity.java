/*
 * Ranking screen opened through the route "/yay/ranking". It sets up a toolbar with an up button
 * and no title, and links a tab bar to a view pager that holds one PlayRankFragment page.
 * initViewModel and loadData are empty.
 */
package com.ralrora.yaymodule.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.yaymodule.FragmentTitlePagerAdapter;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.TabToolbarBaseBinding;
import com.ralrora.yaymodule.fragment.PlayRankFragment;

@Route(path = "/yay/ranking")
public class PlayRankActivity extends AppBaseCompatActivity<TabToolbarBaseBinding> {

    private FragmentTitlePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_activity_play_rank;
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupViewPager();
    }

    private void setupViewPager() {
        // The adapter uses the support fragment manager, so the page fragment is managed by this
        // activity.
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager());
        // Adds the only page, together with its title text.
        pagerAdapter.addFragment(PlayRankFragment.newInstance(), "大神榜");
        getBinding().viewPager.setAdapter(pagerAdapter);
        // Links the tab layout to the pager after the adapter is set, so the tabs follow the
        // pager's pages.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    }

    @Override
    public void loadData() {

    }
}
