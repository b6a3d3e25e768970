/*
 * Routing interceptor that gates selected paths on the login session before navigation proceeds.
 * Forward, publish and order booking require a logged-in user who also has a mobile number; order
 * list and chat require only login. A blocked request opens the login route or the bind-mobile
 * screen and interrupts the original navigation, while any other path continues unchanged.
 */
package com.ralrora.v6.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrora.app.router.Router;
import com.ralrora.v6.api.login.LoginSession;

/**
 * Priority orders this among the other registered interceptors.
 */
@Interceptor(name = "登录拦截", priority = 5)
public class LoginInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        // Login is tested before mobile binding, so for /v6/app/forward a logged-out user is sent
        // only to the login screen, never to the bind-mobile screen.
        if ("/v6/app/forward".equals(postcard.getPath())
                && !LoginSession.getInstance().isLoggedIn()) {

            // Opens login instead and interrupts the requested postcard.
            ARouter.getInstance()
                    .build("/v6/app/login")
                    .navigation();
            // Each blocked branch returns right after onInterrupt, so the callback is signalled
            // once and the onContinue at the end is not reached.
            callback.onInterrupt(null);
            return;
        }

        if ("/v6/app/forward".equals(postcard.getPath())
                && !LoginSession.getInstance().hasMobile()) {

            Router.openBindMobile(1,"");
            callback.onInterrupt(null);
            return;
        }

        if ("/v6/app/publish".equals(postcard.getPath())
                && !LoginSession.getInstance().isLoggedIn()) {

            ARouter.getInstance()
                    .build("/v6/app/login")
                    .navigation();
            callback.onInterrupt(null);
            return;
        }

        if ("/v6/app/publish".equals(postcard.getPath())
                && !LoginSession.getInstance().hasMobile()) {

            Router.openBindMobile(1,"");
            callback.onInterrupt(null);
            return;
        }


        if ("/yay/order/book".equals(postcard.getPath())
                && !LoginSession.getInstance().isLoggedIn()) {

            ARouter.getInstance()
                    .build("/v6/app/login")
                    .navigation();
            callback.onInterrupt(null);
            return;
        }

        // Only reached when logged in, since the logged-out case already returned above; the inner
        // mobile check mirrors the forward and publish rules.
        if ("/yay/order/book".equals(postcard.getPath())
                && LoginSession.getInstance().isLoggedIn()) {

            if(!LoginSession.getInstance().hasMobile()){
                Router.openBindMobile(1,"");
                callback.onInterrupt(null);
                return;
            }


        }


        if ("/yay/order/list".equals(postcard.getPath())
                && !LoginSession.getInstance().isLoggedIn()) {

            ARouter.getInstance()
                    .build("/v6/app/login")
                    .navigation();
            callback.onInterrupt(null);
            return;
        }


        if ("/im/chat".equals(postcard.getPath())
                && !LoginSession.getInstance().isLoggedIn()) {
            ARouter.getInstance()
                    .build("/v6/app/login")
                    .navigation();
            callback.onInterrupt(null);
            return;
        }


        // Unlisted paths, and listed paths whose conditions hold, proceed with the unchanged
        // postcard.
        callback.onContinue(postcard);


    }
}
