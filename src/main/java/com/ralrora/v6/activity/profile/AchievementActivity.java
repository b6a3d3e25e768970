/*
 * Shows the achievement screen as six tabs in a ViewPager. Each tab is a MilitaryExploitsFragment
 * built from the nick, season name and avatar passed through start(). The tab index selects one
 * entry from SEASONS and one from TYPES for its fragment. The extras are read in initView just
 * before the pager is built, because each fragment receives its values when it is created.
 */
package com.ralrora.v6.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.ViewPagerTabBinding;
import com.ralrora.v6.fragment.profile.MilitaryExploitsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人处的 [军功章]
 */
public class AchievementActivity extends AppBaseCompatActivity<ViewPagerTabBinding> {
    public String gameNick;
    public String userAvatar;
    private String seasonName;

    /**
     * These keys must match the ones read back with getStringExtra in initView.
     */
    public static void start(Context context, String gameNickName, String userSeasonName, String userAvatar) {
        Intent intent = new Intent(context, AchievementActivity.class);
        intent.putExtra("game_nick", gameNickName);
        intent.putExtra("userAvatar", userAvatar);
        intent.putExtra("seasonName", userSeasonName);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_achievement;
    }

    @Override
    public void initView() {

        // getSupportActionBar is non-null from here on because the toolbar has just been
        // installed.
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        gameNick = getIntent().getStringExtra("game_nick");
        userAvatar = getIntent().getStringExtra("userAvatar");
        seasonName = getIntent().getStringExtra("seasonName");
        initViewPager();
    }

    @Override
    public void initContent() {

    }

    private void initViewPager() {
        // TABS.length sets both the page count and the loop bound, so SEASONS and TYPES must be at
        // least as long.
        final String[] TABS = {"", "", "", "", "", ""};
        // One tab per match (1 solo, 2 duo, 4 squad, as AchievementBean.match) and game mode (1 first person, 2 third person).
        final int[] SEASONS = {1, 2, 4, 1, 2, 4};
        // For example, index 4 pairs SEASONS value 2 with TYPES value 2, which is duo in third
        // person.
        final int[] TYPES = {1, 1, 1, 2, 2, 2};

        // A limit of 7 exceeds the six pages, so every fragment stays attached while swiping.
        getBinding().viewPager.setOffscreenPageLimit(7);
        // All six fragments are built up front, and getItem returns them from this list instead of
        // creating new ones.
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TABS.length; i++) {
            fragments.add(MilitaryExploitsFragment.newInstance(true, SEASONS[i], TYPES[i], gameNick, seasonName, userAvatar));
        }
        getBinding().viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

        });
        getBinding().tabLayout.a(getBinding().viewPager, TABS);
    }
}
