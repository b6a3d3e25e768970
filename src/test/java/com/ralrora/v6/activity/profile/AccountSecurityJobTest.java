/*
 * Drives the account-and-security screen through the app's own path. A logged-in user opens the
 * mine tab, the avatar opens the profile editor, and its account-security row opens the screen
 * under test. openAccountSecurity holds that path and runs after resetRouter, which @Before runs
 * for every test. The first test covers the third-party binding rows, the game-nickname dialog and
 * the password change, and checks each on screen and also through the server API or LoginSession.
 * The second test changes the bound phone number. Each asynchronous step is awaited with
 * JobTestSupport.waitFor before anything is asserted.
 */
package com.ralrora.v6.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.profile.bindphone.BindPhoneActivity;
import com.ralrora.v6.api.endpoints.AccountApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.fragment.profile.MineCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Account & security, opened from the mine tab's avatar and the profile editor, against the stand-in server. */
public class AccountSecurityJobTest extends JobTestBase {
    /**
     * Resets the router that JobTestSupport shares before each test, so every test's navigation
     * begins from the same routing state.
     */
    @Before
    public void resetRouter() {
        JobTestSupport.resetRouter();
    }

    /**
     * Logs in with the given mobile and opens the mine tab. It clicks the avatar of each
     * MineCenterFragment found and follows the started activity into EditProfileActivity, then
     * clicks the account-security row and follows into AccountSecurityActivity. settle lets the
     * screen's first loads finish before callers read its rows. If no MineCenterFragment is
     * present, no avatar click happens.
     */
    private static AccountSecurityActivity openAccountSecurity(String mobile) {
        JobTestSupport.logIn(server, mobile);
        MainActivity main = JobTestSupport.openMineTab();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineCenterFragment) {
                fragment.getView().findViewById(R.id.img_head).performClick();
            }
        }
        EditProfileActivity edit = AppStart.follow(main, EditProfileActivity.class);
        edit.getBinding().txAccountSecurity.performClick();
        AccountSecurityActivity security = AppStart.follow(edit, AccountSecurityActivity.class);
        AppStart.settle(security);
        return security;
    }

    @Test
    public void boundAccountsGameNickAndPassword() {
        AccountSecurityActivity security = openAccountSecurity("13912345682");
        // tabNine shows the session's vip id. tabFive shows the mobile masked to its first three
        // and last four digits, so 13912345682 becomes 139****5682. tabSeven is empty because no
        // third-party account is bound yet.
        assertEquals(LoginSession.getInstance().getVipId(), security.getBinding().tabNine.getText().toString());
        assertEquals("139****5682", security.getBinding().tabFive.getText().toString());
        assertEquals("", security.getBinding().tabSeven.getText().toString());

        // QQ row: the sign-in stand-in authorises its local account, the server binds it, the list reloads.
        security.getBinding().tabSeven.performClick();
        // Binding completes asynchronously, so the test polls until the row gains text instead of
        // asserting straight after the click.
        JobTestSupport.waitFor(() -> security.getBinding().tabSeven.getText().length() > 0);
        assertEquals("Local QQ user", security.getBinding().tabSeven.getText().toString());
        // A bound row asks before unbinding (the dialog's texts are among the code's emptied literals).
        security.getBinding().tabSeven.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second click on a bound row opens the confirmation dialog, and its positive button
        // unbinds the account. The row empties only after the reload returns.
        JobTestSupport.waitFor(() -> security.getBinding().tabSeven.getText().length() == 0);
        assertEquals("", security.getBinding().tabSeven.getText().toString());
        // The second platform's row binds the same way.
        security.getBinding().tabEleven.performClick();
        JobTestSupport.waitFor(() -> security.getBinding().tabEleven.getText().length() > 0);
        assertEquals("Local WEIXIN user", security.getBinding().tabEleven.getText().toString());
        // Only the second platform is still bound after the unbind, so the server's list holds
        // exactly one account. This is read from the API directly, not from the screen.
        assertEquals(1, NetworkManager.getInstance().createService(AccountApi.class).getThirdPartyAccounts().blockingFirst().data.size());

        // Game nickname: the dialog sends it, the row shows it.
        security.getBinding().tabOne.performClick();
        // The nickname dialog is a DialogFragment added by a fragment transaction, so a short idle
        // lets it attach before it is looked up by its tag.
        AppStart.idle(100);
        Dialog gameNick = ((DialogFragment) security.getSupportFragmentManager().findFragmentByTag("GameAccountBindingFragment")).getDialog();
        // The check_transpond_content view in the shared input dialog layout stays hidden for the
        // nickname case.
        assertFalse(gameNick.findViewById(R.id.check_transpond_content).isShown());
        ((EditText) gameNick.findViewById(R.id.input_edit)).setText("吃鸡王者");
        gameNick.findViewById(R.id.send).performClick();
        JobTestSupport.waitFor(() -> JobTestSupport.toastShows("绑定成功"));
        assertEquals("吃鸡王者", security.getBinding().tabOne.getText().toString());
        // A successful send writes the nickname to both the row and LoginSession, so other screens
        // that read the session see it too.
        assertEquals("吃鸡王者", LoginSession.getInstance().getGameNick());

        // Change password: the app's rule first, then the server checks the current one.
        NetworkManager.getInstance().createService(AccountApi.class).setPassword("Abcdefg1", "Abcdefg1").blockingFirst();
        // The line above sets the password to Abcdefg1 through the API first, so the test knows
        // which current password the server will accept.
        security.getBinding().tabFour.performClick();
        ModifyPasswordActivity password = AppStart.follow(security, ModifyPasswordActivity.class);
        password.getBinding().inputPassword.setText("Abcdefg2");
        password.getBinding().inputNewPassword.setText("abcdefgh");
        password.getBinding().btnCommit.performClick();
        // abcdefgh has no upper-case letter and no digit, so it is rejected on the device before
        // any request. The toast states the rule: upper- and lower-case letters and digits, 8 to
        // 12 characters.
        assertTrue(JobTestSupport.toastShows("必须含有大小写字母、数字,且密码长度为8-12位"));
        password.getBinding().inputNewPassword.setText("Hijklmn9");
        password.getBinding().btnCommit.performClick();
        // Hijklmn9 passes the local rule, but the current password Abcdefg2 does not match the
        // server's Abcdefg1. The server refuses the change and the screen stays open.
        JobTestSupport.waitFor(() -> JobTestSupport.toastShows("原密码错误"));
        assertFalse(password.isFinishing());
        password.getBinding().inputPassword.setText("Abcdefg1");
        password.getBinding().btnCommit.performClick();
        // With the correct current password the change succeeds and the activity finishes itself,
        // which is what the wait polls for.
        JobTestSupport.waitFor(password::isFinishing);
        assertTrue(JobTestSupport.toastShows("修改成功"));
    }

    @Test
    public void thePhoneRowChangesTheBoundPhone() {
        // A different mobile in each test keeps each test's account separate on the server.
        AccountSecurityActivity security = openAccountSecurity("13912345683");
        security.getBinding().tabFive.performClick();
        BindPhoneActivity bind = AppStart.follow(security, BindPhoneActivity.class);
        assertEquals("更换手机号", bind.getBinding().actionText.getText().toString());
        assertEquals("139****5683", bind.getBinding().headerTitle.getText().toString());

        // The current number is checked first, on the device.
        bind.getBinding().inputTwo.setText("13912345600");
        // valueTwo first compares the typed current number with the session's number on the
        // device. A mismatch, such as …600 against …683, only shows a toast. A match switches the
        // screen to binding mode, which the change in action text shows.
        bind.getBinding().valueTwo.performClick();
        assertTrue(JobTestSupport.toastShows("原手机号不匹配"));
        bind.getBinding().inputTwo.setText("13912345683");
        bind.getBinding().valueTwo.performClick();
        assertEquals("绑定手机号", bind.getBinding().actionText.getText().toString());

        bind.getBinding().inputTwo.setText("13912345684");
        // labelTwo requests an SMS code for the new number. The test reads that code back from the
        // server with smsCode.
        bind.getBinding().labelTwo.performClick();
        JobTestSupport.waitFor(() -> JobTestSupport.toastShows("验证码发送成功"));
        bind.getBinding().inputOne.setText(server.smsCode("13912345684"));
        // In binding mode the same valueTwo control submits the new number with the code. On
        // success the activity finishes and LoginSession holds 13912345684.
        bind.getBinding().valueTwo.performClick();
        JobTestSupport.waitFor(bind::isFinishing);
        assertTrue(JobTestSupport.toastShows("绑定成功"));
        assertEquals("13912345684", LoginSession.getInstance().getMobile());

        // Back on account & security (resumed) the row shows the new number.
        security.onResume();
        // Calling onResume directly makes the screen show the session's new number again, masked
        // as 139****5684.
        assertEquals("139****5684", security.getBinding().tabFive.getText().toString());
    }
}
