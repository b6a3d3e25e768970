/*
 * Exercises the API request chain by submitting a report through ReportPopupViewModel against a
 * MockWebServer. Each test queues one answer, records every callback as a string in events, and
 * compares the recorded order. This covers the form body and headers, data going to the data
 * callback, a 401 envelope triggering the failure callback before the result, and an HTTP error
 * surfacing the envelope message.
 */
package com.ralrora.v6.api;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Looper;

import com.ralrora.v6.component.vm.ReportPopupViewModel;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The request builder's contract, through ReportPopupViewModel.submitReport as ReportActivity
 * chains it, against a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestBuilderTest {

    private MockWebServer server;
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * Each callback adds one string here, so the order of delivery can be asserted as a whole
     * list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The base URL property must be set before ApiInitializer.init, which reads it to point
        // requests at the local server.
        System.setProperty(ApiInitializer.BASE_URL_PROPERTY, server.url("/").toString());
        ApiInitializer.init(RuntimeEnvironment.application, false);
        // The failure callback only records "logout", so its place relative to the other callbacks
        // can be checked.
        ApiRequests.setFailureCallback(() -> events.add("logout"));
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // The registry starts INITIALIZED; the ON_RESUME event below moves it to RESUMED, like an
        // activity in the foreground submitting a report.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(owner);
        ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that a later test class does not reach this test's server, which is shut down
        // next.
        System.clearProperty(ApiInitializer.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /**
     * Queues one answer, submits a report, and pumps the main looper until a non-logout event
     * arrives or 10 seconds pass.
     */
    private void report(MockResponse answer) throws InterruptedException {
        server.enqueue(answer);
        new ReportPopupViewModel().submitReport("u1", 3, "spam", lifecycleProvider)
                .setDataCallback(data -> events.add("data " + data))
                .setResultCallback((code, message) -> events.add("result " + code + " " + message))
                .setErrorCallback(error -> events.add("error " + error.getMessage()));
        long end = System.currentTimeMillis() + 10000;
        // "logout" is recorded before the result for an expired session, so the loop keeps waiting
        // while it is the last entry.
        while (events.isEmpty() || events.get(events.size() - 1).equals("logout")) {
            assertTrue("no answer delivered", System.currentTimeMillis() < end);
            // Idling the main looper runs anything posted to it, and the short sleep gives the
            // network thread time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void reportPostsTheFormAndDeliversAnAnswerWithoutDataToTheResultCallback() throws Exception {
        report(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\"}"));

        assertEquals("[result 0 ok]", events.toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/home/report", request.getPath());
        // The parameters are sent form-encoded, in this order.
        assertEquals("target_id=u1&type=3&reason=spam", request.getBody().readUtf8());
        assertEquals("3", request.getHeader("login-type"));
        assertTrue(request.getHeader("sign").length() > 16);
    }

    @Test
    public void dataGoesOnlyToTheDataCallback() throws Exception {
        report(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":\"r1\"}"));

        assertEquals("[data r1]", events.toString());
    }

    @Test
    public void anExpiredSessionRunsTheFailureCallbackBeforeTheResult() throws Exception {
        report(new MockResponse().setBody("{\"code\":401,\"message\":\"expired\"}"));

        // The failure callback runs first, and the result callback still receives code 401 and its
        // message.
        assertEquals("[logout, result 401 expired]", events.toString());
    }

    @Test
    public void anHttpErrorReachesTheErrorCallbackWithTheEnvelopeMessage() throws Exception {
        report(new MockResponse().setResponseCode(422).setBody("{\"code\":422,\"message\":\"user name illegal\"}"));

        // A 422 status goes to the error callback, whose message is taken from the body's message
        // field.
        assertEquals("[error user name illegal]", events.toString());
    }
}
