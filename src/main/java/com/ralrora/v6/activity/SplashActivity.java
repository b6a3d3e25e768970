/*
 * Shows the version label on the splash screen, then uses the stored login session to decide how
 * to reach MainActivity. With no login, or with an empty vip id or IM token, it moves on at once.
 * Otherwise it logs in to IM through LoginManager and moves on from either callback after storing
 * the IM result code. Every path ends in the same navigate-and-finish step.
 */
package com.ralrora.v6.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.im.login.LoginManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.CopyrightBaseBinding;

public class SplashActivity extends AppBaseCompatActivity<CopyrightBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initConfig() {
    	StatService.autoTrace(getApplicationContext(), true, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 显示版本号
        getBinding().versionText.setText(String.format("版本号:%s", "1.0.5"));
        // 检查登陆状态
        checkLoginState();
    }

    /**
     * 检查用户的登陆状态
     */
    private void checkLoginState() {
        // 没有登陆态, 转到主页面
        if (!LoginSession.getInstance().isLoggedIn()) {
        	gotoMainActivity();
            return;
        }

        // 登陆成功, 初始化IM
        String vipId = LoginSession.getInstance().getVipId();
        String imToken = LoginSession.getInstance().getImToken();
        // A logged-in session needs both values to log in to IM, so if either is empty it goes
        // straight to the main screen instead of calling LoginManager.
        if (TextUtils.isEmpty(vipId) || TextUtils.isEmpty(imToken)) {
            gotoMainActivity();
            return;
        }

        // 登陆IM
        LoginManager.getInstance().login(vipId, imToken, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess2() {
                // 保存登陆的IM错误码
                LoginSession.getInstance().saveLoginImCode(0);
                SplashActivity.this.gotoMainActivity();
            }

            @Override
            public void onError2(int code, String msg) {
                // 保存登陆的IM错误码
                LoginSession.getInstance().saveLoginImCode(code);
                SplashActivity.this.gotoMainActivity();
            }
        });
    }
    
    private void gotoMainActivity() {
    	Intent intent=new Intent(SplashActivity.this, MainActivity.class);
    	ActivityCompat.startActivity(SplashActivity.this, intent, null);
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return here.
        SplashActivity.this.finish();
    }

}
