/*
 * Sends collectCircle for the callback's target id when the hosting ScalabilityTextView is tapped,
 * with no login check before sending. The call subscribes on the io scheduler and observes on the
 * main thread. Code 0 in a non-null response reports true, while any other code, a null response
 * or an error reports false, each only if a callback is set.
 */
package com.ralrora.v6.component.button;

import android.view.View;

import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class FollowHandler implements ScalabilityTextView.ComponentListener {

    /**
     * onDetached calls clear(), which disposes the pending requests but keeps the container
     * usable, so clicks after the view is attached again are still tracked.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private HomeApi apiService;

    public void setCallback(FollowCallback callback) {
        this.callback = callback;
    }

    private FollowCallback callback;


    public interface FollowCallback {
        String getTargetId();
        void onResult(boolean succeed);
    }

    public FollowHandler(HomeApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onClick2(View view) {
        if (callback != null) {
            // Without a callback a click does nothing, since the target id comes from it. Each
            // click's request is tracked, so onDetached disposes every pending request.
            disposables.add(apiService.collectCircle(callback.getTargetId())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((BaseResponse baseResponse) -> handleResponse(baseResponse),
                            (Throwable error) -> handleError(error)));
        }
    }

    private void handleResponse(BaseResponse baseResponse) {
        // Example: a response with code 0 gives true, and code 1 gives false.
        boolean result = baseResponse != null && baseResponse.code == 0;
        notifyResult(result);
    }

    private void handleError(Throwable error) {
        notifyResult(false);
    }

    private void notifyResult(boolean succeed) {
        if (callback != null) {
            callback.onResult(succeed);
        }
    }

    @Override
    public void onDetached() {
        disposables.clear();
    }

    @Override
    public void onAttached() {

    }

}
