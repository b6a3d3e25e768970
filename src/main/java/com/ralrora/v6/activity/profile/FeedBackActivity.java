/*
 * Sends a feedback text to the server and offers copy buttons for two contact texts and a display
 * of the app version name. The view named hintText works as the send button: send disables it
 * while the request runs, and both the response and error paths enable it again. Only a response
 * code of 0 closes the screen.
 */
package com.ralrora.v6.activity.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.databinding.AboutUsBinding;
import com.ralrora.v6.style.utils.ToastHelper;

/**
 * Feedback: a text sent to the server, the app version, and two contact numbers that copy to the
 * clipboard.
 */
public class FeedBackActivity extends AppBaseCompatActivity<AboutUsBinding> {

    private HomeApi api;

    public static void start(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, FeedBackActivity.class), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        api = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        // Shows the version name that AppUtils reads from the installed package.
        getBinding().spannableText.setText(AppUtils.getAppVersionName());
        getBinding().hintText.setOnClickListener(v -> send());
        getBinding().primaryButton.setOnClickListener(v -> copy(getBinding().titleText));
        getBinding().secondaryButton.setOnClickListener(v -> copy(getBinding().subtitleText));
    }

    private void send() {
        // Trimmed input is checked and sent, so a text made only of spaces is rejected before any
        // request is made.
        String content = getBinding().inputField.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast("请输入反馈内容");
            return;
        }
        // Disabling the button blocks a second tap while the request is in flight.
        getBinding().hintText.setEnabled(false);
        ApiRequests.newRxLifecycleRequest(api.feedback(content), lifecycleProvider)
                .setResponseCallback((BaseResponse<String> response) -> onSent(response.code, response.message))
                .execute(error -> {
                    getBinding().hintText.setEnabled(true);
                    ToastHelper.showToast("提交失败");
                });
    }

    private void onSent(int code, String message) {
        getBinding().hintText.setEnabled(true);
        ToastHelper.showToast(message);
        if (code == 0) {
            finish();
        }
    }

    private void copy(TextView source) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label and holds the view's current text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, source.getText()));
        ToastHelper.showToast("已复制");
    }
}
