/*
 * Hosts four message pages in a ViewPager under a tab strip and keeps the two in step both ways:
 * tab taps move the pager and swipes update the tab. titles and the class array in setupTabs are
 * matched by index, and the pager adapter creates each page by reflection from its class.
 */
package com.ralrora.v6.fragment.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.message.MessageActivity;
import com.ralrora.v6.component.vm.TabEntity;
import com.ralrora.v6.databinding.TabViewPagerBinding;

import java.util.ArrayList;

public class MessageTabFragment extends BaseBindingFragment<TabViewPagerBinding> {


    /**
     * The page count comes from this array's length, so it must keep the same length and order as
     * the class array in setupTabs.
     */
    private String[] titles = {"消息" , "评论", "赞", "@我的"};

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        setupTabs();
        getBinding().addressText.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        MessageActivity.startTabTwo(getContext());
    }

    private void setupTabs() {

        Class[] classes = new Class[]{
                ConversationListFragment.class,
                CommentMessageFragment.class,
                LikedListFragment.class,
                MentionMessageFragment.class
        };

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for(String title : titles) {
            mTabEntities.add(new TabEntity(title));
        }

        // With four pages, a limit of 3 keeps every other page alive: from page 0, pages 1 to 3
        // stay, and from page 3, pages 0 to 2 stay.
        getBinding().viewPager.setOffscreenPageLimit(3);
        getBinding().tabLayout.setTabData(mTabEntities);
        // A tab tap moves the pager to that position; the second callback does nothing.
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void a(int position) {
                getBinding().viewPager.setCurrentItem(position);
            }

            @Override
            public void b(int position) {

            }
        });

        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getBinding().tabLayout.setCurrentTab(position);
                if(position != 0) {
                    getBinding().viewPager.setScanScroll(true);
                }else {
                    getBinding().viewPager.setScanScroll(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getBinding().viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each class needs a public no-argument constructor for newInstance; if creation
                // throws, the stack trace is printed and null is returned.
                try {
                    return (Fragment) classes[position].newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
    }
    @Override
    public void loadData() {

    }
}
