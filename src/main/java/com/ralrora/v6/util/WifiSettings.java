/*
 * Stores the user's network-use choice in the app_setting preferences as two flags, Wi-Fi only and
 * mobile plus Wi-Fi, and answers whether the current connection may be used. init must run before
 * any other method, since every method reads or writes the preferences set there.
 */
package com.ralrora.v6.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.NetworkUtils;

public final class WifiSettings {


    private static final WifiSettings INSTANCE = new WifiSettings();

    public static WifiSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences;

    private WifiSettings() {

    }

    public void init(Application application) {
        preferences = application.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        // On the first init the initwifi marker is absent, so the default of Wi-Fi on and mobile
        // off is saved; later inits keep the stored choice.
        if (!preferences.getBoolean("initwifi", false)) {
            saveWifiSettings(true, false);
        }
    }

    public void saveWifiSettings(boolean wifiOpen, boolean wifi4gOpen) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("initwifi", true);
        editor.putBoolean("wifiopen", wifiOpen);
        editor.putBoolean("wifi4gopen", wifi4gOpen);
        editor.apply();
    }

    public String getWifiStatusText() {
        // The mobile flag wins over the Wi-Fi flag both in this text and in isNetworkAllowed.
        if (isWifi4gOpen()) {
            return "移动流量和Wi-Fi";
        } else if (isWifiOpen()) {
            return "仅Wi-Fi";
        } else {
            return "关闭";
        }
    }

    public boolean isWifi4gOpen() {
        return preferences.getBoolean("wifi4gopen", false);
    }

    public boolean isWifiOpen() {
        return preferences.getBoolean("wifiopen", false);
    }

    public boolean isNetworkAllowed() {
        if (preferences.getBoolean("wifi4gopen", false)) {
            return NetworkUtils.isConnected();
        } else if (preferences.getBoolean("wifiopen", false)) {
            return NetworkUtils.getWifiEnabled() && NetworkUtils.isWifiConnected();
        } else {
            return false;
        }
    }

}
