/*
 * Runs account or SMS-code logins and reports the outcome as integer states on one LiveData. The
 * network request is tied to the caller's lifecycle. A response carrying an IM token then starts
 * the IM login, whose result decides the final state; on success it also enables offline push,
 * sets friend confirmation and creates a friend group. States are -1 for failure, -2 for an
 * illegal user name, raw IM error codes, and 0 for IM success, possibly followed by 17 or 18.
 */
package com.ralrora.v6.login;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralrora.im.login.LoginManager;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.LoginInfoBean;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.LoginService;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.style.event.EventBus;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendAllowType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import logging.util.Logger;

import io.reactivex.Observable;

import java.util.List;

public class LoginViewModel extends AndroidViewModel {

    private LoginService loginService;
    /**
     * 17 is posted when the login has no mobile number, 18 when a mobile exists but no password is
     * set.
     */
    public static int STATE_LOGGED_IN = 17;
    public static int STATE_NEED_PASSWORD = 18;
    /**
     * One LiveData shared by every login call, so each request overwrites the previous value.
     */
    private MutableLiveData<Integer> loginState;

    public LoginViewModel(@NonNull Application application, LoginService loginService) {
        super(application);
        this.loginService = loginService;
        loginState = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getLoginState() {
        return loginState;
    }


    public void loginByCode(String mobile, String code, LifecycleProvider<Lifecycle.Event> lifecycleObservable) {
        // The code goes through Integer.parseInt, so non-digit input throws NumberFormatException
        // before any request is made, and "0123" is sent as 123.
        subscribeLogin(loginService.loginBySms(mobile, Integer.parseInt(code)), lifecycleObservable);
    }

    public void loginByAccount(int type, String id, String info, String password, String userType, int isRememberMe, LifecycleProvider<Lifecycle.Event> lifecycleObservable) {
        subscribeLogin(loginService.login(type, id, info, password, userType, isRememberMe), lifecycleObservable);
    }

    private void subscribeLogin(Observable<BaseResponse<LoginInfoBean>> netWorkObservable, LifecycleProvider<Lifecycle.Event> lifecycleObservable) {

        // The callbacks route to the success, failure and exception handlers below, and each of
        // them ends by setting a loginState value.
        ApiRequests.newRxLifecycleRequest(netWorkObservable, lifecycleObservable)
                .setDataCallback(this::onLoginSuccess)
                .setResponseCallback(this::onLoginFailed)
                .execute(this::onLoginException);
    }

    private void onLoginSuccess(LoginInfoBean info) {
        // Without an IM token the login counts as failed (-1) even though the server returned
        // data; the IM login is the only route to states 0, 17 and 18.
        if (!TextUtils.isEmpty(info.imToken)) {
            imLogin(info.vipId, info.imToken, info.mobile, info);
        } else {
            loginState.setValue(-1);
        }
    }

    private void onLoginFailed(int code, String errMsg) {
        loginState.setValue(-1);
    }

    private void onLoginException(Throwable throwable) {

        // The comparison ignores case and is called on the literal: a message of "User Name
        // Illegal" yields -2, while any other message, or a null one, yields -1.
        if("user name illegal".equalsIgnoreCase(throwable.getMessage())){
            loginState.setValue(-2);

        }else{
            loginState.setValue(-1);


        }
    }

    public MutableLiveData<Integer> requestLogin(int type, String id, String info, String password, String userType, int isRememberMe, LifecycleProvider<Lifecycle.Event> lifecycleObservable) {

        loginByAccount(type, id, info, password, userType, isRememberMe, lifecycleObservable);
        return loginState;
    }

    private void imLogin(String vipId, String imToken, String mobile, LoginInfoBean bind) {

        LoginManager.getInstance().login(vipId, imToken, new LoginManager.LoginCallback() {


            @Override
            public void onError2(int code, String err) {
                Logger.log(code + "============" + err);
                // The raw IM error code becomes the state and is also saved in the session.
                loginState.setValue(code);

                LoginSession.getInstance().saveLoginImCode(code);
            }


            @Override
            public void onSuccess2() {
                // 0 is posted first and may then be replaced: with a mobile and no password set
                // the state becomes 18, with no mobile it becomes 17, and with both a mobile and a
                // password it stays 0.
                loginState.setValue(0);
                LoginSession.getInstance().savePwdState(bind.isSetPwd());
                if (!TextUtils.isEmpty(mobile) && !bind.isSetPwd()) {
                    LoginSession.offlineMode = true;
                    loginState.setValue(STATE_NEED_PASSWORD);
                    afterLogin();
                } else if (!TextUtils.isEmpty(mobile)) {
                    // Only this branch resets the saved IM code to 0 and posts the SUBJECT_LOGIN
                    // event.
                    LoginSession.getInstance().saveLoginImCode(0);
                    EventBus.post(Subject.SUBJECT_LOGIN, new LoginEvent(true));
                    afterLogin();
                    if (!bind.isSetPwd()) {
                        LoginSession.offlineMode = true;
                        loginState.setValue(STATE_NEED_PASSWORD);
                    }
                    afterLogin();
                } else {
                    LoginSession.offlineMode = true;
                    loginState.setValue(STATE_LOGGED_IN);
                    afterLogin();
                }
            }

        });

    }

    /**
     * im用户
     */
    private void afterLogin() {
        // Runs after the IM login succeeds, in this order: offline push, friend confirmation
        // policy, then the friend group request.
        setOfflinePushSettings2();
        setFriendConfirmPolicy();
        FriendshipManagerPresenter.createFriendGroup("大神", new TIMValueCallBack() {
            @Override
            public void onSuccess(Object ret) {
                // The SDK hands back an untyped Object, which is cast here to a list of friend
                // results; a non-List value would throw ClassCastException.
                onFriendResult((List<TIMFriendResult>) ret);
            }


            public void onFriendResult(List<TIMFriendResult> results) {
            }


            //回调失败
            @Override
            public void onError(int code, String desc) {
            }
        });

    }

    /**
     * 设置离线消息推送
     */
    private void setOfflinePushSettings2() {
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(settings);
    }

    /**
     * 设置好友请求被确认的选项
     */
    private void setFriendConfirmPolicy() {
        // Both outcomes are only logged, so a failure here leaves loginState unchanged.
        FriendshipManagerPresenter.setFriendAllowType(TIMFriendAllowType.TIM_FRIEND_NEED_CONFIRM, new TIMCallBack() {

            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Logger.log("=====setFriendAllowType=onError======" + desc);
            }

            @Override
            public void onSuccess() {
                Logger.log("=====setFriendAllowType=onSuccess======");
            }
        });

    }

    /**
     * Passes the LoginService dependency that the default factory cannot supply; create ignores
     * modelClass and always builds a LoginViewModel, which the unchecked cast returns as whatever
     * type was requested.
     */
    public static class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private final LoginService loginService;
        @NonNull
        private final Application application;

        public LoginViewModelFactory(@NonNull Application application, @NonNull LoginService loginService) {
            this.loginService = loginService;
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new LoginViewModel(application, loginService);
        }
    }

}
