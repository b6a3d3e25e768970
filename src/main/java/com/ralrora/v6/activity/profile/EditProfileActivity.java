/*
 * Shows the user bean passed in the intent and lets the user change the nickname, sex, city and
 * signature before sending them in one update request. Sex is kept in a field that showSex updates
 * from both the bean and the popup. The city comes back from CityActivity through onActivityResult
 * and is read from its text view on save. Only a server response with code 0 closes the screen;
 * other codes and network errors leave the edits in place.
 */
package com.ralrora.v6.activity.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.city.CityActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.EditProfileBinding;
import com.ralrora.v6.databinding.SexSelectBase;
import com.ralrora.v6.style.utils.ToastHelper;

/**
 * Edits the signed-in user's nickname, sex, city and signature, and opens account and security.
 * Save sends the fields to the server; the profile shows them after its next load.
 */
public class EditProfileActivity extends AppBaseCompatActivity<EditProfileBinding> {

    private HomeApi api;
    /**
     * Read from the "USER_BEAN" extra in initData, and read in initView to fill the fields.
     */
    private UserBean userBean;
    /** "0" not given, "1" male, "2" female (UserBean.sex). */
    private String sex;

    /**
     * The bean is passed as a parcelable extra under "USER_BEAN", the key initData reads.
     */
    public static void start(Context context, UserBean userBean) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("USER_BEAN", userBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void initData() {
        api = NetworkManager.getInstance().createService(HomeApi.class);
        userBean = getIntent().getParcelableExtra("USER_BEAN");
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        GlideHelper.getRequestManager(this).load(userBean.avatar)
                .placeholder(R.drawable.ic_v6_default_header).error(R.drawable.ic_v6_default_header)
                .transform(new CircleCrop()).into(getBinding().userAvatar);
        getBinding().userNick.setText(userBean.nickname);
        showSex(userBean.sex);
        getBinding().userLocation.setText(userBean.city);
        getBinding().userSign.setText(userBean.selfDesc);
        getBinding().userSexLayout.setOnClickListener(this::chooseSex);
        getBinding().userLocationLayout.setOnClickListener(v -> CityActivity.start(this));
        getBinding().txAccountSecurity.setOnClickListener(v -> AccountSecurityActivity.start(this, userBean));
        getBinding().userSave.setOnClickListener(v -> save());
    }

    private void showSex(String sex) {
        // A null or empty sex becomes "0", which shows an empty label and is sent as "0" on save.
        // A "1" or "2" shows its label.
        this.sex = TextUtils.isEmpty(sex) ? "0" : sex;
        getBinding().userSex.setText("1".equals(this.sex) ? "男" : "2".equals(this.sex) ? "女" : "");
    }

    private void chooseSex(View anchor) {
        SexSelectBase popup = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_popup_sex_select_layout, null, false);
        // The last argument makes the popup focusable, so a tap outside it closes it without a
        // choice and leaves sex as it was.
        PopupWindow window = new PopupWindow(popup.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.sexManText.setOnClickListener(v -> {
            showSex("1");
            window.dismiss();
        });
        popup.sexLadyText.setOnClickListener(v -> {
            showSex("2");
            window.dismiss();
        });
        window.showAsDropDown(anchor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with RESULT_OK and non-null data updates the city. A cancelled
        // pick keeps the old text, and that text is what save sends.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            getBinding().userLocation.setText(data.getStringExtra("city"));
        }
    }

    private void save() {
        // The nickname is trimmed before the checks and the send, so "  Tom " is sent as "Tom" and
        // a blank name is rejected.
        String nickname = getBinding().userNick.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastHelper.showToast("昵称不能为空");
            return;
        }
        if (!LoginSession.getInstance().isValidName(nickname)) {
            ToastHelper.showToast("昵称仅支持汉子，英文，数字");
            return;
        }
        // All four fields are always sent, including unchanged ones, and city and signature are
        // sent as the text views show them.
        ArrayMap<String, String> fields = new ArrayMap<>();
        fields.put("nickname", nickname);
        fields.put("sex", sex);
        fields.put("city_name", getBinding().userLocation.getText().toString());
        fields.put("self_desc", getBinding().userSign.getText().toString());
        ApiRequests.newRxLifecycleRequest(api.updateUserInfo(fields), lifecycleProvider)
                .setResponseCallback((BaseResponse<String> response) -> onSaved(response.code, response.message))
                .execute(error -> ToastHelper.showToast("保存失败"));
    }

    private void onSaved(int code, String message) {
        // The server's message is shown for every code; only code 0 also closes the screen.
        ToastHelper.showToast(message);
        if (code == 0) {
            finish();
        }
    }
}
