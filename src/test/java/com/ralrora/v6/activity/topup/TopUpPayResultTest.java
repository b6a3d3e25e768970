/*
 * Checks that TopUpActivity reacts to PayResult events on EventBus channel 100, including a result
 * posted before any screen exists. No real backend is used: every request gets a 404 from a local
 * MockWebServer, so only the event handling decides whether the screen finishes.
 */
package com.ralrora.v6.activity.topup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.third.pay.PayResult;
import com.ralrora.v6.style.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Pay results arrive on event channel 100, also when posted before the top-up screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopUpPayResultTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Utils needs the application before any screen code that uses it runs.
        Utils.init(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        // Answers every request with 404, so the screen's network loads fail and cannot finish it.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Points NetworkManager at the local server before any activity is built.
        NetworkManager.init(server.url("/").toString(), true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aFailedPaymentKeepsTheScreenOpen() {
        // "-1" is a failed result, and posting it before the screen is built must not finish the
        // screen.
        EventBus.post(100, new PayResult("-1"));
        TopUpActivity activity = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closingTheScreenDropsTheOldResult() {
        // A "0" result posted before the first screen exists still finishes that screen, so the
        // channel keeps it for a later subscriber.
        EventBus.post(100, new PayResult("0"));
        ActivityController<TopUpActivity> first = Robolectric.buildActivity(TopUpActivity.class).setup();
        assertTrue(first.get().isFinishing());
        // Destroying the first screen must clear the kept result; otherwise the second screen
        // would finish at once as well.
        first.pause().stop().destroy();
        TopUpActivity second = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        assertFalse(second.isFinishing());
    }
}
