/*
 * Hosts the moments screen: a two-page pager of video lists kept in step with a tab strip, plus a
 * publish button and a title that opens a tag filter popup. initViewModel obtains a
 * MomentViewModel scoped to the activity and reads the activity's intent. initView relies on that
 * intent, so it must run after initViewModel. Choosing a tag writes a VideoEvent, carrying the
 * current tab and tag key, into the activity-scoped view model for its other observers. The pager
 * creates each page by reflection from a class array whose order must match the tab titles.
 */
package com.ralrora.v6.fragment.index;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.video.PublishVideosActivity;
import com.ralrora.v6.api.bean.TagBean;
import com.ralrora.v6.component.dialog.TagFilterPopup;
import com.ralrora.v6.component.vm.TabEntity;
import com.ralrora.v6.databinding.MainTabsBinding;
import com.ralrora.v6.fragment.video.MomentViewModel;
import com.ralrora.v6.fragment.video.MyVideoListFragment;
import com.ralrora.v6.fragment.video.VideoEvent;
import com.ralrora.v6.fragment.video.WonderfulVideoListFragment;

import java.util.ArrayList;

public class MomentFragment extends BaseDataFragment<MainTabsBinding> {

    /**
     * The activity's intent, captured in initViewModel and read in initView.
     */
    private Intent intent;

    private String time;

    /**
     * Created lazily on the first title click and reused afterwards.
     */
    private TagFilterPopup tagPopup;

    private MomentViewModel viewModel;

    public  MomentFragment() {
    }

    public static MomentFragment newInstance2() {
        return new MomentFragment();
    }

    @Override
    public void initViewModel() {
        MomentViewModel.MomentViewModelFactory factory = new MomentViewModel.MomentViewModelFactory(getActivity().getApplication(), lifecycleProvider);
        // Scoped to the activity, so other fragments of the same activity that ask for
        // MomentViewModel get this same instance.
        viewModel = ViewModelProviders.of(getActivity(), factory).get(MomentViewModel.class);
        intent = getActivity().getIntent();
    }

    @Override
    public void initView() {

        // Null if the launching intent carries no such extra; intent itself must already be set by
        // initViewModel.
        time = intent.getStringExtra("time");

        getBinding().icon.setOnClickListener(this::onPublishClick);

        getBinding().titleText.setOnClickListener(this::onFilterClick);

        //视频列表Fragment
        final Class fragmentClass[] = new Class[]{
                WonderfulVideoListFragment.class,
                MyVideoListFragment.class,
        };
        // Title i labels page i built from fragmentClass, so the two arrays must keep the same
        // length and order.
        String[] mTitles = {"精彩推送", "我的瞬间"};

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle));
        }

        getBinding().tabLayout.setTabData(mTabEntities);

        // With only two pages, a limit of 3 keeps every page alive once it is created.
        getBinding().viewPager.setOffscreenPageLimit(3);

        // Tab clicks move the pager and page swipes move the tab; together the two listeners keep
        // both indexes equal.
        getBinding().tabLayout.setOnTabSelectListener( new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getBinding().viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });


        getBinding().viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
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

        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position in
        // the child fragment manager.
        getBinding().viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                try {
                    // Each class needs a public no-argument constructor; if instantiation throws,
                    // the stack trace is printed and null is returned.
                    return (Fragment) fragmentClass[position].newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }


            @Override
            public int getCount() {
                return fragmentClass.length;
            }
        });

    }

    @Override
    public void loadData() {

    }

    private void onPublishClick(View view){
        PublishVideosActivity.start(getContext());
    }

    private void onFilterClick(View view){
        if(tagPopup == null){
            tagPopup = new TagFilterPopup(getContext(), lifecycleProvider, this::onTagSelected);
        }
        // The popup is anchored to the clicked title and given the full screen width.
        tagPopup.show(view, ScreenUtils.getScreenWidth());
    }

    private void onTagSelected(TagBean tag){
        // A key of "-1" is sent as an empty string and any other key passes through. For example,
        // key "-1" gives tagKey "", and key "7" gives "7".
        String tagKey = tag.key.equalsIgnoreCase("-1") ? "" : tag.key;
        getBinding().titleText.setText(tag.value);
        // The event pairs the currently selected tab index with the key, so the filter is tied to
        // whichever list is showing when the tag is picked.
        viewModel.setCurrentVideo(new VideoEvent(getBinding().tabLayout.getCurrentTab(), tagKey));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moment;
    }
}
