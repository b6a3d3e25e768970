/*
 * A bottom-anchored input dialog where the user types a game role nickname and binds it to the
 * account. onAttach creates the API service and a CompositeDisposable. onCreateDialog builds the
 * window, focuses the field and subscribes to a throttled login check on the confirm button.
 * Confirming calls bindAccount, whose result goes to the BindingResultListener and, on success,
 * into LoginSession. Subscriptions collect in the composite, which onDestroyView disposes.
 */
package com.ralrora.v6.component.dialog;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.interceptor.ClickLoginGuard;
import com.ralrora.v6.style.utils.ToastHelper;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GameAccountBindingDialog extends DialogFragment {
    protected final LifecycleProvider<Lifecycle.Event> lifecycle = AndroidLifecycle.createLifecycleProvider(this);

    private BindingResultListener listener;
    private HomeApi apiService;
    private CompositeDisposable disposables;
    private AppCompatEditText inputEdit;
    private AppCompatTextView sendButton;
    private InputMethodManager inputMethodManager;
    /**
     * Holds the earlier nickname from showDialog, then the one being bound, which onBindResult
     * saves on success.
     */
    private CharSequence gameNick;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        apiService = NetworkManager.getInstance().createService(HomeApi.class);
        // Created here, before onCreateDialog adds the click subscription to it.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once disposed, the composite immediately disposes anything added to it later.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the BottomDialog style. Its window is pinned to the bottom and
        // stretched to full width.
        Dialog dialog = new android.app.Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_comment_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        inputEdit = dialog.findViewById(R.id.input_edit);
        sendButton = dialog.findViewById(R.id.send);
        // The comment layout's extra function group is hidden and the send button is relabelled as
        // confirm.
        Group optionalFunc = dialog.findViewById(R.id.function_group);
        optionalFunc.setVisibility(View.GONE);
        sendButton.setText("确定");
        focusInput();
        // Each tap passes a throttled login check. A logged-out result does nothing, an empty
        // field shows a toast, and any other text is sent to bindAccount.
        Disposable d = ClickLoginGuard.throttledLoginCheck(sendButton)
                .subscribe(isLogin -> {
                    String gameNick = inputEdit.getEditableText().toString();
                    if (!isLogin) {
                        return;
                    }
                    if (TextUtils.isEmpty(gameNick)) {
                        ToastHelper.showToast("请输入您的角色昵称!");
                    } else {
                        bindAccount(gameNick);
                    }
                });
        disposables.add(d);
        dialog.setOnDismissListener(this::hideKeyboard);
        // Assigned after focusInput registered its layout listener, which is why that listener
        // checks the manager for null.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputEdit.setOnFocusChangeListener(this::onFocusChanged);
        // The earlier nickname only becomes the hint, so the field itself stays empty.
        if(!TextUtils.isEmpty(gameNick)){
            inputEdit.setHint(gameNick);
        }
        return dialog;
    }

    private void hideKeyboard(DialogInterface d) {
        KeyboardUtils.hideSoftInput(inputEdit);
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    private void focusInput() {
        // Makes the field focusable and focused, so showSoftInput has a target. Showing can fail
        // before the window is laid out.
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        // retry showing the keyboard on layout until it succeeds
        inputEdit.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (inputMethodManager != null) {
                            if (inputMethodManager.showSoftInput(inputEdit, 0)) {
                                // Removing itself after the first success keeps later layout
                                // passes from reopening the keyboard.
                                inputEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
    }

    public void showDialog(FragmentManager manager, String gameNick){
        // show commits a fragment transaction that runs later, so gameNick is set before
        // onCreateDialog reads it for the hint.
        show(manager, "GameAccountBindingFragment");
       this.gameNick = gameNick;
    }

    private void bindAccount(CharSequence gameNick) {
        // Stored first, so onBindResult saves and reports this exact value.
        this.gameNick = gameNick;
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the listener and dismiss are called.
        Disposable d = apiService.bindGameNick(gameNick.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onBindResult,
                        this::onBindError
                );
        disposables.add(d);
    }

    private void onBindError(Throwable throwable) {
        // listener is called without a null check here and in onBindResult, so setBindingListener
        // must be called before a bind can finish.
        listener.onError("绑定失败");
    }

    private void onBindResult(BaseResponse baseResponse) {
        // Code 0 means success: the nickname is saved to the session, reported with it, and the
        // dialog closes. Any other code forwards the server message and leaves the dialog open.
        if (baseResponse.code == 0) {
            LoginSession.getInstance().saveGameNick(gameNick.toString());
            listener.onSuccess("绑定成功", gameNick.toString());
            dismiss();
        } else {
            listener.onError(baseResponse.message);
        }
    }

    public void setBindingListener(BindingResultListener listener) {
        this.listener = listener;
    }

    public interface BindingResultListener {
        void onSuccess(String s, String gameNick);

        void onError(String s);
    }
}
