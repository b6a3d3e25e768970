/*
 * Pager adapter backed by two parallel lists. addTab appends a fragment and its title together,
 * getCount follows the fragment list, and getPageTitle returns an empty string for any position
 * with no title.
 */
package com.ralrora.v6.adapter.pager;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于在Tab导航和ViewPager中使用
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>(0);
    private List<String> titles = new ArrayList<>(0);


    public TabFragmentAdapter(FragmentManager fm) {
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.size() > position ? titles.get(position) : "";
    }

    /**
     * Tabs added after the adapter is set on a ViewPager need notifyDataSetChanged before the
     * pager sees the new count.
     */
    public void addTab(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
