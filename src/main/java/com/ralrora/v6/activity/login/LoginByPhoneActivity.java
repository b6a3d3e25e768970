/*
 * Phone login screen: the user enters a number, requests an SMS code, then submits number and code
 * to LoginViewModel.loginByCode. Sending a code disables the send button and starts a one-second
 * interval that counts down 60 seconds on the main thread while the send request runs.
 * resetSendCodeButton stops the interval and restores the button when the countdown ends or
 * sending fails. Login outcomes come back through the view model's login state LiveData observed
 * in initListeners.
 */
package com.ralrora.v6.activity.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.LoginService;
import com.ralrora.v6.databinding.PhoneVerificationBinding;
import com.ralrora.v6.login.LoginViewModel;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.PhoneUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * SMS验证码登录页
 */
public class LoginByPhoneActivity extends AppBaseCompatActivity<PhoneVerificationBinding> {

    /**
     * Holds the running countdown so resetSendCodeButton and onDestroy can stop it; each send
     * replaces it.
     */
    private Disposable countDownDisposable;
    private HomeApi smsApi;

    private LoginViewModel loginViewModel;

    public static void start(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, LoginByPhoneActivity.class), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_phone_layout;
    }

    @Override
    public void initData() {
        // This HomeApi service is used only to send verification codes.
        smsApi = NetworkManager.getInstance().createService(HomeApi.class);
        LoginService service = new LoginService(NetworkManager.getInstance(), LoginSession.getInstance());
        loginViewModel = ViewModelProviders.of(this, new LoginViewModel.LoginViewModelFactory(getApplication(), service)).get(LoginViewModel.class);
    }

    private void onSendCodeClick(View v) {
        sendVerificationCode();
    }

    @Override
    public void initView() {
        getBinding().codeTextView.setOnClickListener(this::onSendCodeClick);
        getBinding().clearPhoneBtn.setOnClickListener(this::onClearPhoneClick);
        getBinding().commitBtn.setOnClickListener(this::onLoginClick);
        getBinding().closeBtn.setOnClickListener(this::onBackClick);
    }

    private void onClearPhoneClick(View v) {
        getBinding().phoneEdit.setText("");
    }

    private void onLoginClick(View v) {
        String phone = getBinding().phoneEdit.getEditableText().toString();
        String code = getBinding().codeEdit.getEditableText().toString();

        // 检查手机号
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastHelper.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToast("请输入正确的验证码");
            return;
        }

        // No result is handled here; the outcome arrives through the login state observed in
        // initListeners.
        loginViewModel.loginByCode(phone, code, lifecycleProvider);
    }

    private void onBackClick(View v) {
        this.finish();
    }

    @Override
    public void initListeners() {
        // 登录结果
        loginViewModel.getLoginState().observe(this, this::handleLoginResult);
    }

    /**
     * 0 closes the screen; STATE_NEED_PASSWORD opens SetPasswordActivity and keeps this screen
     * open; any other code shows a failure toast.
     */
    private void handleLoginResult(int code) {
        if (code == 0) {
            finish();
        } else if (code == LoginViewModel.STATE_NEED_PASSWORD) {
            SetPasswordActivity.start(this);
        } else {
            ToastHelper.showToast("登录失败，请重试");
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode() {
        String phone = getBinding().phoneEdit.getText().toString();
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastHelper.showToast("请输入正确的电话号码");
            return;
        }

        // 验证码发送60s后恢复
        getBinding().codeTextView.setEnabled(false);
        getBinding().codeTextView.setTextColor(Color.parseColor("#aaaaaa"));

        // 60s倒数处理
        countDownDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) this::updateCountDown, (Consumer<Throwable>) this::onCountDownError);

        // 发送验证码
        ApiRequests.newRxLifecycleRequest(smsApi.sendVerifyCode(phone, "login-dynamic-code"), lifecycleProvider)
                .setDataCallback(LoginByPhoneActivity::ignore)
                .setResponseCallback(this::handleSendCodeResult)
                .execute(this::onSendCodeError);
    }

    /**
     * Receives tick counts 0, 1, 2 and so on from the interval, the first one immediately: tick 0
     * shows 60秒, tick 15 shows 45秒, and tick 60 stops the countdown and restores the button, so
     * the label runs from 60 down to 1.
     */
    private void updateCountDown(Long seconds) {
        if (seconds == 60) {
            resetSendCodeButton();
        } else {
            getBinding().codeTextView.setText(String.format(Locale.getDefault(), "%d秒", 60 - seconds));
        }
    }

    private void onCountDownError(Throwable e) {
        ToastHelper.showToast(e.getMessage());
        resetSendCodeButton();
    }

    /**
     * A 422 response only warns against sending too often and leaves the countdown running; any
     * code other than 0 or 422 restores the button at once.
     */
    private void handleSendCodeResult(int code, String msg) {
        if (code == 0) {
            ToastHelper.showToast("验证码发送成功");
        } else if (code == 422) {
            ToastHelper.showToast("请勿频繁发送验证码");
        } else {
            ToastHelper.showToast("验证码发送失败");
            resetSendCodeButton();
        }
    }

    /**
     * A failed send request also ends the countdown, so the user can request a code again.
     */
    private void onSendCodeError(Throwable e) {
        resetSendCodeButton();
        ToastHelper.showToast("验证码发送失败");
    }

    private void resetSendCodeButton() {
        // The null and isDisposed checks allow calls before any send and repeated calls from tick
        // 60, countdown errors and failed sends.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        getBinding().codeTextView.setEnabled(true);
        getBinding().codeTextView.setTextColor(Color.parseColor("#f0a520"));
        getBinding().codeTextView.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        // Stops the interval before the base teardown so no later tick updates the binding of a
        // destroyed screen.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Empty data callback, because the send response is handled only through its code and message.
     */
    private static void ignore(String data) {
    }

}
