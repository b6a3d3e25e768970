/*
 * A form view that takes a nickname from its text field, submits it through the bind-nickname
 * endpoint and reports the outcome to a host-supplied callback. A submit with empty text only
 * shows a toast. Otherwise bindAccount starts the request on the IO scheduler and hands the
 * response, on the main thread, to handleBindResult. Focus changes and clicks on the input are
 * both forwarded to the callback's onInputFocus. One disposable holds the request in flight; it is
 * cancelled before each new submit and when the view leaves the window. setCallback must be called
 * before the user can submit, because result handling calls the callback without a null check.
 */
package com.ralrora.v6.component.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.FormLayoutBinding;
import com.ralrora.v6.style.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BindAccountView extends ConstraintLayout {
    /**
     * Created per view in initView from the NetworkManager singleton.
     */
    private HomeApi apiService;

    /**
     * The bind request in flight, if any; disposing it before each new submit keeps at most one
     * request running.
     */
    private Disposable disposable;
    private FormLayoutBinding binding;
    private BindCallback callback;

    public BindAccountView(Context context) {
        super(context);
        initView();
    }

    public BindAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BindAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        apiService = NetworkManager.getInstance().createService(HomeApi.class);
        // attachToRoot is true, so the inflated form's children are added directly under this
        // layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tmp_mine_bind_on_account_layout, this, true);
        setBackgroundResource(R.drawable.bg_bind_account);
        // Clickable, so touches on the form's background are consumed here and do not reach views
        // behind it.
        setClickable(true);
        binding.submitButton.setOnClickListener(this::onConfirmClick);
        binding.inputEdit.setOnFocusChangeListener(this::onEditFocusChange);
        binding.inputEdit.setOnClickListener(this::onEditClick);
    }

    private void onConfirmClick(View view) {
        String name = binding.inputEdit.getEditableText().toString();
        // Only a zero-length field is rejected; text made only of spaces is still sent.
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showToast("请输入您的角色昵称");
        } else {
            bindAccount(name);
        }
    }

    /**
     * Gaining and losing focus are reported the same way; the focus flag is ignored.
     */
    private void onEditFocusChange(View view, boolean focus) {
        if (null != callback) {
            callback.onInputFocus();
        }
    }

    private void onEditClick(View view) {
        if (null != callback) {
            callback.onInputFocus();
        }
    }

    public View getEdtAccountInput() {
        return binding.inputEdit;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void bindAccount(String name) {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Network work and unsubscription run on the IO scheduler, and results come back on the
        // main thread because handleBindResult changes views.
        disposable = apiService
                .bindGameNick(name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onAccountBound(name, result);
                }, this::onBindError);
    }

    private void onAccountBound(String name, BaseResponse result) {
        handleBindResult(result, name);
    }

    /**
     * Every error, whether from the network or from parsing, gives the same fixed failure message.
     */
    private void onBindError(Throwable throwable) {
        callback.showMessage("绑定失败");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void handleBindResult(BaseResponse res, String name) {
        // Code 0 is success: the field is cleared, the keyboard hidden and the nickname saved to
        // the login session before the host is told. Any other code passes the server message to
        // showMessage.
        if (res.code == 0) {
            binding.inputEdit.getEditableText().clear();
            KeyboardUtils.hideSoftInput(getEdtAccountInput());
            LoginSession.getInstance().saveGameNick(name);
            callback.onBound("绑定成功", name);
        } else {
            callback.showMessage(res.message);
        }
    }

    public void setCallback(BindCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host; all three methods are called on the main thread.
     */
    public interface BindCallback {
        void onInputFocus();

        void showMessage(String message);

        void onBound(String message, String name);
    }
}
