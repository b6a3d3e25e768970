/*
 * Password-setting screen that checks the typed password locally, sends it to
 * AccountApi.setPassword, and on success records the password state in LoginSession, posts a
 * successful LoginEvent on SUBJECT_LOGIN and closes.
 */
package com.ralrora.v6.activity.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.endpoints.AccountApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.databinding.PasswordBinding2;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.PasswordValidator;
import com.ralrora.v6.style.utils.ToastHelper;

/**
 * 设置密码
 */
public class SetPasswordActivity extends AppBaseCompatActivity<PasswordBinding2> {

    private AccountApi passwordApi;

    public static void start(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, SetPasswordActivity.class), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password_layout;
    }

    @Override
    public void initData() {
        passwordApi = NetworkManager.getInstance().createService(AccountApi.class);
    }

    private void onSubmitClick(View v) {
        submitPassword();
    }

    @Override
    public void initView() {

        getBinding().commitButton.setOnClickListener(this::onSubmitClick);

        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        // Only the toolbar back arrow clears LoginSession.offlineMode; system back is not
        // overridden here and leaves it unchanged.
        LoginSession.offlineMode = false;
        finish();
    }

    @Override
    public void initListeners() {
    }

    private void submitPassword() {
        String password = getBinding().passwordInput.getEditableText().toString();
        // Empty input is checked first so it gets its own message before PasswordValidator runs.
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showToast("密码不能为空");
            return;
        }

        if (PasswordValidator.isInvalid(password)) {
            ToastHelper.showToast("必须含有大小写字母、数字,且密码长度为8-12位");
            return;
        }

        // The same password is passed as both arguments of setPassword.
        ApiRequests.newRxLifecycleRequest(passwordApi.setPassword(password, password), lifecycleProvider)
                .setDataCallback(SetPasswordActivity::ignore)
                .setResponseCallback(this::handleSetPasswordResult)
                .execute(SetPasswordActivity::onSetPasswordError);

    }

    private void handleSetPasswordResult(int code, String msg) {
        // 422 is treated like 0: the login IM code is saved as 0, the password state is marked as
        // set, and listeners on SUBJECT_LOGIN get LoginEvent(true) before the screen finishes.
        if (code == 0 || code == 422) {
            LoginSession.getInstance().saveLoginImCode(0);
            LoginSession.getInstance().savePwdState(true);
            EventBus.post(Subject.SUBJECT_LOGIN, new LoginEvent(true));
            ToastHelper.showToast("密码设置成功");
            finish();
        } else {
            // Shows the server message when there is one, otherwise a default failure text.
            ToastHelper.showToast(TextUtils.isEmpty(msg) ? "密码设置失败" : msg);
        }
    }

    /**
     * Request failures only show a toast; the screen stays open for another try.
     */
    private static void onSetPasswordError(Throwable error) {
        ToastHelper.showToast("密码设置失败");
    }

    private static void ignore(Object data) {
    }

}
