package com.ralrora.im;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.huawei.android.pushagent.PushManager;
import com.ralrora.im.common.MiPushConfig;
import com.ralrora.im.user.UserInfoManager;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.tlslibrary.service.TLSConfiguration;
import com.tencent.qcloud.tlslibrary.service.TLSService;
import com.xiaomi.mipush.sdk.d_2;

import java.util.List;

import logging.util.Logger;

public class ImSdkManager {
    private static final ImSdkManager instance = new ImSdkManager();
    private Application application;

    public static ImSdkManager getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * 初始化，主进程且iconId大于0时设置离线推送
     */
    public void init2(Application application, int iconId) {
        this.application = application;
        ForegroundTracker.register(application);

        if (MsfSdkUtils.isMainProcess(application) && iconId > 0) {
            setOfflinePush(application, iconId);
        }
    }

    /**
     * 初始化IM SDK、TLS及用户配置
     */
    public void initSdk(Context appContext, int sdkAppId, int accountType, TIMLogLevel logLevel, TIMUserStatusListener userStatusListener,
                 TIMConnListener connectionListener) {
        UserInfoManager.getInstance().init(appContext.getApplicationContext());
        // SDK log printing and crash reporting are both turned off.
        TIMSdkConfig config = new TIMSdkConfig(sdkAppId)
                .enableLogPrint(false)
                .setLogLevel(logLevel).enableCrashReport(false);
        TIMManager.getInstance().init(appContext, config);


        TLSConfiguration.setSdkAppid(sdkAppId);
        TLSConfiguration.setAccountType(accountType);
        // The timeout is passed as 2 * 1000 = 2000.
        TLSConfiguration.setTimeout(2 * 1000);
        TLSService.getInstance().initTlsSdk(appContext);

        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(userStatusListener)
                .setConnectionListener(connectionListener);

        // The refresh event receives the config without using a return value. The friendship,
        // group and message events return a config that replaces it.
        RefreshEvent.getInstance().init(userConfig);

        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = GroupEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);

        // Vendor push starts only in the main process. Other processes of the app skip it.
        if (MsfSdkUtils.isMainProcess(appContext)) {
            //初始化厂商推送通道
            initVendorPush();
        }
    }

    private void setOfflinePush(Application application, int iconId) {
        TIMManager.getInstance().setOfflinePushListener(notification -> {
            onOfflinePush(application, iconId, notification);
        });
    }

    private static void onOfflinePush(Application application, int iconId, TIMOfflinePushNotification notification) {
        Logger.log("====================>111111111111111");
        // System and group conversations never produce a notification.
        if (notification.getConversationType() == TIMConversationType.System) {//系统消息
            return;
        }
        if (notification.getConversationType() == TIMConversationType.Group) {
            //群消息不通知
            return;
        }
        // The notification body is replaced with fixed text before it is shown.
        notification.setContent("你收到一条消息");
        notification.doNotify(application, iconId);
    }

    /**
     * 初始化华为和小米平台Push
     */
    private void initVendorPush() {

        String manufacturer = Build.MANUFACTURER;

        // The Xiaomi match uses contains, while the Huawei match needs the exact string. Any other
        // manufacturer gets no vendor push.
        if (manufacturer.contains("Xiaomi") && isMainProcess()) {
            d_2.a(getInstance().getApplication(), MiPushConfig.getAppId(), MiPushConfig.getAppKey());
        } else if (manufacturer.equals("HUAWEI")) {
            PushManager.requestToken(getInstance().getApplication());
        }
    }

    /**
     * True only when a running process has this process's pid and a name equal to the package
     * name. A null ActivityManager gives false.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getInstance().getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        if (am != null) {
            List processInfos = am.getRunningAppProcesses();
            String mainProcessName = getInstance().getApplication().getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : (List<ActivityManager.RunningAppProcessInfo>) processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
