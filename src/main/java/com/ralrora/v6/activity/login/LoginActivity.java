/*
 * Login screen that plays a muted, looping background video from a raw resource and offers two
 * third-party login buttons plus a switch to phone-code login. A third-party click hides the
 * buttons behind a progress text and runs ThirdLoginManager's login service. On success it passes
 * the returned uid, token, avatar, nickname and a derived sex code to LoginViewModel.requestLogin,
 * and the LiveData that call returns drives handleLoginResult. That handler either closes the
 * screen, asks for a new nickname and resubmits, routes onward, or opens SetPasswordActivity,
 * while activity results are forwarded to the third-party service.
 */
package com.ralrora.v6.activity.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.third.login.LoginError;
import com.ralrora.third.login.LoginListener;
import com.ralrora.third.login.ThirdLoginInfo;
import com.ralrora.third.login.ThirdLoginManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.LoginService;
import com.ralrora.v6.component.dialog.ModifyNicknameDialog;
import com.ralrora.v6.databinding.VideoLoginBinding;
import com.ralrora.v6.login.LoginViewModel;
import com.ralrora.v6.style.utils.ToastHelper;

/**
 * 登录页面
 */
@Route(path = "/v6/app/login")
public class LoginActivity extends AppBaseCompatActivity<VideoLoginBinding> {


    /**
     * Built in initData from a LoginService over the shared NetworkManager and LoginSession; every
     * login request made by this screen goes through it.
     */
    private LoginViewModel loginViewModel;
    private LoginService loginService;
    /**
     * Kept in a field so the nickname listener can be attached after the dialog is shown for
     * result code -2.
     */
    private ModifyNicknameDialog modifyNameDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        loginService = new LoginService(NetworkManager.getInstance(), LoginSession.getInstance());
        loginViewModel = ViewModelProviders.of(this, new LoginViewModel.LoginViewModelFactory(getApplication(), loginService)).get(LoginViewModel.class);
    }

    @Override
    public void initView() {
        // Builds an android.resource URI from the package name and the raw resource id, which lets
        // the video view play the bundled file.
        String videoPath = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_login).toString();
        getBinding().videoPlayerView.setVideoPath(videoPath);
        getBinding().videoPlayerView.seekTo(0);
        getBinding().videoPlayerView.requestFocus();

        /**
         * 循环播放
         */
        getBinding().videoPlayerView.setOnPreparedListener(this::onVideoPrepared);
        // On completion the same path is set again and started, a second route to looping besides
        // setLooping in onVideoPrepared.
        getBinding().videoPlayerView.setOnCompletionListener(mp -> onVideoCompletion(videoPath, mp));
    }

    /**
     * Runs once the player is ready; playback starts muted because setupMuteButton zeroes the
     * volume before start is called.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        setupMuteButton(mp);
        mp.start();
        mp.setLooping(true);
    }

    private void onVideoCompletion(String videoPath, MediaPlayer mp) {
        getBinding().videoPlayerView.setVideoPath(videoPath);
        getBinding().videoPlayerView.start();
    }

    private void setupMuteButton(MediaPlayer mp) {
        mp.setVolume(0, 0);
        getBinding().videoVolume.setSelected(true);
        // The click listener captures this MediaPlayer, so toggling always acts on the player that
        // was just prepared.
        getBinding().videoVolume.setOnClickListener(v -> toggleMute(mp, v));
    }

    /**
     * The button's selected state means muted: when selected, volume goes to full (1, 1) and the
     * button is deselected; when unselected, volume goes to 0 and the button is selected.
     */
    private static void toggleMute(MediaPlayer mp, View v) {
        if (v.isSelected()) {
            mp.setVolume(1, 1);
            v.setSelected(false);
        } else {
            mp.setVolume(0, 0);
            v.setSelected(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when the video is not already playing, so returning to the screen continues
        // the background video paused in onPause.
        if (!getBinding().videoPlayerView.isPlaying()) {
            getBinding().videoPlayerView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getBinding().videoPlayerView.canPause()) {
            getBinding().videoPlayerView.pause();
        }
    }

    @Override
    public void initListeners() {
        // This button logs in with type 1 and third-party id 2; the next one, through
        // onQuickLoginClick, swaps them to type 2 and id 1.
        getBinding().wxLoginBtn.setOnClickListener(this::onAccountLoginClick);

        getBinding().qqLoginBtn.setOnClickListener(this::onQuickLoginClick);

        //点击返回键
        getBinding().vectorBtn.setOnClickListener(this::onBackClick);
        getBinding().phoneLoginBtn.setOnClickListener(this::onPhoneLoginClick);
    }

    private void onQuickLoginClick(View v) {
        startThirdPartyLogin(2, 1);
    }

    private void onAccountLoginClick(View v) {

        startThirdPartyLogin(1, 2);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onPhoneLoginClick(View v) {
        // This screen finishes after opening phone login, so going back from there does not return
        // here.
        LoginByPhoneActivity.start(this);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 第三方登录
     */
    private void startThirdPartyLogin(final int loginType, final int loginTypeId) {
        // Progress is shown before the call; onError and onCancel restore the buttons, while
        // onSuccess leaves them hidden until handleLoginResult decides.
        showLoginProgress();
        ThirdLoginManager.getInstance().getThirdLoginService().login(this, loginTypeId, new LoginListener() {
            @Override
            public void onSuccess(ThirdLoginInfo info) {
                onThirdPartyLoginSuccess(loginType, info);
            }

            @Override
            public void onError(LoginError error) {
                timber.log.Timber.e("======onError======%s", error.toString());
                ToastHelper.showToast("登录失败，请重试");
                hideLoginProgress();
            }

            @Override
            public void onCancel() {
                hideLoginProgress();
            }
        });
    }

    /**
     * 第三方登录成功
     *
     * @param loginType 登录类型
     * @param info      第三方信息
     */
    private void onThirdPartyLoginSuccess(final int loginType, final ThirdLoginInfo info) {

        // Sex code defaults to 2 and becomes 1 only when the gender text equals 男; a null or any
        // other gender stays 2.
        int sex = 2;
        if ("男".equalsIgnoreCase(info.gender)) {
            sex = 1;
        }
        final int finalSex = sex;

        // The returned LiveData is observed with this activity as owner, so results are delivered
        // only while it is active; finalSex exists because the lambda needs an effectively final
        // copy of sex.
        loginViewModel.requestLogin(loginType, info.uid, info.token, info.avatar, info.nickname, sex, lifecycleProvider)
                .observe(this, (code) -> handleLoginResult(info, loginType, finalSex, code));
    }

    /**
     * Branches are tested in order, so 0 and -2 win over the two LoginViewModel constants if they
     * ever share a value. For -2 the dialog is prefilled with the third-party nickname and avatar,
     * and a confirmed nickname goes back through submitUserName. The STATE_LOGGED_IN branch
     * finishes without restoring the buttons.
     */
    private void handleLoginResult(ThirdLoginInfo info, int loginType, int sex, Integer code) {
        if (code == 0) {
            hideLoginProgress();
            onBackPressed();
        } else if (code == -2) {
            hideLoginProgress();
            modifyNameDialog = ModifyNicknameDialog.newInstance(info.nickname, info.avatar);
            modifyNameDialog.show(getSupportFragmentManager(), "ModifyUserNameDialog");
            modifyNameDialog.setListener(nickname -> submitUserName(info, loginType, sex, nickname));
        } else if (code == LoginViewModel.STATE_LOGGED_IN) {
            Router.navigate(this, 1, "");
            finish();
        } else if (code == LoginViewModel.STATE_NEED_PASSWORD) {
            hideLoginProgress();
            SetPasswordActivity.start(this);
        } else {
            hideLoginProgress();
            ToastHelper.showToast("登录失败，请重试");
        }
    }

    /**
     * Overwrites the nickname on the same ThirdLoginInfo, shows progress again and calls
     * loginByAccount with the unchanged uid, token, avatar, type and sex.
     */
    private void submitUserName(ThirdLoginInfo info, int loginType, int sex, String nickname) {
        info.nickname = nickname;
        showLoginProgress();
        loginViewModel.loginByAccount(loginType, info.uid, info.token, info.avatar, info.nickname, sex, lifecycleProvider);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the third-party login service after the base class has
        // handled it.
        ThirdLoginManager.getInstance().getThirdLoginService().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Hides all four buttons and shows the progress text; hideLoginProgress reverses exactly these
     * changes.
     */
    private void showLoginProgress() {
        getBinding().wxLoginBtn.setVisibility(View.GONE);
        getBinding().qqLoginBtn.setVisibility(View.GONE);
        getBinding().vectorBtn.setVisibility(View.GONE);
        getBinding().phoneLoginBtn.setVisibility(View.GONE);
        getBinding().loginTipText.setVisibility(View.VISIBLE);
        getBinding().loginTipText.setText("正在登录...");
    }

    private void hideLoginProgress() {
        getBinding().wxLoginBtn.setVisibility(View.VISIBLE);
        getBinding().qqLoginBtn.setVisibility(View.VISIBLE);
        getBinding().vectorBtn.setVisibility(View.VISIBLE);
        getBinding().loginTipText.setVisibility(View.GONE);
        getBinding().phoneLoginBtn.setVisibility(View.VISIBLE);
    }

}
