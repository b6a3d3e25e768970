package com.ralrora.v6.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.ralrora.core.net.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SetPasswordActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\"}"));
        server.start();
        NetworkManager.init(server.url("/").toString(), true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void submit(SetPasswordActivity activity, String password) {
        activity.getBinding().passwordInput.setText(password);
        activity.getBinding().commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weakPasswordsAreRefusedWithoutARequest() {
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        submit(activity, "abcdefg1");       // no upper case
        submit(activity, "ABCDEFG1");       // no lower case
        submit(activity, "Abcdefgh");       // no digit
        submit(activity, "Abc1234");        // 7 characters
        submit(activity, "Abcdefgh12345");  // 13 characters
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aValidPasswordIsSentAsBothFields() throws Exception {
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        submit(activity, "Abcdefg1");
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getPath().endsWith("account/setPassword"));
        String body = request.getBody().readUtf8();
        assertEquals(2, body.split("Abcdefg1", -1).length - 1);
    }
}
