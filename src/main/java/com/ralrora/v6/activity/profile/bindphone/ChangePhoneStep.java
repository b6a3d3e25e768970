/*
 * Drives the new-number entry on the shared ProfileEditBinding. show makes the code input and send
 * label visible again, clears inputTwo and wires the bind button and send label. sendCode runs the
 * same 60-second countdown and code request as BindNewPhoneStep, with an extra rate-limit case.
 * submit checks the number and code, then calls BindPhoneViewModel.bindPhone, which also sends the
 * session's current mobile as the old number. A successful result stores the new mobile in
 * LoginSession and publishes code 0 to resultState; the disposable countdown is shared between
 * sendCode and resetSendButton.
 */
package com.ralrora.v6.activity.profile.bindphone;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.ProfileEditBinding;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.PhoneUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static com.ralrora.v6.api.RxRequests.newRxLifecycleRequest;

public class ChangePhoneStep implements BindPhoneStep {
    private Context context;
    private ProfileEditBinding binding;
    private BindPhoneViewModel viewModel;
    private LifecycleProvider<Lifecycle.Event> lifecycle;
    private HomeApi phoneApi;
    private Disposable disposable;
    private MutableLiveData<Integer> resultState;

    public ChangePhoneStep(ProfileEditBinding binding
            , BindPhoneViewModel viewModel
            , HomeApi phoneApi
            , LifecycleProvider<Lifecycle.Event> lifecycle
            , MutableLiveData<Integer> resultState) {
        this.lifecycle = lifecycle;
        this.phoneApi = phoneApi;
        this.binding = binding;
        this.context = binding.getRoot().getContext().getApplicationContext();
        this.resultState = resultState;
        this.viewModel = viewModel;
    }

    @Override
    public void show() {
        binding.actionText.setText("绑定手机号");
        binding.headerTitle.setVisibility(View.GONE);
        binding.iconImage.setImageResource(R.drawable.ic_bind_status_second);
        binding.valueOne.setVisibility(View.VISIBLE);
        binding.inputTwo.setVisibility(View.VISIBLE);
        // Cleared because inputTwo may still hold the old number typed into it by UnbindPhoneStep,
        // which uses the same field.
        binding.inputTwo.setText("");
        binding.inputTwo.setHint("请输入新手机号");
        // These views are hidden by UnbindPhoneStep, so they must be shown again here before the
        // code can be entered or requested.
        binding.labelOne.setVisibility(View.VISIBLE);
        binding.inputOne.setVisibility(View.VISIBLE);
        binding.labelTwo.setVisibility(View.VISIBLE);
        binding.valueTwo.setText("绑定");
        // These listeners replace the confirm listener that UnbindPhoneStep set on valueTwo.
        binding.valueTwo.setOnClickListener(v -> onSubmitClick(v));
        binding.labelTwo.setOnClickListener(v -> onSendCodeClick(v));
    }

    private void onSubmitClick(View v) {
        submit();
    }

    private void onSendCodeClick(View v) {
        sendCode("bind-phone");
    }

    private void submit() {
        final String phone = binding.inputTwo.getText().toString();
        String code = binding.inputOne.getText().toString();
        // The number is checked before the code, so only the number error is shown when both are
        // invalid.
        if (PhoneUtils.isValidPhone(phone)) {
            if (!PhoneUtils.isValidCode(code)) {
                ToastHelper.showToast("请输入正确的验证码");
                return;
            }
            // bindPhone sends the new number, the code and the mobile LoginSession holds now; on
            // code 0 the view model has already saved the new number and attempted the Yay login.
            viewModel.bindPhone(phone, code)
                    .setDataCallback(newMobile -> onSubmitSuccess(phone, newMobile))
                    .setResponseCallback((code1, displayMsg) -> onBindResult(phone, code1, displayMsg))
                    .execute(this::onBindError);
        } else {
            ToastHelper.showToast("请输入正确的电话号码");
        }
    }

    private void onSubmitSuccess(String phone, String newMobile) {
        // Only stores the new number; no password check or login event follows, unlike
        // BindNewPhoneStep.
        saveMobile(phone);
    }

    private void onBindResult(String phone, int code1, String displayMsg) {
        if (code1 == 0) {
            ToastHelper.showToast("绑定成功");
            // resultState is set only on success, so observers here never see failure codes.
            resultState.setValue(code1);
            saveMobile(phone);
            resetSendButton();
        } else {
            // On failure the countdown keeps running and the label stays disabled.
            ToastHelper.showToast(displayMsg);
        }
    }

    private void onBindError(Throwable e) {
        resetSendButton();
        ToastHelper.showToast(e.getMessage());
    }

    private void saveMobile(String newMobile) {
        LoginSession.getInstance().saveMobile(newMobile);
    }

    public void sendCode(String type) {
        String phone = binding.inputTwo.getText().toString();
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastHelper.showToast("请输入正确的电话号码");
            return;
        }
        binding.labelTwo.setEnabled(false);
        binding.labelTwo.setTextColor(Color.parseColor("#aaaaaa"));
        // interval emits 0 at once and then one value per second; ticks are handled on the main
        // thread and the stream ends at ON_DESTROY.
        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(count -> {
                    updateCountdown(count);
                }, throwable -> onCountdownError(throwable));

        newRxLifecycleRequest(
                phoneApi.sendVerifyCode(phone, type), lifecycle)
                .setDataCallback(ChangePhoneStep::onCodeSent)
                .setResponseCallback((code, displayMsg) -> onSendCodeResult(code, displayMsg))
                .execute(throwable -> onSendCodeError(throwable));
    }

    private static void onCodeSent(String s) {

    }

    private void updateCountdown(Long count) {
        // Example: tick 0 shows "60秒" and tick 59 shows "1秒". Tick 60 disposes the timer and
        // restores "获取验证码".
        if (count == 60) {
            resetSendButton();
        } else {
            binding.labelTwo.setText(String.format(Locale.getDefault(), "%d秒", (60 - count)));
        }
    }

    private void onCountdownError(Throwable throwable) {
        ToastHelper.showToast(throwable.getMessage());
        resetSendButton();
    }

    private void onSendCodeResult(int code, String displayMsg) {
        if (code == 0) {
            ToastHelper.showToast("验证码发送成功");
        } else if (code == 422) {
            ToastHelper.showToast("请勿频繁发送验证码");
        } else {
            // Other non-zero codes show the server's message and re-enable the label at once.
            ToastHelper.showToast(displayMsg);
            resetSendButton();
        }
    }

    private void onSendCodeError(Throwable throwable) {
        resetSendButton();
        ToastHelper.showToast(throwable.getMessage());
    }

    private void resetSendButton() {
        // The null check covers a reset before sendCode ever ran, such as after a bind error.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        binding.labelTwo.setEnabled(true);
        binding.labelTwo.setTextColor(Color.parseColor("#f0a520"));
        binding.labelTwo.setText("获取验证码");
    }


}
