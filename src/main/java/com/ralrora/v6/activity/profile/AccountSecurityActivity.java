/*
 * Account and security settings screen. It shows the UserBean passed to start(), the masked phone
 * number and the nicknames of linked third-party accounts. It also binds or unbinds two
 * third-party login types: 1 for QQ, 2 for the other account. Binding runs ThirdLoginManager's
 * login flow and hands the openId and nickname to AccountSecurityViewModel, while unbinding goes
 * through a confirm dialog to the same view model. Results come back on two LiveData: any bind
 * message reloads the account list, and an unbind code clears the row chosen by pendingType.
 * showUserInfo uses viewModel, so initData must have run before initContent.
 */
package com.ralrora.v6.activity.profile;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.third.login.LoginError;
import com.ralrora.third.login.LoginListener;
import com.ralrora.third.login.ThirdLoginInfo;
import com.ralrora.third.login.ThirdLoginManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.ThirdPartyAccountBean;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.AccountApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.component.dialog.GameAccountBindingDialog;
import com.ralrora.v6.databinding.UnderlineTabsBinding;
import com.ralrora.v6.flag.FlagPair;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.PhoneUtils;

import java.util.List;

/**
 * 账号与安全设置页面
 */
public class AccountSecurityActivity extends AppBaseCompatActivity<UnderlineTabsBinding> {

    /**
     * Made by calling the Factory directly, so each initData call produces a new instance.
     */
    private AccountSecurityViewModel viewModel;
    private AccountApi accountApi;
    /**
     * Type (1 or 2) of the latest bind or unbind attempt. onUnbindResult reads it to choose which
     * row to clear, so a click on the other type before the result arrives changes which row is
     * cleared.
     */
    private int pendingType;

    /**
     * 启动账号绑定页面，data为user_bean
     */
    public static void start(Context context, UserBean userBean) {
        // initContent reads this extra back with getParcelableExtra and showUserInfo dereferences
        // it, so every launch must supply it.
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        intent.putExtra("USER_BEAN", userBean);
        context.startActivity(intent);
    }

    /**
     * 刷新手机号显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With no mobile in the session, the row keeps its earlier text, such as the phone set by
        // showUserInfo.
        if (!TextUtils.isEmpty(LoginSession.getInstance().getMobile())) {
            getBinding().tabFive.setText(PhoneUtils.maskPhone(LoginSession.getInstance().getMobile()));
        }

    }

    @Override
    public void initData() {
        //初始化接口调用
        accountApi = NetworkManager.getInstance().createService(AccountApi.class);
        //初始化ViewModel
        ViewModelProvider.Factory factory = new AccountSecurityViewModel.Factory(getApplication(), lifecycleProvider);
        viewModel = factory.create(AccountSecurityViewModel.class);
    }

    @Override
    public void initView() {
        //手机
        getBinding().tabFive.setOnClickListener(AccountSecurityActivity::onNicknameClick);
        //修改密码
        getBinding().tabFour.setOnClickListener(this::onPasswordClick);
        //返回
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
        //QQ绑定
        getBinding().tabSeven.setOnClickListener(this::onQqRowClick);
        // The row and its action view start the same type 1 flow; the same pairing is used for
        // type 2 below.
        getBinding().tabEight.setOnClickListener(this::onQqActionClick);
        //另一第三方账号绑定
        getBinding().tabEleven.setOnClickListener(this::onOtherAccountRowClick);
        getBinding().tabTwelve.setOnClickListener(this::onOtherAccountActionClick);

        // The password row text depends on whether the session reports a saved password.
        String pwdFinger = "";
        if(LoginSession.getInstance().isPwdSaved()) {
            pwdFinger = "";
        }
        getBinding().tabThree.setText(pwdFinger);
    }

    /**
     * Router.openPhoneBinding gets mode 1 when the session has no mobile and mode 2 when one is
     * set, with the current value passed either way.
     */
    private static void onNicknameClick(View view) {
        String mobile = LoginSession.getInstance().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            Router.openPhoneBinding(1, mobile);
        } else {
            Router.openPhoneBinding(2, mobile);
        }
    }

    private void onPasswordClick(View v) {
        ModifyPasswordActivity.start(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onQqRowClick(View v) {
        bindAccount(1);
    }

    private void onQqActionClick(View v) {
        bindAccount(1);
    }

    private void onOtherAccountRowClick(View v) {
        bindAccount(2);
    }

    private void onOtherAccountActionClick(View v) {
        bindAccount(2);
    }

    @Override
    public void initContent() {

        Intent intent = getIntent();
        UserBean userBean = intent.getParcelableExtra("USER_BEAN");
        showUserInfo(userBean);
        //获取第三方登陆列表
        loadThirdPartyAccounts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the third-party login service, which bindAccount's
        // login call was given this activity for.
        ThirdLoginManager.getInstance().getThirdLoginService()
                .onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Only the positive button triggers an unbind; the negative one just dismisses.
     */
    public void showUnbindDialog(int type) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("").setMessage("")
                .setPositiveButton("", (dialog, which) -> onUnbindConfirm(type, dialog, which))
                .setNegativeButton("", (dialog, which) -> onNegativeClick(dialog, which));

        AlertDialog dialog = b.create();
        dialog.show();
    }

    private void onUnbindConfirm(int type, DialogInterface dialog, int which) {
        unbindAccount(type);
    }

    /**
     * @param type 1：qq，2：另一第三方账号
     * 绑定行为
     * */
    private void bindAccount(int type){
         // Stored before either branch, so both the unbind dialog path and the login path leave it
         // set.
         pendingType = type;
        //已绑定时提示解绑
        if (!TextUtils.isEmpty(getBinding().tabEleven.getText()) && !getBinding().tabEleven.getText().toString().equalsIgnoreCase("") && 2 == type) {
            showUnbindDialog(type);
            return;
        }
        if (!TextUtils.isEmpty(getBinding().tabSeven.getText()) && !getBinding().tabSeven.getText().toString().equalsIgnoreCase("") && 1 == type) {
            showUnbindDialog(type);
            return;
        }
        // 进入第三方登陆阶段
        ThirdLoginManager.getInstance().getThirdLoginService().login(this, type, new LoginListener() {
            @Override
            public void onSuccess(ThirdLoginInfo info) {
                onThirdLoginSuccess(info, type);
            }

            @Override
            public void onError(LoginError error) {
                timber.log.Timber.e("======onError======%s", error.toString());
                ToastHelper.showToast("");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * @param type 解绑，1：qq，2：另一第三方账号
     * */
    private void unbindAccount(int type){
        viewModel.unbindAccount(type);
    }

    /**
     * 绑定第三方账号
     * */
    private void onThirdLoginSuccess(ThirdLoginInfo info, int type) {
        // Only the openId and nickname from the login info are sent, tagged with the type.
        viewModel.bindAccount(info.openId, info.nickname, type);
    }

    /**
     * 获取已绑定的第三方账号
     */
    private void loadThirdPartyAccounts() {
        // The two error callbacks are empty, so a failed load leaves the rows as they were.
        ApiRequests.newRxLifecycleRequest(accountApi.getThirdPartyAccounts(), lifecycleProvider)
                .setDataCallback(this::showThirdPartyAccounts)
                .setResponseCallback(AccountSecurityActivity::onThirdPartyError)
                .execute(AccountSecurityActivity::onThirdPartyFailure);
    }

    /**
     * @param datas
     * 显示第三方账号昵称
     */
    private void showThirdPartyAccounts(List<ThirdPartyAccountBean> datas) {
        // Rows are only ever overwritten, never cleared here. A type missing from the list keeps
        // its old text, and a later entry of the same type replaces an earlier one.
        for (ThirdPartyAccountBean accountBean : datas) {
            if ("qq".equalsIgnoreCase(accountBean.openType)) {
                getBinding().tabSeven.setText(TextUtils.isEmpty(accountBean.nickname) ? "" : accountBean.nickname);
            }
            if ("".equalsIgnoreCase(accountBean.openType)) {
                getBinding().tabEleven.setText(TextUtils.isEmpty(accountBean.nickname) ? "" : accountBean.nickname);
            }
        }
    }

    /**
     * 显示用户信息和游戏昵称
     */
    private void showUserInfo(UserBean userBean) {
        // The game nick falls back to the session's value when the bean has none.
        getBinding().tabNine.setText(userBean.vipId);
        getBinding().tabFive.setText(userBean.phone);
        getBinding().tabOne.setText(TextUtils.isEmpty(userBean.gameNick) ? LoginSession.getInstance().getGameNick() : userBean.gameNick);
        getBinding().tabOne.setOnClickListener(view -> onGameNickClick(userBean, view));

        // Observed with this activity as owner, so LiveData stops delivering once it is destroyed.
        // Each call to showUserInfo adds another pair of observers.
        viewModel.getMessageLiveData().observe(this, this::onAccountChanged);
        viewModel.getResultLiveData().observe(this, this::onUnbindResult);
    }

    /**
     * 游戏昵称点击事件
     */
    private void onGameNickClick(UserBean userBean, View view) {
        //if游戏昵称和SteamId不为空，点击后前端提示，请去V6官网重新绑定！
        if (!TextUtils.isEmpty(userBean.gameNick) && !TextUtils.isEmpty(userBean.steamId)) {
            ToastHelper.showToast("请去V6官网重新绑定!");
            return;
        }
        // The dialog starts with the current game nick. On success it updates the row and posts a
        // user-info-change event with FlagPair(true, true).
        GameAccountBindingDialog bindAccountDialog = new GameAccountBindingDialog();
        bindAccountDialog.showDialog(getSupportFragmentManager(), userBean.gameNick);
        bindAccountDialog.setBindingListener(new GameAccountBindingDialog.BindingResultListener() {
            @Override
            public void onSuccess(String message, String gameNick) {
                ToastHelper.showToast(message);
                getBinding().tabOne.setText(gameNick);
                EventBus.post(Subject.SUBJECT_USER_INFO_CHANGE, new FlagPair(true, true));
            }

            @Override
            public void onError(String errorString) {
                ToastHelper.showToast(errorString);
            }
        });
    }


    /**
     * 绑定结果返回后刷新第三方账号
     */
    private void onAccountChanged(String string) {
        // The message text is ignored: both successful and failed binds lead to a fresh load of
        // the list.
        loadThirdPartyAccounts();
    }

    /**
     * @param integer 0:success, other failure
     */
    private void onUnbindResult(Integer integer) {
        // Codes come from the view model as ints, so unboxing never meets null. For example, with
        // pendingType 2 a result of 0 clears tabEleven, and any other pendingType clears tabSeven.
        if (integer == 0) {
            ToastHelper.showToast("");
            //unbind
            (2 == pendingType ? getBinding().tabEleven : getBinding().tabSeven).setText("");
        } else {
            ToastHelper.showToast("");
        }
    }

    /**
     * Response errors, negative-button clicks and request failures passed to these three handlers
     * have no further effect.
     */
    private static void onThirdPartyError(int code, String message) {
    }

    private static void onNegativeClick(DialogInterface dialog, int which) {
    }

    private static void onThirdPartyFailure(Throwable t) {
    }

}
