/*
 * Offers three mutually exclusive rows that map onto two stored flags in WifiSettings:
 * wifiCloseItem saves (true, false), wifi4gItem saves (false, true) and wifiItem saves (false,
 * false). Each click checks its own row, unchecks the other two and saves at once, with no confirm
 * step, and SettingActivity picks up the change when it resumes.
 */
package com.ralrora.v6.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.SettingsWifiBinding;
import com.ralrora.v6.util.WifiSettings;

public class VideoPlaySettingActivity extends AppBaseCompatActivity<SettingsWifiBinding>  {
    public static void start(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, VideoPlaySettingActivity.class), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play_setting_layout;
    }

    @Override
    public void initViewModel() {}

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);

        // The wifiItem row has no flag of its own: it is checked only when both stored flags read
        // false.
        boolean wifiOpen = WifiSettings.getInstance().isWifiOpen();
        getBinding().wifiCloseItem.setChecked(wifiOpen);
        boolean wifi4gOpen = WifiSettings.getInstance().isWifi4gOpen();
        getBinding().wifi4gItem.setChecked(wifi4gOpen);
        getBinding().wifiItem.setChecked(!wifi4gOpen && !wifiOpen);

        getBinding().wifiCloseItem.setOnClickListener(this::selectAutoPlayAlways);
        getBinding().wifi4gItem.setOnClickListener(this::selectAutoPlayWifi);
        getBinding().wifiItem.setOnClickListener(this::selectAutoPlayNever);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {

    }

    private void selectAutoPlayAlways(View view) {
        getBinding().wifiCloseItem.setChecked(true);
        getBinding().wifiItem.setChecked(false);
        getBinding().wifi4gItem.setChecked(false);
        // Saved on every tap, even when this row was already checked.
        WifiSettings.getInstance().saveWifiSettings(true, false);
    }

    private void selectAutoPlayWifi(View view) {
        getBinding().wifi4gItem.setChecked(true);
        getBinding().wifiItem.setChecked(false);
        getBinding().wifiCloseItem.setChecked(false);
        WifiSettings.getInstance().saveWifiSettings(false, true);
    }

    private void selectAutoPlayNever(View view) {
        getBinding().wifiItem.setChecked(true);
        getBinding().wifi4gItem.setChecked(false);
        getBinding().wifiCloseItem.setChecked(false);
        WifiSettings.getInstance().saveWifiSettings(false, false);
    }
}
