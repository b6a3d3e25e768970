/*
 * Builds a lifecycle-bound request that reports a target with a type and reason. The builder is
 * returned with no callbacks attached, so attaching them and running it is up to the caller.
 */
package com.ralrora.v6.component.vm;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ReportPopupViewModel extends ViewModel {

    /**
     * Service created once per view model from the shared NetworkManager.
     */
    private HomeApi reportApi = NetworkManager.getInstance().createService(HomeApi.class);

    public RxLifecycleRequestBuilder<String> submitReport(String targetId, int type, String reason, LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        return ApiRequests
                .newRxLifecycleRequest(reportApi.report(targetId, type, reason), lifecycleProvider);
    }
}
