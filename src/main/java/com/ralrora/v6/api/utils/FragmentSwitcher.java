/*
 * Shows one fragment at a time in a container by adding, showing, hiding or re-adding the
 * provider's fragments within a single transaction. Fragments are found in the FragmentManager by
 * the provider's tag, so getTag must give a stable, distinct tag per position. getCount limits
 * which positions are visited. Each switch walks every position: the chosen one is shown, or added
 * the first time, and the others are hidden rather than removed, so their state survives.
 */
package com.ralrora.v6.api.utils;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentSwitcher {
    @IdRes
    private int containerId;
    private FragmentManager fragmentManager;
    private FragmentProvider provider;
    private int selectedIndex = -1;

    public FragmentSwitcher(final FragmentManager fragmentManager, FragmentProvider provider, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.provider = provider;
        this.containerId = containerId;
    }

    public void select(int index) {
        select(index, false);
    }

    public void select(int index, boolean force) {
        switchTo(index, force, false);
    }


    /**
     * An index outside 0..count-1 leaves every fragment hidden and none shown. force replaces the
     * chosen fragment with a fresh add. canStateLost selects commitAllowingStateLoss, so a switch
     * after onSaveInstanceState does not throw.
     */
    public void switchTo(int index, boolean force, boolean canStateLost) {
        selectedIndex = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int count = provider.getCount();
        for (int i = 0; i < count; i++) {
            if (index == i) {
                if (force) {
                    removeFragment(index, transaction);
                    addFragment(index, transaction);
                } else {
                    showFragment(i, transaction);
                }
            } else {
                hideFragment(i, transaction);
            }
        }
        if (canStateLost) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    private void showFragment(int i, FragmentTransaction transaction) {
        final String tag = provider.getTag(i);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // No fragment under the tag means first display, so the provider's instance is added. A
        // detached fragment is reattached, and any other is shown.
        if (fragment == null) {
            addFragment(i, transaction);
        } else if (fragment.isDetached()) {
            transaction.attach(fragment);
        } else {
            transaction.show(fragment);
        }
    }

    private void hideFragment(int i, FragmentTransaction transaction) {
        final String tag = provider.getTag(i);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && !fragment.isDetached()) {
            transaction.hide(fragment);
        }
    }


    private void addFragment(int i, FragmentTransaction transaction) {
        Fragment f = provider.getFragment(i);
        final String tag = provider.getTag(i);
        // An instance that is already added is removed first in the same transaction, so adding it
        // again under containerId does not fail as a duplicate add.
        if (f.isAdded()) {
            transaction.remove(f);
        }
        transaction.add(containerId, f, tag);
    }


    private void removeFragment(int i, FragmentTransaction transaction) {
        final String tag = provider.getTag(i);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
        }
    }


    public interface FragmentProvider {

        Fragment getFragment(int position);

        String getTag(int position);

        int getCount();
    }

}
