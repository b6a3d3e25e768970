/*
 * Checks whether WifiSettings lets videos use the network while Robolectric reports an active
 * mobile connection and Wi-Fi switched off. setUp builds that network state in the shadows and
 * only then initialises the settings singleton; each test saves one pair of switches and reads
 * isNetworkAllowed. Every test reaches the same instance through getInstance(), so each one saves
 * both flags itself before asserting.
 */
package com.ralrora.v6.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Whether videos may use the network, on a mobile-data connection with Wi-Fi off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WifiSettingsTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The utilcode helpers need the application registered before any of them are called.
        Utils.init(app);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, available mobile network: the only connection the device reports, since Wi-Fi
        // was disabled just above.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Runs last, once the shadows already report the mobile-only state.
        WifiSettings.getInstance().init(app);
    }

    @Test
    public void mobileDataModeAllowsAMobileConnection() {
        // With both flags on, a mobile connection counts as allowed.
        WifiSettings.getInstance().saveWifiSettings(true, true);
        assertTrue(WifiSettings.getInstance().isNetworkAllowed());
    }

    @Test
    public void wifiOnlyModeRefusesAMobileConnection() {
        // Only the second flag differs from the test above, and that alone turns the answer to
        // refused.
        WifiSettings.getInstance().saveWifiSettings(true, false);
        assertFalse(WifiSettings.getInstance().isNetworkAllowed());
    }

    @Test
    public void bothOffRefusesEveryConnection() {
        WifiSettings.getInstance().saveWifiSettings(false, false);
        assertFalse(WifiSettings.getInstance().isNetworkAllowed());
    }
}
