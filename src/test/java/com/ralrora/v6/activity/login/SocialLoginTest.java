package com.ralrora.v6.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.AppStart;
import com.ralrora.v6.JobTestBase;
import com.ralrora.v6.JobTestSupport;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.profile.bindphone.BindPhoneActivity;
import com.ralrora.v6.activity.topic.TopicThemeListActivity;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.LoginService;

import org.junit.Before;
import org.junit.Test;

/** QQ login as a new user: the server refuses the platform's nickname, the app asks for one, then for a phone. */
public class SocialLoginTest extends JobTestBase {
    private static final String MOBILE = "13800002222";

    @Before
    public void resetRouter() {
        JobTestSupport.resetRouter();
    }

    @Test
    public void qqLoginAsksForALegalNicknameThenBindsAPhone() {
        MainActivity main = AppStart.launch(MainActivity.class);
        main.findViewById(R.id.main_mbv_view5).performClick();
        LoginActivity login = AppStart.follow(main, LoginActivity.class);

        // The sign-in stand-in answers with "Local QQ user"; the server refuses that name
        // ("user name illegal") and the app asks for another one, pre-filled with it.
        login.getBinding().qqLoginBtn.performClick();
        JobTestSupport.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("ModifyUserNameDialog") != null);
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("ModifyUserNameDialog");
        EditText name = dialog.getDialog().findViewById(R.id.user_name_edit);
        assertEquals("Local QQ user", name.getText().toString());
        assertFalse(LoginSession.getInstance().isLoggedIn());

        // The app's own rule refuses a name with spaces before any request.
        dialog.getDialog().findViewById(R.id.submit_button).performClick();
        assertTrue(JobTestSupport.toastShows("昵称仅支持汉子，英文，数字"));
        assertTrue(dialog.getDialog().isShowing());

        name.setText("本地玩家");
        dialog.getDialog().findViewById(R.id.submit_button).performClick();
        // Logged in on the server and IM without a mobile: the phone binding screen opens.
        BindPhoneActivity bind = AppStart.follow(login, BindPhoneActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("绑定手机号", bind.getBinding().actionText.getText().toString());
        assertFalse(LoginSession.getInstance().hasMobile());

        bind.getBinding().inputTwo.setText(MOBILE);
        bind.getBinding().labelTwo.performClick();
        JobTestSupport.waitFor(() -> JobTestSupport.toastShows("验证码发送成功"));
        assertTrue(JobTestSupport.toastShows("验证码发送成功"));
        bind.getBinding().inputOne.setText(server.smsCode(MOBILE));
        bind.getBinding().valueTwo.performClick();

        // A new user has no password yet: bound, the set-password screen follows.
        SetPasswordActivity password = AppStart.follow(bind, SetPasswordActivity.class);
        assertTrue(JobTestSupport.toastShows("绑定成功"));
        assertTrue(bind.isFinishing());
        assertEquals(MOBILE, LoginSession.getInstance().getMobile());
        password.getBinding().passwordInput.setText("Abcdefg1");
        password.getBinding().commitButton.performClick();
        JobTestSupport.waitFor(() -> LoginSession.getInstance().isLoggedIn());
        assertTrue(LoginSession.getInstance().isLoggedIn());
        assertEquals("本地玩家", LoginSession.getInstance().getName());
    }

    @Test
    public void loggedInWithoutAPhonePublishingOpensPhoneBindingFirst() {
        // A saved WeChat session without a phone, as the server's third-party login answers it.
        new LoginService(NetworkManager.getInstance(), LoginSession.getInstance())
                .login(1, "wx_open_id_1", "wx_token", "", "微信玩家", 1).blockingFirst();
        LoginSession.getInstance().saveLoginImCode(0);
        MainActivity main = AppStart.launch(MainActivity.class);

        TopicThemeListActivity.start(main, "吃鸡日常");
        TopicThemeListActivity topic = AppStart.follow(main, TopicThemeListActivity.class);
        JobTestSupport.waitFor(() -> topic.getBinding().titleText.isShown());
        topic.getBinding().titleText.performClick();

        // The login interceptor's mobile gate stops the publish route and opens phone binding.
        BindPhoneActivity bind = AppStart.follow(topic, BindPhoneActivity.class);
        assertEquals(1, bind.getIntent().getIntExtra("type", 0));
        assertEquals("绑定手机号", bind.getBinding().actionText.getText().toString());
    }
}
