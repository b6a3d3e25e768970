/*
 * A new user's SMS login from the main screen passes through four activities. The mine tab opens
 * LoginActivity, its phone button opens LoginByPhoneActivity, the right code opens
 * SetPasswordActivity, and a valid password completes the session. Local helpers pump the main
 * looper, read the newest toast however it carries its text, find a started intent on the activity
 * or the application, and check that intent before building its activity. Each step pairs a
 * refused input with an accepted one and checks the toast, the button state and LoginSession.
 */
package com.ralrora.v6.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.login.LoginSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the main screen: the SMS login path as a new user takes it. */
public class LoginJobsTest extends JobTestBase {
    private static final String MOBILE = "13800001111";

    /**
     * Runs at most 500 rounds, each idling the main looper and sleeping 10 ms, so it gives up
     * after about 5 seconds without failing; the assertion after the call decides. The final idle
     * runs work posted during the round that met the condition.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth first, appending each TextView's text followed by '|'; other views
     * add nothing and only pass the walk on to their children.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Returns "" when no toast has been shown. Otherwise it returns the toast's recorded text, or,
     * when that is empty, the texts of its custom view joined with the separators removed.
     */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && text.length() > 0 ? text : toast.getView() == null ? "" : texts(toast.getView()).replace("|", "");
    }

    /**
     * Intents started through the application context are recorded on the application's shadow,
     * not the activity's, so both are tried in that order; each call takes the intent it returns
     * off the queue.
     */
    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails unless the intent names exactly this activity class, then builds a new activity from
     * it and runs it through setup.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void smsLoginFromTheMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().tabFive.performClick();
        LoginActivity login = open(LoginActivity.class, nextStarted(main));

        login.getBinding().phoneLoginBtn.performClick();
        LoginByPhoneActivity phone = open(LoginByPhoneActivity.class, nextStarted(login));
        assertTrue(login.isFinishing());
        assertEquals("Get code", phone.getBinding().codeTextView.getText().toString());

        // An empty phone field: refused before any request, the button stays enabled.
        phone.getBinding().codeTextView.performClick();
        // The empty field is refused before any request, so a single idle is enough for the toast
        // to appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的电话号码", lastToast());
        assertTrue(phone.getBinding().codeTextView.isEnabled());

        phone.getBinding().phoneEdit.setText(MOBILE);
        phone.getBinding().codeTextView.performClick();
        waitFor(() -> lastToast().contains("验证码发送成功"));
        assertEquals("验证码发送成功", lastToast());
        // A successful send disables the code button, as the earlier refusal did not.
        assertFalse(phone.getBinding().codeTextView.isEnabled());
        String code = server.smsCode(MOBILE);

        // A wrong code: the app's failure message, no session.
        phone.getBinding().codeEdit.setText(String.valueOf((Integer.parseInt(code) + 1) % 1000000));
        phone.getBinding().commitBtn.performClick();
        waitFor(() -> lastToast().contains("登录失败"));
        assertEquals("登录失败，请重试", lastToast());
        assertFalse(LoginSession.getInstance().isLoggedIn());

        // The right code: session saved, IM logged in; a new user has no password yet, so the
        // set-password screen opens and the session waits for it.
        phone.getBinding().codeEdit.setText(code);
        phone.getBinding().commitBtn.performClick();
        // A started activity is the sign that the login request has finished.
        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        assertEquals(MOBILE, LoginSession.getInstance().getMobile());
        assertTrue(com.tencent.imsdk.TIMManager.getInstance().getLoginUser().length() > 0);
        assertFalse(LoginSession.getInstance().isLoggedIn());
        SetPasswordActivity password = open(SetPasswordActivity.class, nextStarted(phone));

        // A weak password is refused by the app's rule; a good one logs the user in.
        password.getBinding().passwordInput.setText("abcdefg1");
        // abcdefg1 has no uppercase letter, which the rule in the toast requires; Abcdefg1 has
        // upper and lower case and a digit in eight characters.
        password.getBinding().commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("必须含有大小写字母、数字,且密码长度为8-12位", lastToast());
        password.getBinding().passwordInput.setText("Abcdefg1");
        password.getBinding().commitButton.performClick();
        waitFor(() -> LoginSession.getInstance().isLoggedIn());
        assertEquals("密码设置成功", lastToast());
        // The set-password screen finishes itself only after the session is complete.
        assertTrue(password.isFinishing());

        // Back on the main screen the guarded tab now opens without the login screen.
        main.getBinding().tabFive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(main);
        // A null intent also passes, since a tab that needs no login may start nothing.
        assertTrue(next == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(main.getBinding().tabFive.isSelected());
    }
}
