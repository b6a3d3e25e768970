/*
 * Shows one user's profile page for a user given either by a vip id or by a nickname that a search
 * resolves first. initData reads the intent extras and builds the API services and the profile
 * view model. initView sets up the state overlays, the toolbar and the collapsing app bar, and
 * setupObservers then starts loading and wires the listeners. When the header view publishes a
 * loaded user, the activity stores its id, requests extra profile data, refreshes the add button
 * and builds the five tabs; the view model's reply fills the image banner and the profile tab.
 * Follow taps pass a throttled login check, and the follow button's own text decides whether a
 * successful reply reads as follow or unfollow.
 */
package com.ralrora.v6.activity.profile;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.nukc.stateview.StateView;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.im.data.contact.ContactStore;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.bean.yay.YAYUserInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.MineCenterBinding;
import com.ralrora.v6.component.vm.TabEntity;
import com.ralrora.v6.component.vm.YAYUserProfileViewModel;
import com.ralrora.v6.fragment.profile.LatestFeedsFragment;
import com.ralrora.v6.fragment.profile.MilitaryExploitsFragment;
import com.ralrora.v6.fragment.profile.MineVideosFragment;
import com.ralrora.v6.fragment.profile.PersonalProfileFragment;
import com.ralrora.v6.fragment.profile.SkillListFragment;
import com.ralrora.v6.interceptor.ClickLoginGuard;
import com.ralrora.v6.search.helper.SearchCallback;
import com.ralrora.v6.search.helper.SearchHelper;
import com.ralrora.v6.search.model.search.SearchResult;
import com.ralrora.v6.style.utils.ToastHelper;
import com.tencent.imsdk.TIMConversationType;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this router path, so the page can also be opened by path; the same intent
 * extras are read in initData either way.
 */
@Route(path = "/v6/app/user/center")
public class UserProfileActivity extends AppBaseCompatActivity<MineCenterBinding> {
    private YayApi imService;
    private HomeApi userService;

    /**
     * Last user delivered by the header view; null until then and when no user is found. The
     * military-exploits tab reads its game nick and avatar.
     */
    private UserBean userBean;
    private StateView stateView;
    /**
     * Profile tab page, created in initTabs; it is null before the first user loads, which is why
     * showUserImages checks it.
     */
    private PersonalProfileFragment followFragment;
    private YAYUserProfileViewModel profileViewModel;
    /**
     * Target user's id: taken from the intent, replaced by the first search hit on nickname
     * launches, then by the id of the loaded user.
     */
    private String vipId;
    private String userNick;
    /**
     * Page that initTabs opens first, from the tab_index extra with 0 as the default.
     */
    private int tabIndex;

    /**
     * Stores the id under the vipid extra, which initData reads back.
     */
    public static void startWithVipId(Context context, String vipId) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("vipid", vipId);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * With a non-empty nickname, loadUserProfile searches for the user instead of relying on
     * vipid.
     */
    public static void startWithUserNick(Context context, String userNick) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("userNick", userNick);
        ActivityCompat.startActivity(context, intent, null);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void initData() {
        vipId = getIntent().getStringExtra("vipid");
        userNick = getIntent().getStringExtra("userNick");

        tabIndex = getIntent().getIntExtra("tab_index",0);
        imService = NetworkManager.getInstance().createService(YayApi.class);
        profileViewModel = new YAYUserProfileViewModel.YAYUserProfileViewModelFactory(
                        getApplication(), lifecycleProvider, imService)
                .create(YAYUserProfileViewModel.class);

        userService = NetworkManager.getInstance().createService(HomeApi.class);
        getBinding().headerView.setApiService(userService);

    }

    @Override
    public void initView() {
        getBinding().headerView.bindAddFbButton();

        // The loading, empty and retry slots get the loading, network and user-not-exist layouts.
        stateView = StateView.inject(getBinding().getRoot());
        stateView.setLoadingResource(R.layout.state_loading);
        stateView.setEmptyResource(R.layout.state_net_work);
        stateView.setRetryResource(R.layout.state_user_not_exist_work);
        getBinding().toolbar.setNavigationOnClickListener(this::onNavigationClick);
        getBinding().appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        LoginSession loginSession = LoginSession.getInstance();
        // Own profile: hides the bottom bar and drops the pager padding. On nickname launches
        // vipId is still null here, so the bar stays.
        if (loginSession.isLoggedIn() && !TextUtils.isEmpty(vipId) && vipId.equals(loginSession.getVipId())) {
            getBinding().bottomBar.bottomBarLayout.setVisibility(View.GONE);
            getBinding().viewPager.setPadding(0, 0, 0, 0);
        }
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // getY runs from 0 when expanded to minus the scroll range when collapsed, so alpha is 1
        // plus y over range. With a range of 300 and y of -150, alpha is 0.5.
        float alpha = 1 - appBarLayout.getY() / totalScrollRange * -1;
        getBinding().headerView.setAddFbAlpha(alpha);
        // Same fade on a 0 to 255 scale: with an offset of -150 and a range of 300, this gives 255
        // times (1 minus 0.5), cast to 127.
        getBinding().headerView.setAvatarAlpha((int) (255 * (1 - (float) offset / -totalScrollRange)));

        // Reloads the header avatar into the toolbar on every offset change, cropped to a circle,
        // with the default header image as placeholder and on error.
        GlideHelper.getRequestManager(this).load(getBinding().headerView.getHeaderUrl())
                .placeholder(R.drawable.ic_v6_default_header).error(R.drawable.ic_v6_default_header).transform(new CircleCrop())
                .into(getBinding().toolbarAvatar);
    }

    /**
     * Subscription to the guarded follow clicks made in setupObservers; disposing it in onDestroy
     * stops further clicks from reaching follow.
     */
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Hides the header's add button when the user is already a contact friend or is the logged-in
     * user, and shows it otherwise.
     */
    private void updateFollowButton(String vipId) {
        if (ContactStore.getInstance().isFriend(vipId)) {
            getBinding().headerView.setAddFbBtnVisibility(View.GONE);
        } else if (LoginSession.getInstance().isSameVip(this.vipId)) {
            getBinding().headerView.setAddFbBtnVisibility(View.GONE);
        } else {
            getBinding().headerView.setAddFbBtnVisibility(View.VISIBLE);
        }
    }

    /**
     * With no nickname, the header view loads by vipId and reports back through its live data to
     * onUserLoaded. With a nickname, it runs a type-3 search for page 1 and treats the first hit
     * as the user.
     */
    private void loadUserProfile() {
        if (TextUtils.isEmpty(userNick)) {
            getBinding().headerView.loadUser(vipId, lifecycleProvider);
        } else {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("nickname", userNick);
            map.put("page", 1);

            new SearchHelper(this, NetworkManager.getInstance())
                    .search(3, map, new SearchCallback() {
                        @Override
                        public void showResults(List<SearchResult> results) {
                            // Only the first hit is used. Its id replaces vipId before the view
                            // model and header loads, and onUserLoaded later asks the view model
                            // again with that id.
                            if (results != null && results.size() > 0) {
                                SearchResult result = results.get(0);
                                vipId = result.getId();

                                profileViewModel.loadUserProfile(vipId);
                                updateFollowButton(result.getId());
                                getBinding().headerView.loadUser(result.getId(), lifecycleProvider);
                            } else {
                                // no result to show
                                stateView.c();
                            }
                        }

                        @Override
                        public void showError(String errorMessage) {
                            stateView.b();
                        }
                    });
        }
    }

    @Override
    public void setupObservers() {
        stateView.d();
        loadUserProfile();
        // Each value the header view publishes goes to onUserLoaded; observing with this activity
        // ties delivery to its lifecycle.
        getBinding().headerView.getUserBeanMutableLiveData().observe(this, this::onUserLoaded);

        // Only a true login check calls follow, with whatever vipId holds at tap time.
        disposable = ClickLoginGuard.throttledLoginCheck(getBinding().bottomBar.followButton)
                .subscribe((Consumer<Boolean>) this::onLoginChecked);

        getBinding().bottomBar.chatButton.setOnClickListener(this::onChatClick);
        profileViewModel.getUserInfoData().observe(this, this::showUserImages);
    }

    /**
     * Runs for every emitted user, and each non-null one rebuilds the tabs and the pager adapter.
     * A user who is already followed gets the unfollow label, which onFollowSuccess later toggles
     * from.
     */
    private void onUserLoaded(UserBean userBean) {
        this.userBean = userBean;
        if (userBean != null) {
            vipId = this.userBean.vipId;
            profileViewModel.loadUserProfile(vipId);
            updateFollowButton(vipId);

            initTabs();
            stateView.a();

            if(userBean.isFollow){
                getBinding().bottomBar.followButton.setText("取消关注");
            }
        } else {
            // user not found
            stateView.b();
        }
    }

    private void onLoginChecked(Boolean checked) {
        if (checked) {
            follow(vipId);
        }
    }

    /**
     * Opens a one-to-one chat with the yay_im_id extra when it is present, and otherwise with
     * vipId. Both calls pass the logged-in user's name, avatar, vip state and guest login type.
     */
    private void onChatClick(View view) {
        if (TextUtils.isEmpty(getIntent().getStringExtra("yay_im_id"))) {
            Router.startChat(this, vipId, TIMConversationType.C2C.ordinal(),
                    LoginSession.getInstance().getName(), LoginSession.getInstance().getAvatarUrl(),
                    LoginSession.getInstance().getVipState(), LoginSession.getInstance().getGuestLoginType());
        } else {
            Router.startChat(this, getIntent().getStringExtra("yay_im_id"), TIMConversationType.C2C.ordinal(),
                    LoginSession.getInstance().getName(), LoginSession.getInstance().getAvatarUrl(),
                    LoginSession.getInstance().getVipState(), LoginSession.getInstance().getGuestLoginType());
        }
    }

    /**
     * The profile tab gets the data whenever it exists. Null data or an empty image list hides the
     * banner and squeezes the images layout to 1 pixel high; otherwise the banner shows the list.
     */
    private void showUserImages(YAYUserInfoBean yayUserInfoBean) {
        if (followFragment != null) {
            followFragment.setProfile(yayUserInfoBean);
        }
        if (yayUserInfoBean == null || yayUserInfoBean.image == null ||
                yayUserInfoBean.image.size() <= 0) {
            getBinding().imageBanner.setVisibility(View.GONE);
            LinearLayoutCompat.LayoutParams layoutParams =
                    (LinearLayoutCompat.LayoutParams) getBinding().imagesLayout.getLayoutParams();
            layoutParams.height = 1;
            getBinding().imagesLayout.setLayoutParams(layoutParams);
        } else {
            getBinding().imageBanner.setVisibility(View.VISIBLE);
            getBinding().imageBanner.setData(yayUserInfoBean.image);
        }

    }

    /**
     * The request is bound to lifecycleProvider. Reply data goes to onFollowSuccess, error codes
     * and messages to onFollowError, and a Throwable to onFollowFailure.
     */
    private void follow(String userId) {
        ApiRequests.newRxLifecycleRequest(userService.followUser(userId), lifecycleProvider)
                .setDataCallback(this::onFollowSuccess)
                .setErrorCallback(this::onFollowError)
                .execute(UserProfileActivity::onFollowFailure);
    }

    /**
     * The same endpoint serves both directions, so the result is read off the button: any other
     * text becomes the unfollow label with a followed toast, and the unfollow label becomes the
     * follow label with an unfollowed toast.
     */
    private void onFollowSuccess(String id) {
        if (!"取消关注".equalsIgnoreCase(getBinding().bottomBar.followButton.getText().toString())) {
            getBinding().bottomBar.followButton.setText("取消关注");
            ToastHelper.showToast("已关注");
        } else {
            getBinding().bottomBar.followButton.setText("关注");
            ToastHelper.showToast("已取消关注");
        }
    }

    private void onFollowError(int code, String msg) {
        // Code 0 without data is a success too; any other code leaves the state unchanged.
        if (code != 0) {
            ToastHelper.showToast(msg);
            return;
        }
        // Same toggle as onFollowSuccess, so a code-0 reply updates the button exactly as a data
        // reply does.
        if (!"取消关注".equalsIgnoreCase(getBinding().bottomBar.followButton.getText().toString())) {
            getBinding().bottomBar.followButton.setText("取消关注");
            ToastHelper.showToast("已关注");
        } else {
            getBinding().bottomBar.followButton.setText("关注");
            ToastHelper.showToast("已取消关注");
        }
    }

    /**
     * Shows a fixed retry toast and leaves the button text unchanged.
     */
    private static void onFollowFailure(Throwable e) {
        ToastHelper.showToast("关注失败，请重试");
    }

    /**
     * Five titles give five tabs and five pages, and tab selection and page selection each move
     * the other. An offscreen limit of 5 keeps every page alive once it is created.
     */
    private void initTabs() {
        String[] mTabTitles = {"视频", "战绩", "陪玩", "动态", "资料"};

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String title : mTabTitles) {
            mTabEntities.add(new TabEntity(title));
        }
        getBinding().tabLayout.setTabData(mTabEntities);
        getBinding().tabLayout
                .setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        getBinding().viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
        getBinding().viewPager.setOffscreenPageLimit(5);
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // These two pages are made once per initTabs call. The rest are built in getItem, which
        // FragmentPagerAdapter calls only for positions the fragment manager does not already
        // hold.
        followFragment = new PersonalProfileFragment();
        SkillListFragment mSkillListFragment = SkillListFragment.newInstance(vipId);

        getBinding().viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return MineVideosFragment.newInstance(vipId);
                    case 1:
                        // userBean is non-null here because initTabs runs only from the non-null
                        // branch of onUserLoaded.
                        return MilitaryExploitsFragment.newInstance(true,vipId,userBean.gameNick,userBean.avatar);
                    case 2:
                        return mSkillListFragment;
                    case 3:
                        return LatestFeedsFragment.newInstance(vipId,false);
                    case 4:
                    // Position 4, and any position outside 0 to 4, returns the profile page.
                    default:
                        return followFragment;
                }
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        // Jumps to the requested tab only after the adapter is set.
        getBinding().viewPager.setCurrentItem(tabIndex);
    }
}
