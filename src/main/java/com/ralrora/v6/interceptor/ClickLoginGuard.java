/*
 * Turns taps on a view into login checks: the first tap in each one-second window yields true when
 * a session is logged in, or opens the login route and yields false.
 */
package com.ralrora.v6.interceptor;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralrora.v6.api.login.LoginSession;

public final class ClickLoginGuard {

    public static Observable<Boolean> throttledLoginCheck(View view) {
        // Both schedulers are the main thread because the click listener is attached to the view
        // and the login navigation runs inside the map step.
        return RxView.clicks(view)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .map(o -> checkLogin(o))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 未登录时跳转登录页并返回 false
    private static Boolean checkLogin(Object o) {
        if (!LoginSession.getInstance().isLoggedIn()) {
            ARouter.getInstance()
                    .build("/v6/app/login")
                    .navigation();
            return false;
        }
        return true;
    }

}
