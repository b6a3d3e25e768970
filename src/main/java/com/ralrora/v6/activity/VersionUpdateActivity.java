/*
 * Shows an update prompt whose title and cancel behaviour depend on the force flag given to start.
 * start packs three extras into an intent with FLAG_ACTIVITY_NEW_TASK, and initView reads them
 * back. The cancel button either ends the whole process (forced update) or just closes the prompt.
 * The commit button opens the download URL in an external viewer. Back is swallowed, so the prompt
 * can only be left through its buttons.
 */
package com.ralrora.v6.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.TitleButtonsBaseBinding;

public class VersionUpdateActivity extends AppBaseCompatActivity<TitleButtonsBaseBinding> {

    public static void start(Context context, boolean needUpdate, boolean forceUpdate, String downloadUrl) {
        Intent intent = new Intent(context, VersionUpdateActivity.class);
        intent.putExtra("needUpdate", needUpdate);
        intent.putExtra("forceUpdate", forceUpdate);
        intent.putExtra("downloadUrl", downloadUrl);
        // NEW_TASK lets this start from a context that is not an Activity, such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public int getLayoutId() {
        // Keeps a tap outside the window from closing the prompt when it is shown with a dialog
        // theme.
        setFinishOnTouchOutside(false);
        return R.layout.force_offline_logout_dialog_activity;
    }

    @Override
    public void initConfig() {

    }

    @Override
    public void initView() {
        boolean needVersionUpdate = getIntent().getBooleanExtra("needUpdate", false);
        boolean isForceUpdate = getIntent().getBooleanExtra("forceUpdate", false);
        String url = getIntent().getStringExtra("downloadUrl");
        String title = isForceUpdate ? "请您更新版本之后再使用!" : "当前有新版本需要更新";
        getBinding().titleText.setText(title);
        getBinding().cancelButton.setOnClickListener(v -> onForceUpdateClick(isForceUpdate, v));
        getBinding().commitButton.setOnClickListener(v -> onDownloadClick(url, v));
    }

    @Override
    public void initData() {

    }

    //强制更新
    private void onForceUpdateClick(boolean isForceUpdate, View view) {
        if(isForceUpdate){
            // exit(0) ends the whole process rather than only this screen, so the app cannot go on
            // without the update.
            System.exit(0);
        }else {
            finish() ;
        }
    }

    //下载更新
    private void onDownloadClick(String downloadUrl, View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Hands the URL to whichever app handles ACTION_VIEW for it. The prompt itself stays open
        // behind that app.
        intent.setData(Uri.parse(downloadUrl));
        ActivityCompat.startActivity(this, intent, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the Back key, so neither the forced nor the optional prompt
            // closes from it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
