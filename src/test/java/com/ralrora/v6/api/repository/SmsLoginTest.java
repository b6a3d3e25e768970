package com.ralrora.v6.api.repository;

import android.app.Application;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.standin.server.StandInServer;
import com.ralrora.v6.api.ApiInitializer;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.LoginInfoBean;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * SMS login through the app's own LoginService, LoginSession and NetworkManager, against the
 * stand-in server found through the base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsLoginTest {
    private static final String MOBILE = "13912345678";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.startForApp();
        ApiInitializer.init(RuntimeEnvironment.application, false);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(StandInServer.BASE_URL_PROPERTY);
        LoginSession.getInstance().clearAll();
        server.stop();
    }

    private String requestCode() {
        BaseResponse<String> sent = NetworkManager.getInstance().createService(HomeApi.class)
                .sendVerifyCode(MOBILE, "login-dynamic-code").blockingFirst();
        assertEquals(0, sent.code);
        Matcher code = Pattern.compile("\\d{6}").matcher(sent.message);
        assertTrue(sent.message, code.find());
        return code.group();
    }

    @Test
    public void smsLoginSavesTheSessionAndLaterRequestsCarryIt() {
        LoginSession session = LoginSession.getInstance();
        BaseResponse<LoginInfoBean> login = new LoginService(NetworkManager.getInstance(), session)
                .loginBySms(MOBILE, Integer.parseInt(requestCode())).blockingFirst();

        assertEquals(0, login.code);
        assertFalse(login.data.isSetPwd());
        assertEquals(login.data.vipId, session.getVipId());
        assertEquals(MOBILE, session.getMobile());
        // A mobile is set, so the Yay login ran and its token was stored.
        assertNotEquals("visitor", session.getYayToken());

        // What LoginViewModel does once the IM login succeeds; from then on requests carry api_token.
        session.saveLoginImCode(0);
        BaseResponse<UserBean> me = NetworkManager.getInstance().createService(HomeApi.class)
                .getBaseAppUser("").blockingFirst();
        assertEquals(0, me.code);
        assertEquals(session.getVipId(), me.data.vipId);
        assertEquals(MOBILE, me.data.phone);
        assertEquals(0, me.data.vAmount);
    }

    @Test
    public void aWrongCodeLogsNobodyIn() {
        int wrong = (Integer.parseInt(requestCode()) + 1) % 1000000;
        BaseResponse<LoginInfoBean> login = new LoginService(NetworkManager.getInstance(), LoginSession.getInstance())
                .loginBySms(MOBILE, wrong).blockingFirst();

        assertEquals(1, login.code);
        assertEquals("", LoginSession.getInstance().getVipId());
    }
}
