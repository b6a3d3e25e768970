/*
 * Hosts five bottom tabs, where each tab view and the fragment at the same index belong together,
 * and shows them through a FragmentSwitcher fed by the inner TabPagerAdapter. initData creates the
 * moment view models and runs a version check whose response may open the update screen. initView
 * builds the parallel tabViews and fragments lists, selects tab 2 and subscribes to unread-message
 * and login events. selectTab is the path for every tab change here: it refreshes the unread
 * badge, stops non-full-screen video and sends guests to login for tabs 1, 3 and 4. Only after
 * that does it update currentTab, the status bar style, the shown fragment and the tab selection
 * states.
 */
package com.ralrora.v6.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.helper.ActivityStackHelper;
import com.ralrora.im.conversation.ConversationHelper;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.login.LoginActivity;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.activity.tab.MainTabHandler;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.utils.FragmentSwitcher;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.databinding.MainBinding;
import com.ralrora.v6.component.vm.AppMomentViewModel;
import com.ralrora.v6.fragment.index.HomeFragment;
import com.ralrora.v6.fragment.index.MomentFragment;
import com.ralrora.v6.fragment.message.MessageTabFragment;
import com.ralrora.v6.fragment.profile.MineCenterFragment;
import com.ralrora.v6.fragment.video.MomentViewModel;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.fragment.PlayFragment;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings({"NullableProblems", "unchecked"})
public class MainActivity extends AppBaseCompatActivity<MainBinding> {
    // Set in initView; selectTab and refreshUnreadCount read it without a null check.
    private MainBinding binding;
    // Parallel to tabViews: index i of both lists is the same tab, and selectTab walks tabViews
    // using fragments.size().
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<View> tabViews = new ArrayList<>();
    private FragmentSwitcher pagerAdapter;
    private HomeApi api;
    // Index of the tab last accepted by selectTab; onNewIntent reads it to avoid selecting tab 1
    // again.
    private int currentTab ;

    @Override
    public void initData() {
        this.api = NetworkManager.getInstance().createService(HomeApi.class);
        // The AppMomentViewModel is kept for onActivityResult and onNewIntent; the MomentViewModel
        // result is not stored, so that call only creates it in this activity's ViewModel store.
        momentViewModel = ViewModelProviders.of(this, new AppMomentViewModel.MomentViewModelFactory(
                getApplication(), lifecycleProvider
        )).get(AppMomentViewModel.class);
        ViewModelProviders.of(this, new MomentViewModel.MomentViewModelFactory(
                getApplication(), lifecycleProvider
        )).get(MomentViewModel.class);

        // The version literal sent here is the same one compared in handleVersionResponse; the
        // request is tied to lifecycleProvider, and errors go to logError, which does nothing with
        // them.
        ApiRequests.newRxLifecycleRequest(api.checkAndroidVersion("1.0.5"), lifecycleProvider)
                .setResponseCallback(this::handleVersionResponse)
                .execute(MainActivity::logError);
    }

    private void handleVersionResponse(BaseResponse response) {
        // Either flag alone opens the update screen; both flags are passed on to
        // VersionUpdateActivity together with the download URL.
        boolean hardUpdate = response.isForceUpdate();
        boolean needUpdate = response.needUpdate("1.0.5");
        if (hardUpdate || needUpdate) {
            VersionUpdateActivity.start(this, needUpdate, hardUpdate, response.downloadUrl);
        }
    }

    private static void logError(Throwable e) {
    }


    @Override
    public void initView() {
        this.binding = getBinding();
        this.binding.setActivity(new MainTabHandler(this));
        this.tabViews.add(binding.tabOne);
        this.tabViews.add(binding.tabTwo);
        this.tabViews.add(binding.centerImage);
        this.tabViews.add(binding.tabFour);
        this.tabViews.add(binding.tabFive);
        this.fragments.add(PlayFragment.newInstance());
        this.fragments.add(MomentFragment.newInstance2());
        this.fragments.add(new HomeFragment());
        this.fragments.add(new MessageTabFragment());
        this.fragments.add(MineCenterFragment.newInstance(false, false));
        this.pagerAdapter = new FragmentSwitcher(getSupportFragmentManager(), new TabPagerAdapter(), R.id.vp_content);
        // Tab 2, the center image with HomeFragment, is the start tab; it is not in the
        // login-checked set, so this call never redirects to login.
        selectTab(2);
        binding.tabFour.setUnReadCount(ConversationHelper.getUnreadCount());

        // The callback holds only a weak reference, so the MessageEvent singleton does not keep a
        // finished activity reachable, and it skips activities that are already destroyed.
        WeakReference<MainActivity> activityRef = new WeakReference<>(this);
        MessageEvent.getInstance().setCallBack(()->{
            MainActivity activity = activityRef.get();
            if (activity != null && !activity.isDestroyed()) {
                activity.refreshUnreadCount();
            }
        });
        // A LoginEvent that arrives while no one is logged in returns the user to tab 2.
        EventBus.observe2(Subject.SUBJECT_LOGIN,this,(event)->{
          onLoginStateChanged(event);
        });
    }

    private void refreshUnreadCount(){
        binding.tabFour.setUnReadCount(ConversationHelper.getUnreadCount());
    }
    private void  onLoginStateChanged(Object  event){
      if (event instanceof LoginEvent && !LoginSession.getInstance().isLoggedIn()){
        selectTab(2);
      }
    }

    // Example: a guest tapping tab 3 gets the badge refreshed and any non-full-screen video
    // stopped, then LoginActivity opens and the method returns, leaving the shown fragment and
    // highlighted tab unchanged.
    public void selectTab(int position) {
        // currentTab is set only after the login check below, so it keeps the shown tab when
        // the switch is cut short.
        binding.tabFour.setUnReadCount(ConversationHelper.getUnreadCount());


        // stop playback unless the current player is in full screen (2)
        if(JzvdMgr.getCurrentJzvd() !=null &&  JzvdMgr.getCurrentJzvd().currentScreen != 2){
            Jzvd.releaseAllVideos();
        }

        if((position == 4 || position == 3 || position == 1) && (!LoginSession.getInstance().isLoggedIn()))
        {
            Intent i = new Intent(MainActivity.this, LoginActivity.class);
            ActivityCompat.startActivity(MainActivity.this, i, null);
            return;
        }
        this.currentTab = position ;

        // Tabs 1 and 2 use only the default status bar style; the others apply the light style on
        // top of it, so the default is reapplied first on every switch.
        if(position == 2|| position == 1){
            ActivityStackHelper.applyDefaultStyle(this);
        }else{
            ActivityStackHelper.applyDefaultStyle(this);
            ActivityStackHelper.applyLightStyle(this);
        }

        // select is given the tab index directly, so fragment indexes and tab indexes must stay
        // aligned.
        pagerAdapter.select(position);
        // For a position from 0 to 4, exactly one tab view ends selected.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                tabViews.get(i).setSelected(true);
            } else {
                tabViews.get(i).setSelected(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackKey(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    // Time in ms when the exit toast was last shown; it starts at 0, so the first back press
    // always shows the toast.
    private long lastBackPressTime;

    // Back first leaves a full-screen video, then pops the fragment back stack; only with an
    // empty stack does the exit check run.
    private boolean handleBackKey(int keyCode, KeyEvent event) {
        if (Jzvd.backPress()) {
            return true;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            //back to fragment stack
            fragmentManager.popBackStack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //双击返回
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastHelper.showToast("再按一次退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Launching the home intent moves the task to the background; the activity is not
                // finished.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2333 carries an isSuccess extra that is pushed into the moment view model's loading
        // data; a null intent or a missing view model leaves it untouched.
        if (requestCode == 2333) {
            if (data == null) {
                return;
            }
            if (momentViewModel != null) {
                boolean success = data.getBooleanExtra("isSuccess", false);
                momentViewModel.getLoadingData().setValue(success);
            }
        } else if (requestCode == 2001){
          if (!LoginSession.getInstance().isLoggedIn()){
            selectTab(2);
          }
        } else {
            // Any other request code is handed to the share SDK so its share callbacks can
            // complete.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    }

    private AppMomentViewModel momentViewModel;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // equalsIgnoreCase is called on the literal, so a missing extra just gives false instead
        // of throwing.
        if ("moment".equalsIgnoreCase(intent.getStringExtra("moment"))) {
            if (currentTab != 1) {
                selectTab(1);
            }
            // The refresh flag is set whether or not the tab had to change.
            momentViewModel.getRefreshData().setValue(true);
        }
    }

    // Serves the fragments list to FragmentSwitcher; each tag is the fragment's class name, and
    // the five fragment classes are all different.
    class TabPagerAdapter implements FragmentSwitcher.FragmentProvider {

        @Override
        public Fragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public String getTag(int position) {
            return fragments.get(position).getClass().getName();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the press is used up and the activity stays.
        if(Jzvd.backPress()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the activity pauses and resumes the current video player, and
        // onDestroy releases all players.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
