/*
 * Application class that runs the app's process-wide setup in onCreate and reacts to memory and
 * activity events for the rest of the process's life. A process whose name ends with "image" skips
 * all of that setup. Others initialise the API layer, utilities, settings, config and third-party
 * login. The main process also sets up crash reporting, the IM SDK, statistics, payments, ARouter,
 * refresh-layout defaults and the video backend. An IM forced-offline or expired-signature event
 * resets the login IM code and opens a dialog activity, and memory callbacks shrink or clear
 * Glide's in-memory cache.
 */
package com.ralrora.v6.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.AppBaseApplication;
import com.ralrora.core.ui.helper.ActivityStackHelper;
import com.ralrora.im.ImSdkManager;
import com.ralrora.im.user.UserCredentials;
import com.ralrora.third.login.ThirdLoginManager;
import com.ralrora.third.pay.PayManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.ForceOfflineLogoutDialogActivity;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.ApiInitializer;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.component.video.IjkVideoPlayer;
import com.ralrora.v6.style.AppInitializer;
import com.ralrora.v6.style.utils.ScreenUtils2;
import com.ralrora.v6.style.view.head.V6DefaultRefreshHeader;
import com.ralrora.v6.util.WifiSettings;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;

public class V6Application extends AppBaseApplication {

    /**
     * Finds the name of the process with the given pid by scanning the running app processes from
     * the ActivityManager. It returns null when that list is null or empty, or when no entry has a
     * matching pid.
     */
    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null || processInfoList.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo applicationProcessInfo : processInfoList) {
            if (applicationProcessInfo.pid == pid) {
                return applicationProcessInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The name of the current process decides below whether any setup runs at all.
        String processName = getProcessName(android.os.Process.myPid());
        // In a process whose name ends with "image", onCreate returns here, so none of the
        // initialisation or activity callbacks below are set up there; the memory overrides still
        // apply.
        if (processName.endsWith("image")) return;
        ApiInitializer.init(this, false);
        // On request failure, as ApiRequests reports it, the router is re-initialised and the
        // login IM code is reset through initRouterAndApi.
        ApiRequests.setFailureCallback(V6Application::initRouterAndApi);

        // init other
        Utils.init(this);
        ScreenUtils2.init(this);
        WifiSettings.getInstance().init(this);

        initConfig("", false);
        ThirdLoginManager.getInstance().init(this.getApplicationContext());

        // Only the steps inside this block are limited to the main process, as MsfSdkUtils
        // decides; third-party login, activity callbacks and UMConfigure also run in any other
        // process that passed the "image" check.
        if (MsfSdkUtils.isMainProcess(this)) {
            CrashReport.initCrashReport(getApplicationContext(), "", false);
            initImSdk();
            StatService.setAppChannel(this, "app", true);
            PayManager.setAppCredentials("", "");
            com.alibaba.android.arouter.launcher.ARouter.init(this);

            AppInitializer.init(this);
            // Registers a creator with SmoothRefreshLayout: its a callback gives the layout a
            // V6DefaultRefreshHeader built from the layout's own context, and its b callback gives
            // it a ClassicFooter.
            SmoothRefreshLayout.setDefaultCreator(new me.dkzwm.widget.srl.b_2() {
                @Override
                public void a(SmoothRefreshLayout parent) {
                    V6DefaultRefreshHeader refreshHeader = new V6DefaultRefreshHeader(parent.getContext());
                    parent.setHeaderView(refreshHeader);
                }

                @Override
                public void b(SmoothRefreshLayout parent) {
                    parent.setFooterView(new ClassicFooter<>(parent.getContext()));
                }
            });

            // Jzvd players are given IjkVideoPlayer as their media backend.
            Jzvd.setMediaInterface(new IjkVideoPlayer());
        }
        // Runs after the main-process block, so activities in any non-"image" process are tracked.
        registerActivityCallbacks();

        UMConfigure.init(this, "", "umeng", 1, "");
    }

    /**
     * Failure callback given to ApiRequests: re-runs Router.init and clears the login IM code kept
     * by LoginSession.
     */
    private static void initRouterAndApi() {
        Router.init();
        LoginSession.getInstance().resetLoginImCode();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // TRIM_MEMORY_UI_HIDDEN means the app's UI is no longer visible, so Glide's whole memory
        // cache is dropped. The trimMemory call below still runs for this level and for every
        // other level.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
            // 程序在后台  清除图片
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // On a low-memory signal, Glide's memory cache is cleared outright instead of trimmed by
        // level.
        Glide.get(this).clearMemory();
    }

    public void initImSdk() {
        configureImSdk(this);
    }

    /**
     * Sets user credentials, then calls init2 with the launcher icon, then initSdk with two
     * listeners. The user-status listener turns a forced offline into type 1 and an expired user
     * signature into type 2, both through forceOfflineLogout. The connection listener's callbacks
     * do nothing.
     */
    public void configureImSdk(Application application) {
        UserCredentials.setCredentials("", "");
        ImSdkManager.getInstance().init2(application, R.mipmap.ic_launcher);
        ImSdkManager.getInstance().initSdk(application, 1400059779, 21197, TIMLogLevel.OFF, new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                forceOfflineLogout(1);
            }

            @Override
            public void onUserSigExpired() {
                forceOfflineLogout(2);
            }
        }, new TIMConnListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int i, String s) {
            }

            @Override
            public void onWifiNeedAuth(String s) {
            }
        });
    }

    /**
     * Resets the login IM code before opening the dialog activity, so the session is already
     * cleared when the dialog appears. It uses the application context because no activity is at
     * hand inside an IM callback.
     */
    private void forceOfflineLogout(int forceOfflineType) {
        LoginSession.getInstance().resetLoginImCode();
        ForceOfflineLogoutDialogActivity.start(getAppContext(), forceOfflineType);
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The two payment web activities, matched by class name ignoring case, get a 23dp
                // top padding and a background colour on the decor view so content sits below the
                // status bar. They are not registered with ActivityStackHelper.
                if (activity.getComponentName().getClassName().equalsIgnoreCase("com.alipay.sdk.app.H5PayActivity") || activity.getComponentName().getClassName().equalsIgnoreCase("com.alipay.sdk.app.H5AuthActivity")) {
                    activity.getWindow().getDecorView().setPadding(0, SizeUtils.dp2px(23), 0, 0);
                    activity.getWindow().getDecorView().setBackgroundColor(Color.parseColor(""));//状态栏颜色
                } else if (activity instanceof MainActivity) {
                    // 全局管理Activity
                    ActivityStackHelper.register(activity);
                } else {
                    // Any activity other than MainActivity and the two payment pages is registered
                    // and then brought to front; MainActivity is only registered.
                    ActivityStackHelper.register(activity);
                    ActivityStackHelper.bringToFront(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

        });
    }
}
