/*
 * Hosts four order list fragments in a view pager with tabs, one for each status key in tabTitles.
 * When an OrderStatusEvent with enabled true arrives, it writes the key of the visible tab into
 * the LiveData of an activity-scoped OrderListLife, so the change reaches whoever observes that
 * LiveData.
 */
package com.ralrora.yaymodule.activity;

import android.arch.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.yaymodule.FragmentTitlePagerAdapter;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.base.SubjectYay;
import com.ralrora.yaymodule.databinding.TabsBinding;
import com.ralrora.yaymodule.event.OrderStatusEvent;
import com.ralrora.yaymodule.fragment.OrderListFragment;
import com.ralrora.yaymodule.life.OrderListLife;

import java.util.HashMap;

@Route(path = "/yay/order/list")
public class OrderListActivity extends AppBaseCompatActivity<TabsBinding> {
    /**
     * Maps pager position to status key; it is filled in initView before setupTabs reads it, and
     * read again on each event.
     */
    private HashMap<Integer, String> tabTitles = new HashMap<>();
    private FragmentTitlePagerAdapter pagerAdapter;
    private OrderListLife orderListLife;

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_activity_order_list;
    }

    @Override
    public void initData() {
        // Scoped to this activity through ViewModelProviders, so every lookup made with this
        // activity gets the same instance.
        orderListLife = ViewModelProviders.of(this).get(OrderListLife.class);
    }

    @Override
    public void initView() {
        tabTitles.put(0, "all");
        tabTitles.put(1, "wait_pay");
        tabTitles.put(2, "in_progress");
        tabTitles.put(3, "finish");

        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setupTabs();

        EventBus.observe2(SubjectYay.SUBJECT_ORDER_STATUS, this, event -> onEventReceived(event));
    }


    private void onEventReceived(Object event) {
        // 当前tab
        if (event instanceof OrderStatusEvent) {
            OrderStatusEvent e = (OrderStatusEvent) event;
            if (e.enabled) {
                // Only the tab on screen is named; for example, with page 2 showing, the value set
                // is "in_progress".
                int pos = getBinding().viewPager.getCurrentItem();
                timber.log.Timber.d("",tabTitles.get(pos));
                orderListLife.getLiveData().setValue(tabTitles.get(pos));
            }
        }
    }

    @Override
    public void loadData() {
    }

    private void setupTabs() {
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager());
        // Fragments are added in key order 0 to 3, so a pager position equals its key in
        // tabTitles.
        pagerAdapter.addFragment(OrderListFragment.newInstance(tabTitles.get(0)), "");
        pagerAdapter.addFragment(OrderListFragment.newInstance(tabTitles.get(1)), "");
        pagerAdapter.addFragment(OrderListFragment.newInstance(tabTitles.get(2)), "");
        pagerAdapter.addFragment(OrderListFragment.newInstance(tabTitles.get(3)), "");
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // The limit equals the page count, four here, so the pager keeps all pages alive instead
        // of recreating them on swipe.
        getBinding().viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    public void onDestroy() {
        // remove events
        EventBus.remove(SubjectYay.SUBJECT_ORDER_STATUS);
        super.onDestroy();
    }
}
