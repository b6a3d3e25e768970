package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the Umeng share SDK's UMShareAPI, used as a sign-in service. Nothing leaves this
 * machine: each platform is answered by one local account on this device (openid
 * "local_&lt;platform&gt;"), so the app's own login code carries on to its server. Every platform
 * counts as installed. getPlatformInfo authorises the platform with a fresh access token and
 * answers the account's info; deleteOauth withdraws it. Results arrive on the main thread.
 */
public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /** Access token of each authorised platform. */
    private final Map<SHARE_MEDIA, String> tokens = Collections.synchronizedMap(new EnumMap<>(SHARE_MEDIA.class));

    public static void init(Context context, String appKey) {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return tokens.containsKey(platform);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(platform, token);
        String openId = "local_" + platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> info = new HashMap<>();
        info.put("openid", openId);
        info.put("unionid", openId);
        info.put("access_token", token);
        info.put("expiration", String.valueOf(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000));
        info.put("name", "Local " + platform.name() + " user");
        info.put("gender", "");
        info.put("iconurl", "");
        info.put("city", "");
        info.put("province", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, info));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        tokens.remove(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<>()));
    }

    /** The stand-in starts no other screen, so no result is ever for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
