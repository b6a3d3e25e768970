/*
 * Checks the mine tab's header and the settings screens it opens; each test logs in by SMS first.
 * The header test compares the nickname and sex with the user fetched through getBaseAppUser. The
 * cache test writes a 2048-byte file, expects the settings row to read 2.00KB, confirms the clear
 * dialog, and expects 0.00 with the file gone. The auto-play test picks an option in
 * VideoPlaySettingActivity, returns to settings, and expects the row to show WifiSettings' current
 * text on resume.
 */
package com.ralrora.v6.fragment.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.setting.SettingActivity;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.endpoints.HomeApi;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralrora.v6.activity.setting.VideoPlaySettingActivity;
import com.ralrora.v6.util.WifiSettings;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The "mine" tab after an SMS login and the screens its header opens, against the stand-in server. */
public class MineTabTest extends JobTestBase {
    @Before
    public void logIn() {
        JobTestSupport.logIn(server, "13912345670");
    }

    @Test
    public void theMineTabShowsTheOwnHeaderAndOpensSettings() throws Exception {
        // The user is fetched over the API before the tab opens, so the expected nickname and sex
        // come from the same data the header loads.
        UserBean me = NetworkManager.getInstance().createService(HomeApi.class).getBaseAppUser("").blockingFirst().data;
        MainActivity main = JobTestSupport.openMineTab();
        TextView nick = main.findViewById(R.id.tx_nick_name);
        assertTrue(nick.getText().toString(), nick.getText().toString().contains(me.nickname));
        TextView wallet = main.findViewById(R.id.tx_wallet);
        // A loose check: any wallet text that contains the digit 0 passes.
        assertTrue(wallet.getText().toString(), wallet.getText().toString().contains("0"));
        // The bean carries sex as a string while the session stores an int, hence the parse.
        assertEquals(Integer.parseInt(me.sex), LoginSession.getInstance().getSex());

        main.findViewById(R.id.setting).performClick();
        SettingActivity settings = AppStart.follow(main, SettingActivity.class);
        assertEquals(false, settings.isFinishing());
    }

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws Exception {
        // 2048 bytes is exactly what the row shows as 2.00KB: 2048 / 1024 = 2, with two decimals.
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.setting).performClick();
        SettingActivity settings = AppStart.follow(main, SettingActivity.class);
        assertTrue(AppStart.texts(settings.getBinding().firstItem).toString(), AppStart.texts(settings.getBinding().firstItem).contains("2.00KB"));

        settings.getBinding().firstItem.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing may finish after the click returns, so the row text is polled until the size
        // reads 0.00.
        JobTestSupport.waitFor(() -> AppStart.texts(settings.getBinding().firstItem).contains("0.00"));
        assertTrue(AppStart.texts(settings.getBinding().firstItem).toString(), AppStart.texts(settings.getBinding().firstItem).contains("0.00"));
        assertFalse(cached.exists());
    }

    @Test
    public void theAutoPlayChoiceIsKeptAndShownInSettings() throws Exception {
        MainActivity main = JobTestSupport.openMineTab();
        main.findViewById(R.id.setting).performClick();
        // A controller is kept instead of a plain activity so that the settings screen can be
        // paused and resumed later, as when returning to it.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, AppStart.nextStarted(main)).setup();
        assertTrue(AppStart.texts(settings.get().getBinding().fourthItem).contains("Video auto-play"));
        settings.get().getBinding().fourthItem.performClick();
        VideoPlaySettingActivity choice = AppStart.follow(settings.get(), VideoPlaySettingActivity.class);
        // After this option, isWifiOpen must be true and isWifi4gOpen false, as the last
        // assertions check.
        choice.getBinding().wifiCloseItem.performClick();
        choice.onBackPressed();
        assertTrue(choice.isFinishing());

        // Pause and resume stand in for coming back from the choice screen; the row is expected to
        // refresh its text on resume.
        settings.pause().resume();
        assertTrue(AppStart.texts(settings.get().getBinding().fourthItem).toString(),
                AppStart.texts(settings.get().getBinding().fourthItem).contains(WifiSettings.getInstance().getWifiStatusText()));
        assertTrue(WifiSettings.getInstance().isWifiOpen());
        assertFalse(WifiSettings.getInstance().isWifi4gOpen());
    }
}
