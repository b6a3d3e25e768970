package com.ralrora.v6;

import com.ralrora.standin.server.StandInServer;
import com.ralrora.v6.api.ApiInitializer;
import com.ralrora.v6.api.login.LoginSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** For job tests against the stand-in server: one server a test class, the app's setting pointed at it before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppStart.startServer();
    }

    /** Robolectric resets system properties between tests: point the app's setting at the server again. */
    @Before
    public void pointAtServer() {
        System.setProperty(StandInServer.BASE_URL_PROPERTY, server.baseUrl());
        ApiInitializer.init(RuntimeEnvironment.getApplication(), false);
    }

    /**
     * Activities left alive keep observing the app's static event bus, and the session is a singleton
     * of the process: close the screens and log out, so the next test starts afresh.
     */
    @After
    public void closeScreensAndLogOut() {
        AppStart.destroyAll();
        LoginSession.getInstance().clearAll();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }
}
