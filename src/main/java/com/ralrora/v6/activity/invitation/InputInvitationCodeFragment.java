/*
 * Shows a dialog where the signed-in user types an invitation code and sends it to the bindInvite
 * endpoint. onActivityCreated styles the dialog window, onCreateView inflates the binding, and
 * onViewCreated fills the header from LoginSession and wires the three buttons. submitCode rejects
 * empty input and then sends a request tied to lifecycleProvider. The dialog closes on success, or
 * on a response with code 0. Any other response code, or a thrown error, only shows a toast.
 */
package com.ralrora.v6.activity.invitation;

import android.arch.lifecycle.Lifecycle;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.base.GlideHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.VerifyCodeBaseBinding;
import com.ralrora.v6.style.utils.ToastHelper;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class InputInvitationCodeFragment extends DialogFragment {

    /**
     * Built from this fragment's own lifecycle and passed to the request in submitCode, so the
     * call is bound to this fragment's lifecycle events.
     */
    protected final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * Set in onCreateView, so it is null until then; onViewCreated and the click handlers depend
     * on that order.
     */
    private VerifyCodeBaseBinding binding;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Must come before super, because DialogFragment adds the content view to the dialog in
        // onActivityCreated, and window features cannot be requested after content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // Taps outside do not dismiss the dialog; it closes through the close button, the back
        // key, or a submit result.
        getDialog().setCanceledOnTouchOutside(false);

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 20f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the binding is kept so later methods can reach
        // the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_input_invitation_code, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(this::closeDialog);
        GlideHelper.getRequestManager(this)
                .load(LoginSession.getInstance().getAvatarUrl())
                .into(binding.headerImage);

        SpanUtils spanUtils = new SpanUtils();
        // Builds two lines: the user's name in the default style, then a prompt line. SpanUtils
        // applies setFontSize and setForegroundColor to the most recent append, so only the prompt
        // is 12sp grey.
        spanUtils.append(LoginSession.getInstance().getName()).append("\n")
                .append("填写邀请码，享3天SVIP使用权")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#999999"));
        binding.nameText.setText(spanUtils.create());

        binding.getCodeButton.setOnClickListener(this::fillPlaceholderCode);
        binding.commitButton.setOnClickListener(this::submitCode);
    }

    private void closeDialog(View view) {
        dismiss();
    }

    private void fillPlaceholderCode(View view) {
        // Overwrites whatever the user has typed with this fixed code.
        binding.codeInput.setText("V888888");
    }

    private void submitCode(View view) {
        String code = binding.codeInput.getEditableText().toString();
        // Only empty or null text is rejected here; whitespace-only input is still sent.
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToast("请输入邀请码");
            return;
        }

        // The data callback handles a success result, the response callback handles a server reply
        // with a code and message, and the execute argument handles a thrown error.
        ApiRequests.newRxLifecycleRequest(
                NetworkManager.getInstance().createService(HomeApi.class).bindInvite(code),
                lifecycleProvider)
                .setDataCallback(this::handleJoinSuccess)
                .setResponseCallback(this::handleError)
                .execute(InputInvitationCodeFragment::handleThrowable);
    }



    /**
     * The returned list is ignored; reaching this callback is enough to close the dialog.
     */
    private void handleJoinSuccess(List<Object> objects) {
        dismiss();
    }

    private void handleError(int code, String msg) {
        // Code 0 closes the dialog, while any other code keeps it open so the user can retry. The
        // server message is toasted in both cases.
        if (code == 0) {
            dismiss();
        }
        ToastHelper.showToast(msg);
    }

    private static void handleThrowable(Throwable throwable) {
        ToastHelper.showToast("绑定失败，请检查网络后重试");
    }
}
