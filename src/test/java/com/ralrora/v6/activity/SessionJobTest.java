package com.ralrora.v6.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.login.LoginActivity;
import com.ralrora.v6.api.login.LoginSession;
import com.tencent.imsdk.ImSandbox;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;

/** A saved session at start: the splash logs into IM and the main screen opens logged in; a forced logout from IM ends it. */
public class SessionJobTest extends JobTestBase {
    @Before
    public void resetImAndRouter() {
        ImSandbox.reset();
        JobTestSupport.resetRouter();
    }

    @Test
    public void aSavedSessionStartsLoggedInUntilAnotherDeviceLogsIn() {
        // A session saved by an earlier run; this process has no IM login yet.
        JobTestSupport.logIn(server, "13912345691");
        assertEquals("", TIMManager.getInstance().getLoginUser());

        MainActivity main = AppStart.launch(MainActivity.class);
        assertEquals(LoginSession.getInstance().getVipId(), TIMManager.getInstance().getLoginUser());
        assertTrue(LoginSession.getInstance().isLoggedIn());
        main.findViewById(R.id.main_mbv_view5).performClick();
        Intent next = AppStart.nextStarted(main);
        assertTrue(next == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(main.findViewById(R.id.main_mbv_view5).isSelected());

        // Another device logs in: the IM service forces this one offline.
        ImSandbox.forceOffline();
        ForceOfflineLogoutDialogActivity notice = AppStart.follow(main, ForceOfflineLogoutDialogActivity.class);
        assertTrue(notice.getBinding().titleText.getText().toString().endsWith("在另一设备登录"));
        assertFalse(LoginSession.getInstance().isLoggedIn());
        assertTrue(main.findViewById(R.id.main_iv_logo).isSelected());

        notice.getBinding().commitButton.performClick();
        assertTrue(notice.isFinishing());
        AppStart.follow(notice, LoginActivity.class);
    }
}
