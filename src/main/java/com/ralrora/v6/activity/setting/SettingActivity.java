/*
 * Shows the settings screen: cache size with a confirm-to-clear dialog, a link to the video
 * autoplay settings whose summary is refreshed on every resume, feedback, the user agreement page,
 * a name and version label, and logout. Logout opens the login screen, resets the login session
 * code, calls the IM logout and then the QQ logout. Only when the QQ logout completes does it post
 * a logged-out event, set result 2001 and finish, which the caller sees because start launches
 * this screen for a result.
 */
package com.ralrora.v6.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.im.login.LoginManager;
import com.ralrora.third.login.LoginError;
import com.ralrora.third.login.LogoutListener;
import com.ralrora.third.login.ThirdLoginManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.home.WebViewActivity;
import com.ralrora.v6.activity.login.LoginActivity;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.activity.profile.FeedBackActivity;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.databinding.SettingsBinding;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.CacheManager;
import com.ralrora.v6.util.WifiSettings;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SettingActivity extends AppBaseCompatActivity<SettingsBinding> {
    /**
     * Kept across calls so the clear-cache dialog reuses one builder; each show still builds a new
     * dialog.
     */
    private AlertDialog.Builder dialogBuilder;

    public static void start(Activity activity, int requestCode) {
        ActivityCompat.startActivityForResult(activity, new Intent(activity, SettingActivity.class), requestCode, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViewModel() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than once in initView so the label reflects a choice just made in
        // VideoPlaySettingActivity.
        getBinding().fourthItem.setEndTitle(WifiSettings.getInstance().getWifiStatusText());
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getBinding().fourthItem.setOnClickListener(this::openVideoPlaySetting);
        getBinding().firstItem.setOnClickListener(this::onClearCacheClick);
        getBinding().secondItem.setOnClickListener(this::openFeedBack);
        getBinding().thirdItem.setOnClickListener(this::openUserProtocol);
        getBinding().titleText.setOnClickListener(this::onLogoutClick);
        // Two spans make up the label: the name, ending in a newline, in a larger dark font, then
        // the version in a smaller grey font; apply is called once both are added.
        getBinding().spannableText.addSpan(new SpanItem.Builder("V6\n").setTextColor(Color.parseColor("#1b2838")).setTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_17)).build());
        getBinding().spannableText.addSpan(new SpanItem.Builder("1.0.5").setTextColor(Color.parseColor("#999999")).setTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_13)).build());
        getBinding().spannableText.apply();
    }

    private void openVideoPlaySetting(View view) {
        VideoPlaySettingActivity.start(this);
    }

    private void onClearCacheClick(View view) {
        showConfirmDialog("确认清除缓存?");
    }

    private void openFeedBack(View view) {
        FeedBackActivity.start(this);
    }

    private void openUserProtocol(View view) {
        WebViewActivity.start(this, "用户协议", "https://www.app.example/app/share/protocol");
    }

    private void onLogoutClick(View view) {
        // The login screen is opened before logout starts, so it is already launched even if the
        // QQ logout later fails and this screen stays open.
        ActivityCompat.startActivity(this, new Intent(this, LoginActivity.class), null);
        logout();
    }

    public void logout() {
        LoginSession.getInstance().resetLoginImCode();
        LoginManager.getInstance().logout();
        // The remaining steps sit in onComplete, so an error or cancel leaves this screen open
        // with no event posted and no result set.
        ThirdLoginManager.getInstance().getThirdLoginService().logout(this, SHARE_MEDIA.QQ, new LogoutListener() {
            @Override
            public void onComplete() {
                EventBus.post(Subject.SUBJECT_LOGIN, new LoginEvent(false));
                ThirdLoginManager.getInstance().getShareApi().release();
                // 2001 is the result code the caller receives through onActivityResult.
                setResult(2001);
                finish();
            }

            @Override
            public void onError(LoginError error) {
                timber.log.Timber.e(error.toString());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released on every destroy, including when the logout never completed.
        ThirdLoginManager.getInstance().getThirdLoginService().release(this);
    }

    @Override
    public void initData() {
        // A failure reading the size is only printed, leaving the item's end title as the layout
        // set it.
        try {
            String cacheSize = CacheManager.getInstance().getCacheSize(this);
            getBinding().firstItem.setEndTitle(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确定删除缓存的dialog。
     */
    private void showConfirmDialog(final String message) {
        // Builder setters replace the previous title, message and buttons, so reuse carries
        // nothing over from the last dialog.
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this);
        }
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("确认", this::onConfirmClear)
                .setNegativeButton("取消", SettingActivity::onCancelDialog)
                .show();
    }

    private void onConfirmClear(DialogInterface dialog, int which) {
        // Success hands the new size string to setCacheSize, and failure toasts the throwable's
        // message.
        CacheManager.getInstance().clearCache(this, this::setCacheSize, SettingActivity::onClearError);
        // The dialog is dismissed once clearCache returns, whether or not either callback has run
        // by then.
        dialog.dismiss();
    }

    private void setCacheSize(String cacheSize) {
        getBinding().firstItem.setEndTitle(cacheSize);
    }

    private static void onClearError(Throwable throwable) {
        ToastHelper.showToast(throwable.getMessage());
    }


    private static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
