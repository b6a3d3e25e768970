/*
 * Shows a full-screen notice that the user has been signed out and offers to log in again. start
 * launches it in a new task with an int type extra. initView clears the session's IM login code
 * and posts a logged-out LoginEvent on the login subject. It then picks the message: type 1 says
 * another device signed in at the current time, and any other value, including the -1 default,
 * says the login has expired and asks the user to log in again. The back key is swallowed, so the
 * screen leaves only through its two buttons.
 */
package com.ralrora.v6.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.databinding.TitleButtonsBaseBinding;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.TimestampFormatter;

@SuppressWarnings("NullableProblems")
public class ForceOfflineLogoutDialogActivity extends AppBaseCompatActivity<TitleButtonsBaseBinding> {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ForceOfflineLogoutDialogActivity.class);
        intent.putExtra("type", type);
        // FLAG_ACTIVITY_NEW_TASK lets start be called from a non-activity Context, such as an
        // application or service context, without the framework rejecting the launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back here means the dialog cannot be dismissed without choosing cancel or
        // login.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.force_offline_logout_dialog_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("type", -1);
        LoginSession.getInstance().resetLoginImCode();
        EventBus.post(Subject.SUBJECT_LOGIN, new LoginEvent(false));
        String content = "登陆信息已过期,请重新登录";
        // The time shown is the device clock, in seconds, at the moment the dialog is built, not a
        // time received with the sign-out.
        if (type == 1) {
            content = "您的账号已于"
                    + TimestampFormatter.formatTimestamp("yyyy年MM月dd号 HH:mm", System.currentTimeMillis() / 1000)
                    + "在另一设备登录";
        }
        getBinding().titleText.setText(content);
        getBinding().cancelButton.setOnClickListener(this::onConfirmClick);
        getBinding().commitButton.setOnClickListener(this::onLoginClick);
    }

    @Override
    public void loadData() {

    }

    private void onConfirmClick(View view) {
        finish();
    }

    private void onLoginClick(View view) {
        // The login route is opened before finishing, so the login screen replaces this dialog.
        ARouter.getInstance().build("/v6/app/login").navigation(this);
        finish();
    }
}
