/*
 * Picks the TopUpPresenter for a top-up screen: type 1 yields the V-coin presenter, and any other
 * type yields the VIP one, each with a fresh PayManager built from the application.
 */
package com.ralrora.v6.activity.topup.logic;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;

import com.ralrora.third.pay.PayManager;
import com.ralrora.v6.api.repository.TopUpRepository;

public final class TopUpFactory {

    public static TopUpPresenter create(Activity activity, int type, LifecycleOwner lifecycle, Application application, TopUpRepository repository) {
        if (type == 1) {
            return new TopUpVCoin(activity, lifecycle, repository, new PayManager(application));
        } else {
            return new TopUpVip(activity, lifecycle, repository, new PayManager(application));
        }
    }
}
