/*
 * Supplies a fragment pager with pages and tab titles kept in two parallel lists, filled in order
 * by addFragment.
 */
package com.ralrora.yaymodule;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i of fragments pairs with index i of titles; only addFragment appends, and it appends
     * to both, so the two lists stay the same length.
     */
    private final List< Fragment > fragments;

    private final List< String > titles;

    public FragmentTitlePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);

        fragments = new ArrayList<>();

        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int index)
    {
        // A position at or beyond the number of added fragments throws IndexOutOfBoundsException
        // from the list.
        return fragments.get(index);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    /**
     * Page order is insertion order, so the first call becomes position 0.
     */
    public void addFragment(Fragment fragment, String title)
    {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // A null title passed to addFragment is returned here unchanged.
        return titles.get(position);
    }
}
