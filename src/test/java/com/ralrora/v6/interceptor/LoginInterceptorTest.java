package com.ralrora.v6.interceptor;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrora.v6.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ARouter under Robolectric, with the tables arouter-compiler generated and the build registered in
 * LogisticsCenter.loadRouterMap(): a project route resolves to its activity, and LoginInterceptor
 * sends a logged-out user who opens a guarded path to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    @Test
    public void routeResolvesAndGuardedPathOpensLoginWhenLoggedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the context of its first init in this JVM: init it again, as V6Application
        // does, for this test's application.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);

        Postcard login = ARouter.getInstance().build("/v6/app/login");
        LogisticsCenter.completion(login);
        assertEquals(LoginActivity.class, login.getDestination());

        CountDownLatch interrupted = new CountDownLatch(1);
        ARouter.getInstance().build("/v6/app/forward").navigation(app, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                interrupted.countDown();
            }
        });
        assertTrue(interrupted.await(10, TimeUnit.SECONDS));
        // The interceptor's own navigation to login runs on ARouter's pool and posts to the main thread.
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
