/*
 * Logs in, which also logs the IM SDK in as the same vip id. The test then logs out through
 * settings and checks that the session, the IM login user and the main screen's selected tab are
 * all reset. ImSandbox.reset runs before each test so IM state does not carry between tests.
 */
package com.ralrora.v6.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.login.LoginActivity;
import com.ralrora.v6.api.login.LoginSession;
import com.tencent.imsdk.ImSandbox;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;

/** Logging out from settings clears the session and the IM login and puts the main screen back on its home tab. */
public class LogoutJobTest extends JobTestBase {
    @Before
    public void resetIm() {
        ImSandbox.reset();
    }

    @Test
    public void logoutFromSettings() {
        JobTestSupport.logIn(server, "13912345690");
        MainActivity main = JobTestSupport.openMineTab();
        assertEquals(LoginSession.getInstance().getVipId(), TIMManager.getInstance().getLoginUser());

        main.findViewById(R.id.setting).performClick();
        SettingActivity settings = AppStart.follow(main, SettingActivity.class);
        // On this screen, clicking titleText starts the logout. It launches LoginActivity and then
        // finishes settings.
        settings.getBinding().titleText.performClick();
        Intent login = AppStart.nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        JobTestSupport.waitFor(settings::isFinishing);

        assertTrue(settings.isFinishing());
        // Settings finishes with result code 2001.
        assertEquals(2001, shadowOf(settings).getResultCode());
        assertFalse(LoginSession.getInstance().isLoggedIn());
        assertEquals("", LoginSession.getInstance().getVipId());
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // The login event put the main screen back on the home tab.
        assertTrue(main.findViewById(R.id.main_iv_logo).isSelected());
        assertFalse(main.findViewById(R.id.main_mbv_view5).isSelected());
    }
}
