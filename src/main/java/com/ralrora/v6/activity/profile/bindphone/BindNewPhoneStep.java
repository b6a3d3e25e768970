/*
 * Drives the bind-new-number screen on a shared ProfileEditBinding. show wires the bind button and
 * the send-code label. sendCode checks the number in inputTwo, starts a 60-second countdown on the
 * label and requests a verification code. submit checks the number and code, then calls
 * BindPhoneViewModel.changePhone. Results come back through callbacks that show toasts, publish
 * the response code to resultState and update LoginSession. The countdown Disposable is shared
 * between sendCode and resetSendButton; the error handlers, a failed send and a successful bind
 * call resetSendButton so the label becomes clickable again.
 */
package com.ralrora.v6.activity.profile.bindphone;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.activity.login.SetPasswordActivity;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.databinding.ProfileEditBinding;
import com.ralrora.v6.style.event.EventBus;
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

public class BindNewPhoneStep implements BindPhoneStep {
    private Context context;
    private ProfileEditBinding binding;
    private BindPhoneViewModel viewModel;
    private LifecycleProvider<Lifecycle.Event> lifecycle;
    private HomeApi phoneApi;
    /**
     * Receives the raw response code of every bind attempt, success or failure, so an outside
     * observer can react to it.
     */
    private MutableLiveData<Integer> resultState;
    /**
     * Handle of the running countdown; replaced by each sendCode and disposed by resetSendButton.
     */
    private Disposable disposable;

    public BindNewPhoneStep(ProfileEditBinding binding
            , BindPhoneViewModel viewModel
            , HomeApi phoneApi
            , LifecycleProvider<Lifecycle.Event> lifecycle
            , MutableLiveData<Integer> resultState) {
        this.lifecycle = lifecycle;
        this.resultState = resultState;
        this.phoneApi = phoneApi;
        this.binding = binding;
        this.context = binding.getRoot().getContext().getApplicationContext();
        this.viewModel = viewModel;
    }

    @Override
    public void show() {
        // Only relabels the header and action button; unlike ChangePhoneStep it leaves input
        // visibility and contents as the layout currently has them.
        binding.actionText.setText("绑定手机号");
        binding.iconImage.setVisibility(View.GONE);
        binding.headerSubtitle.setVisibility(View.GONE);
        binding.headerTitle.setVisibility(View.GONE);
        binding.valueTwo.setText("绑定");
        // Setting these listeners replaces any that another step set earlier on the same views.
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
        // The number is checked before the code, so an invalid number reports only the number
        // error even when the code is also wrong.
        if (PhoneUtils.isValidPhone(phone)) {
            if (!PhoneUtils.isValidCode(code)) {
                ToastHelper.showToast("请输入正确的验证码");
                return;
            }
            // The view model sends the bind request with the new number and code; on response code
            // 0 it also saves the number and attempts the Yay login before the response reaches
            // these callbacks.
            viewModel.changePhone(phone, code)
                    .setDataCallback(newMobile -> onSubmitSuccess(phone, newMobile))
                    .setResponseCallback((code1, displayMsg) -> onBindResult(phone, code1, displayMsg))
                    .execute(this::onBindError);
        } else {
            ToastHelper.showToast("请输入正确的电话号码");
        }
    }

    private void onSubmitSuccess(String phone, String newMobile) {
        onPhoneBound(phone);
    }

    private void onBindResult(String phone, int code1, String displayMsg) {
        // Set before the branch, so observers see failure codes as well as 0.
        resultState.setValue(code1);
        if (code1 == 0) {
            // Stops the countdown on success so the label is restored right away.
            resetSendButton();
            ToastHelper.showToast("绑定成功");
            onPhoneBound(phone);
        } else {
            // On failure the countdown keeps running and the label stays disabled until it ends.
            ToastHelper.showToast(displayMsg);
        }
    }

    private void onBindError(Throwable e) {
        resetSendButton();
        ToastHelper.showToast(e.getMessage());
    }

    private void onPhoneBound(String phone) {
        // With a saved password, the stored IM code is reset to 0 before the new mobile is stored.
        if (LoginSession.getInstance().isPwdSaved()) {
            LoginSession.getInstance().saveLoginImCode(0);
        }
        LoginSession.getInstance().saveMobile(phone);
        // Without a saved password the user is asked to set one first
        if (!LoginSession.getInstance().isPwdSaved()) {
            SetPasswordActivity.start(binding.getRoot().getContext());
        } else {
            // A saved password means the user can proceed, so a successful login event is posted
            // on the login subject.
            EventBus.post(Subject.SUBJECT_LOGIN, new LoginEvent(true));
        }
    }

    public void sendCode(String type) {
        String phone = binding.inputTwo.getText().toString();
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastHelper.showToast("请输入正确的电话号码");
            return;
        }
        // The label is disabled and greyed before anything starts, so repeated taps cannot start a
        // second countdown.
        binding.labelTwo.setEnabled(false);
        binding.labelTwo.setTextColor(Color.parseColor("#aaaaaa"));
        // interval emits 0 at once and then one value per second on the io scheduler. observeOn
        // moves each tick to the main thread for the view update, and bindUntilEvent ends the
        // stream at ON_DESTROY.
        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(count -> {
                    updateCountdown(count);
                }, throwable -> onCountdownError(throwable));

        // The code request runs alongside the countdown; type is "bind-phone" when triggered from
        // onSendCodeClick.
        newRxLifecycleRequest(
                phoneApi.sendVerifyCode(phone, type), lifecycle)
                .setDataCallback(BindNewPhoneStep::onCodeSent)
                .setResponseCallback((code, displayMsg) -> onSendCodeResult(code, displayMsg))
                .execute(throwable -> onSendCodeError(throwable));
    }

    private static void onCodeSent(String s) {

    }

    private void updateCountdown(Long count) {
        // Example: tick 0 shows "60秒" and tick 59 shows "1秒". Tick 60, about sixty seconds in,
        // disposes the timer and restores the label.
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
        } else {
            // Any non-zero code shows a fixed failure message and re-enables the label immediately
            // instead of waiting out the countdown.
            ToastHelper.showToast("验证码发送失败");
            resetSendButton();
        }
    }

    private void onSendCodeError(Throwable throwable) {
        resetSendButton();
        ToastHelper.showToast(throwable.getMessage());
    }

    private void resetSendButton() {
        // The null check covers a reset before any code was sent, such as after a bind error.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        binding.labelTwo.setEnabled(true);
        binding.labelTwo.setTextColor(Color.parseColor("#f0a520"));
        binding.labelTwo.setText("获取验证码");
    }
}
