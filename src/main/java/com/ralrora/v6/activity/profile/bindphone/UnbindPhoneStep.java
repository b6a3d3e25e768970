/*
 * Confirms that the user knows the currently bound number before handing over to the next step,
 * without any network call. show puts the masked session mobile in the header, hides the code
 * input and send label, and turns valueTwo into the confirm button. submit checks the typed
 * number's format and then its exact match with LoginSession's mobile. Only when both pass does it
 * call nextStep.show, which reconfigures the same binding.
 */
package com.ralrora.v6.activity.profile.bindphone;

import android.content.Context;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.ProfileEditBinding;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.PhoneUtils;

public class UnbindPhoneStep implements BindPhoneStep {
    private BindPhoneStep nextStep;
    private Context context;
    private ProfileEditBinding binding;

    public UnbindPhoneStep(ProfileEditBinding binding, BindPhoneStep nextStep) {
        this.binding = binding;
        this.nextStep = nextStep;
        this.context = binding.getRoot().getContext().getApplicationContext();
    }

    @Override
    public void show() {
        binding.actionText.setText("更换手机号");
        // Shows the bound number masked by PhoneUtils.maskPhone.
        binding.headerTitle.setText(PhoneUtils.maskPhone(LoginSession.getInstance().getMobile()));
        binding.iconImage.setImageResource(R.drawable.ic_bind_status);
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.headerSubtitle.setVisibility(View.VISIBLE);
        binding.headerTitle.setVisibility(View.VISIBLE);
        binding.inputTwo.setHint("请输入原手机号");
        // No verification code is needed in this step, so the code field, its label and the send
        // label are hidden.
        binding.labelOne.setVisibility(View.GONE);
        binding.inputOne.setVisibility(View.GONE);
        binding.labelTwo.setVisibility(View.GONE);
        binding.valueTwo.setText("解除绑定");
        binding.valueTwo.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View v) {
        submit();
    }

    private void submit() {
        String phone = binding.inputTwo.getText().toString();
        // Format is checked first, so a malformed entry gets the format message rather than the
        // mismatch message.
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastHelper.showToast("请输入正确的原手机号");
            return;
        }
        // Plain string equality, so the input must match the stored mobile character for
        // character.
        if (!phone.equals(LoginSession.getInstance().getMobile())) {
            ToastHelper.showToast("原手机号不匹配");
            return;
        }
        // The next step reuses the same views and replaces valueTwo's click listener.
        nextStep.show();
    }
}
