/*
 * Builds the phone-bind network requests and chains a Yay login onto successful ones. bindPhone
 * sends phoneApi.changePhone with the new number, the code and the current session mobile.
 * changePhone sends phoneApi.bindPhone with only the number and code. Both go through
 * bindWithLifecycle. On response code 0 it stores the new number in LoginSession, logs in to Yay
 * with the session's profile fields and saves the returned token. It then hands the original bind
 * response to the caller in a lifecycle-bound request builder. The nested factory supplies the
 * constructor dependencies.
 */
package com.ralrora.v6.activity.profile.bindphone;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.yay.YAYLoginInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import static com.ralrora.v6.api.RxRequests.newRxLifecycleRequest;

public final class BindPhoneViewModel extends AndroidViewModel {

    private final LifecycleProvider<Lifecycle.Event> lifecycle;
    private com.ralrora.v6.api.endpoints.HomeApi phoneApi;
    private YayApi userRepository;

    public BindPhoneViewModel(@NonNull Application application
            , com.ralrora.v6.api.endpoints.HomeApi phoneApi
            , YayApi userRepository
            , final LifecycleProvider<Lifecycle.Event> lifecycle) {
        super(application);
        this.phoneApi = phoneApi;
        this.lifecycle = lifecycle;
        this.userRepository = userRepository;
    }

    /**
     * 开放新手机号绑定接口
     *
     * @param newPhone   手机号
     * @param verifyCode 验证码
     * @return 请求
     */
    public RxLifecycleRequestBuilder<String> bindPhone(final String newPhone, String verifyCode) {
        // The session mobile is read when this method is called, before the success path in
        // bindWithLifecycle overwrites it with the new number.
        Observable<BaseResponse<String>> request = phoneApi.changePhone(newPhone, verifyCode, LoginSession.getInstance().getMobile());
        return bindWithLifecycle(request, newPhone);
    }

    /**
     * 开放新手机号绑定接口
     *
     * @param newPhone   手机号
     * @param verifyCode 验证码
     * @return 请求
     */
    public RxLifecycleRequestBuilder<String> changePhone(final String newPhone, String verifyCode) {
        // Called by BindNewPhoneStep; no old number is sent with this request.
        Observable<BaseResponse<String>> request = phoneApi.bindPhone(newPhone, verifyCode);
        return bindWithLifecycle(request, newPhone);
    }

    private RxLifecycleRequestBuilder<String> bindWithLifecycle(Observable<BaseResponse<String>> request, final String phone) {
        // The flatMap keeps the type BaseResponse<String>, so callers always receive the bind
        // response and never the Yay login response.
        Observable<BaseResponse<String>> requestWith = request.flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(@NonNull BaseResponse<String> newMobile) throws Exception {
                if (newMobile.code == 0) {
                    // The mobile is saved first, and bindRequest sends the new phone to the Yay
                    // login together with other session fields.
                    LoginSession.getInstance().saveMobile(phone);
                    return bindRequest(newMobile, phone);
                }
                // Non-zero codes skip the Yay login and reach the caller's callbacks unchanged.
                return Observable.just(newMobile);
            }

        });
        // The caller attaches callbacks and calls execute; the request is tied to the same
        // lifecycle provider the steps use.
        return newRxLifecycleRequest(requestWith, lifecycle);
    }

    private Observable<BaseResponse<String>> bindRequest(final BaseResponse<String> respose, final String phone) {
        // Logs in with the new phone plus the VIP id, sex, avatar URL and name currently held in
        // LoginSession.
        Observable<BaseResponse<YAYLoginInfoBean>> loginYayRequest = userRepository.loginYay(phone
                , LoginSession.getInstance().getVipId()
                , LoginSession.getInstance().getSex()
                , LoginSession.getInstance().getAvatarUrl()
                , LoginSession.getInstance().getName());
        // If the Yay login errors, onErrorReturnItem emits the original bind response instead, so
        // a successful bind is still reported as success.
        return loginYayRequest.flatMap(new Function<BaseResponse<YAYLoginInfoBean>, ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(@NonNull BaseResponse<YAYLoginInfoBean> yayLoginResponse) throws Exception {
                return onLoginSaved(respose, yayLoginResponse);
            }
        }).onErrorReturnItem(respose);
    }

    private static ObservableSource<BaseResponse<String>> onLoginSaved(BaseResponse<String> respose, BaseResponse<YAYLoginInfoBean> yayLoginResponse) {
        // The Yay token and id are saved only when the Yay login returns code 0; in both cases the
        // bind response is what goes downstream.
        if (yayLoginResponse.code == 0) {
            LoginSession.getInstance().saveYayToken(yayLoginResponse.data.token, yayLoginResponse.data.id);
        }
        return Observable.just(respose);
    }

    public static class BindPhoneViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycle;
        @NonNull
        private final Application application;
        private final HomeApi phoneApi;
        private final YayApi userRepository;

        public BindPhoneViewModelFactory(@NonNull final Application application,
                                         @NonNull final LifecycleProvider<Lifecycle.Event> lifecycle,
                                         @Nullable final HomeApi phoneApi,
                                         YayApi userRepository) {
            this.lifecycle = lifecycle;
            this.application = application;
            this.phoneApi = phoneApi;
            this.userRepository = userRepository;
        }

        /**
         * Ignores modelClass and always builds a BindPhoneViewModel, so the provider must only ask
         * this factory for that class.
         */
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new BindPhoneViewModel(application, phoneApi, userRepository, lifecycle);
        }
    }

}
