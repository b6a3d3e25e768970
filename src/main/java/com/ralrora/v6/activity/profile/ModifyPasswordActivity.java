/*
 * Checks the current and new password locally and sends both to the account service; only a
 * response code of 0 closes the screen, and any other code shows the server's message.
 */
package com.ralrora.v6.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.AccountApi;
import com.ralrora.v6.databinding.PasswordBinding;
import com.ralrora.v6.style.utils.PasswordValidator;
import com.ralrora.v6.style.utils.ToastHelper;

/**
 * Change password: the current password and a new one (same rule as when setting one).
 */
public class ModifyPasswordActivity extends AppBaseCompatActivity<PasswordBinding> {

    private AccountApi accountApi;

    public static void start(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, ModifyPasswordActivity.class), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password_layout;
    }

    @Override
    public void initData() {
        accountApi = NetworkManager.getInstance().createService(AccountApi.class);
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        getBinding().btnCommit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Neither password is trimmed, so spaces are sent as typed.
        String oldPassword = getBinding().inputPassword.getText().toString();
        String newPassword = getBinding().inputNewPassword.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            ToastHelper.showToast("密码不能为空");
            return;
        }
        // Only the new password is checked against the rule; the current one only has to be
        // non-empty and is verified by the server.
        if (PasswordValidator.isInvalid(newPassword)) {
            ToastHelper.showToast("必须含有大小写字母、数字,且密码长度为8-12位");
            return;
        }
        ApiRequests.newRxLifecycleRequest(accountApi.modifyPassword(oldPassword, newPassword), lifecycleProvider)
                .setResponseCallback((BaseResponse<String> response) -> onResult(response.code, response.message))
                .execute(error -> ToastHelper.showToast("密码修改失败"));
    }

    private void onResult(int code, String message) {
        // The server's message is shown for every code, and a network error shows a fixed message
        // instead.
        ToastHelper.showToast(message);
        if (code == 0) {
            finish();
        }
    }
}
