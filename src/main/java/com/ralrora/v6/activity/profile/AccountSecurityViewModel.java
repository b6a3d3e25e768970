/*
 * Sends third-party bind and unbind requests and reports the outcomes through two lazily created
 * LiveData objects that AccountSecurityActivity observes. Type 2 maps to one open-type value and
 * every other type to "qq". Every bind outcome, success, server error or failure, sets the message
 * LiveData. The unbind path posts the server code, or -1 when the request itself fails. Requests
 * are bound to the LifecycleProvider handed in through the Factory, since a view model created by
 * class name alone would only receive the Application.
 */
package com.ralrora.v6.activity.profile;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.endpoints.AccountApi;
import com.ralrora.v6.style.utils.ToastHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 账号绑定、解绑
 */
public class AccountSecurityViewModel extends AndroidViewModel {
    //绑定结果
    private MutableLiveData<String> messageLiveData;
    //解绑结果，用于通知ui更新单元格
    private MutableLiveData<Integer> resultLiveData;
    /**
     * Supplied by the activity through the Factory and used for every request this instance makes.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    private AccountApi accountApi;

    public AccountSecurityViewModel(@NonNull Application application,
                                    LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        super(application);
        this.lifecycleProvider = lifecycleProvider;
        //初始化接口调用
        accountApi = NetworkManager.getInstance().createService(AccountApi.class);
    }

    /**
     * Both getters create their LiveData on first use. bindAccount and unbindAccount do the same,
     * so the result callbacks never meet a null field.
     */
    public MutableLiveData<Integer> getResultLiveData() {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData<>();
        }
        return resultLiveData;
    }

    public MutableLiveData<String> getMessageLiveData() {
        if (messageLiveData == null) {
            messageLiveData = new MutableLiveData<>();
        }
        return messageLiveData;
    }

    /**
     * @param tpye     1：qq，2：另一第三方账号
     *                 绑定账号
     */
    public void bindAccount(String openId, String nickname, int tpye) {
        if (messageLiveData == null) {
            messageLiveData = new MutableLiveData<>();
        }

        // For example, tpye 1 (or any value other than 2) sends "qq" as the open type along with
        // the openId and nickname.
        ApiRequests.newRxLifecycleRequest(accountApi.bindOpenId(openId, (2 == tpye) ? "" : "qq", nickname), lifecycleProvider)
                .setDataCallback(AccountSecurityViewModel::onBindSuccess)
                .setResponseCallback(this::onBindResult)
                .execute(this::onBindError);
    }

    private void onBindResult(int code, String message) {
        // Both branches set a value, so observers hear about failures as well. A non-zero code
        // also toasts the server's message.
        if (code == 0) {
            //如果绑定成功之后触发
            messageLiveData.setValue("");
        } else {
            ToastHelper.showToast(message);
            messageLiveData.setValue("");
        }
    }

    /**
     * A request that fails outright still sets a value, so the activity reloads its list.
     */
    private void onBindError(Throwable t) {
        messageLiveData.setValue("");
    }

    /**
     * @param type 1：qq，2：另一第三方账号
     *             解绑账号
     */
    public void unbindAccount(int type) {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData<>();
        }
        // Uses the same type-to-open-type mapping as bindAccount.
        ApiRequests.newRxLifecycleRequest(accountApi.unbindOpenId((2 == type) ? "" : "qq"), lifecycleProvider)
                .setDataCallback(AccountSecurityViewModel::onUnbindSuccess)
                .setResponseCallback(this::onUnbindResult)
                .execute(this::onUnbindError);
    }

    /**
     * The payload is ignored; the outcome comes from the response callback.
     */
    private static void onUnbindSuccess(Object obj) {
    }

    /**
     * The raw server code is passed on. The activity treats 0 as success and any other value as
     * failure.
     */
    private void onUnbindResult(int code, String message) {
        resultLiveData.setValue(code);
    }

    private void onUnbindError(Throwable t) {
        // -1 marks a request that never produced a server code, and the activity treats it as
        // failure.
        resultLiveData.setValue(-1);
    }

    private static void onBindSuccess(Object obj) {
    }

    /**
     * 创建 AccountSecurityViewModel 的工厂
     */
    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        private final LifecycleProvider<Lifecycle.Event> lifecycleProvider;

        @NonNull
        private final Application application;

        public Factory(@NonNull Application application,
                @NonNull LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
            this.lifecycleProvider = lifecycleProvider;
            this.application = application;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and an AccountSecurityViewModel is always returned. Asking for
            // any other class fails with ClassCastException where the unchecked result is used.
            return (T) new AccountSecurityViewModel(application, lifecycleProvider);
        }

    }

}
