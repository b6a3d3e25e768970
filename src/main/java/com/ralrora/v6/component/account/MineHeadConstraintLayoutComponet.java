/*
 * A profile header card that fetches a user by id and fills the avatar, nickname, info line,
 * level, follow, fan and collection counts and coin balance. setApiService must be called before
 * loadUser, since the service is not created here. loadUser stores the id, and its lifecycle-bound
 * request ends in showUserInfo or in a null posted to the live data. markSelfProfile, called
 * before the data arrives, decides whether the level line gets the VIP expiry and click handling
 * of another user's profile. bindAddFbButton swaps the self-only and expiry sections for a message
 * button whose login-checked click stream is held in the disposable and released on detach.
 */
package com.ralrora.v6.component.account;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.message.MessageActivity;
import com.ralrora.v6.activity.profile.AttentionActivity;
import com.ralrora.v6.activity.profile.CollectionActivity;
import com.ralrora.v6.activity.setting.SettingActivity;
import com.ralrora.v6.activity.topup.TopUpActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.MineCenterHeaderBinding;
import com.ralrora.v6.fragment.profile.VipIntroduceDialogFragment;
import com.ralrora.v6.interceptor.ClickLoginGuard;
import com.ralrora.v6.style.utils.TimestampFormatter;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * 我的主页头部基础名片
 */

public class MineHeadConstraintLayoutComponet extends ConstraintLayout {
    private HomeApi apiService;
    private MineCenterHeaderBinding binding;
    /**
     * Set only by markSelfProfile; read when user data arrives.
     */
    private boolean   selfProfile;
    /**
     * Holds the subscription to the message button's click stream; it is disposed on detach.
     */
    private           Disposable   disposable;
    /**
     * Receives the loaded user on success and null on either kind of failure, so observers can
     * tell a finished load from a pending one.
     */
    private MutableLiveData<UserBean> userLiveData;

    public MineHeadConstraintLayoutComponet(Context context) {
        super(context);
        initView();
    }

    public MineHeadConstraintLayoutComponet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MineHeadConstraintLayoutComponet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != this.disposable && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    private void initView() {
        setBackgroundResource(R.color.transparent);
        userLiveData = new MutableLiveData<>();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.mine_center_header_layout, this, true);
        binding.btnSetting.setOnClickListener(this::onSettingsClick);
        binding.btnTopUp.setOnClickListener(this::onTopUpClick);
        binding.btnVip.setOnClickListener(this::onVipClick);
        binding.tvFans.setOnClickListener(this::onFansClick);
        binding.tvFollow.setOnClickListener(this::onFollowClick);
        binding.tvCollection.setOnClickListener(this::onCollectionClick);
    }

    private void onSettingsClick(View view) {
        // The context must be an Activity for this cast; 2001 is the request code for the settings
        // result.
        SettingActivity.start((Activity) getContext(), 2001);
    }

    private void onTopUpClick(View view) {
        TopUpActivity.start(getContext());
    }

    private void onVipClick(View view) {
        TopUpActivity.startVip(getContext());
    }

    private void onFollowClick(View view) {
        // userId is set only by loadUser, so before that the follow and fan counts ignore clicks.
        if (!TextUtils.isEmpty(userId)) {
            AttentionActivity.startFollowing(getContext(), userId);
        }
    }

    private void onFansClick(View view) {
        if (!TextUtils.isEmpty(userId)) {
            AttentionActivity.startFans(getContext(), userId);
        }
    }

    private void onCollectionClick(View view) {
        CollectionActivity.start(getContext());
    }

    public void setAvatarAlpha(int alpha) {
        // ImageView image alpha runs from 0, transparent, to 255, opaque.
        binding.ivAvatar.setImageAlpha(alpha);
    }

    public void setAddFbAlpha(float alpha) {
        // Unlike the avatar, this is the view alpha, a float from 0 to 1.
        binding.btnAddFb.setAlpha(alpha);
    }

    public void setAddFbBtnVisibility(int visibility) {
        binding.btnAddFb.setVisibility(visibility);
    }

    public void setApiService(HomeApi service) {
        this.apiService = service;
    }

    public void bindAddFbButton() {
        binding.layoutSelfOnly.setVisibility(GONE);
        binding.layoutVipExpire.setVisibility(GONE);
        binding.btnAddFb.setVisibility(VISIBLE);
        // Rebinding replaces the held subscription without disposing the previous one.
        disposable = ClickLoginGuard.throttledLoginCheck(binding.btnAddFb)
                .subscribe(this::openMessage);
    }

    private UserBean userBean;

    private void openMessage(Boolean granted) {
        if (granted && userBean != null) {
            // userBean comes only from showUserInfo, so a granted click before the user loads
            // is ignored.
            MessageActivity.startChat(getContext(), userBean.vipId, userBean.avatar, userBean.nickname, null);
        }
    }


    private boolean showExpire;

    public void markSelfProfile() {
        this.selfProfile = true;
    }

    private String userId;

    /**
     * The request is bound to the given lifecycle provider, so it is dropped when that lifecycle
     * ends. Callbacks go to showUserInfo for data, onRequestFailed for an error response and
     * onRequestError for a thrown error.
     */
    public void loadUser(String userId, com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycle) {
        this.userId = userId;
        ApiRequests
                .newRxLifecycleRequest(apiService.getBaseAppUser(userId), lifecycle)
                .setDataCallback(this::showUserInfo)
                .setResponseCallback(this::onRequestFailed)
                .execute(this::onRequestError);

    }

    private void onRequestFailed(int code, String message) {
        // postValue is used, so observers get the null on the main thread even if this runs
        // elsewhere.
        userLiveData.postValue(null);
    }

    private void onRequestError(Throwable throwable) {
        throwable.printStackTrace();
        userLiveData.postValue(null);
    }

    public MutableLiveData<UserBean> getUserBeanMutableLiveData() {
        return userLiveData;
    }

    private String headerUrl;

    /**
     * Null until a user has loaded; after that, the avatar URL last shown.
     */
    public String getHeaderUrl() {
        return headerUrl;
    }

    private void showUserInfo(UserBean user) {
        userBean = user;
        userLiveData.postValue(user);
        // A non-empty city takes its own line. For example, city "Chengdu" and vipId 123 give
        // "Chengdu\nV6ID:123", and an empty city gives just "V6ID:123".
        String city = TextUtils.isEmpty(user.city) ? "" : (user.city + "\n");
        binding.tvUserInfo.setText(String.format("%sV6ID:%s", city, user.vipId));
        if (TextUtils.isEmpty(user.nickname)) {
            // With no nickname from the server, the name stored in the login session is shown
            // instead.
            binding.tvNickname.setText(LoginSession.getInstance().getName());
        } else {
            binding.tvNickname.setText(user.nickname);
        }
        if (!TextUtils.isEmpty(user.selfDesc)) {
            binding.tvSelfDesc.setVisibility(VISIBLE);
            binding.tvSelfDesc.setText(user.selfDesc);
        } else {
            binding.tvSelfDesc.setVisibility(GONE);
        }
        if (this.selfProfile) { //mine
            binding.tvLevel.setText(user.levelName); // no click handler here
            user.isVip();
        } else { //friend's profile
            // A levelType of "1", in any case, shows the prompt to open a membership and hides the
            // expiry line. Any other value, null included, shows the level name and the expiry
            // date in yyyy-MM-dd form.
            if (!"1".equalsIgnoreCase(user.levelType)) {
                binding.tvLevel.setText(user.levelName);
                showExpire = true;
                binding.layoutVipExpire.setVisibility(VISIBLE);
                binding.tvVipExpire.setText(String.format("VIP过期时间:%s", TimestampFormatter.formatTimestamp("yyyy-MM-dd", user.expireTime)));
            } else {
                binding.tvLevel.setText("开通会员");
                binding.layoutVipExpire.setVisibility(GONE);
                showExpire = false;
            }
            // The listener captures this user, so each load replaces it with one for the newest
            // data.
            binding.tvLevel.setOnClickListener((view) -> onLevelClick(user, view));
        }
        headerUrl = user.avatar;
        GlideHelper.getRequestManager(getContext())
                .load(headerUrl)
                .transform(new CircleCrop())
                .into(binding.ivAvatar);
        // The count spans use the 15 size for the number and the 13 size for the label.
        int brightSize = getResources().getDimensionPixelSize(R.dimen.font_size_15);
        int sdfSize = getResources().getDimensionPixelSize(R.dimen.font_size_13);
        binding.tvFollow.clearSpans();
        // An empty follow count is shown as "0"; fan and collection counts are printed as they
        // come.
        binding.tvFollow.addSpan(new SpanItem.Builder(String.valueOf(TextUtils.isEmpty(user.followNumber) ? "0" : user.followNumber))
                .setTextColor(Color.parseColor("#222222"))
                .setTextSize(brightSize)
                .build());
        binding.tvFollow.addSpan(new SpanItem.Builder(" 关注")
                .setTextColor(Color.parseColor("#999999"))
                .setTextSize(sdfSize)
                .build());
        binding.tvFollow.applySpans();

        binding.tvFans.clearSpans();
        binding.tvFans.addSpan(new SpanItem.Builder(String.valueOf(user.fansNumber))
                .setTextColor(Color.parseColor("#222222"))
                .setTextSize(brightSize)
                .build());
        binding.tvFans.addSpan(new SpanItem.Builder(" 粉丝")
                .setTextColor(Color.parseColor("#999999"))
                .setTextSize(sdfSize)
                .build());
        binding.tvFans.applySpans();

        binding.tvCollection.clearSpans();
        binding.tvCollection.addSpan(new SpanItem.Builder(String.valueOf(user.collectNumber))
                .setTextColor(Color.parseColor("#222222"))
                .setTextSize(brightSize)
                .build());
        binding.tvCollection.addSpan(new SpanItem.Builder(" 收藏")
                .setTextColor(Color.parseColor("#999999"))
                .setTextSize(sdfSize)
                .build());
        binding.tvCollection.applySpans();

        binding.tvVCoin.clearSpans();
        binding.tvVCoin.addSpan(new SpanItem.Builder("V币: ")
                .setTextColor(Color.parseColor("#999999"))
                .setTextSize(brightSize)
                .build());
        // vAmount is in hundredths, formatted to two decimals; 1234 shows as 12.34. Here the label
        // takes the larger size and the amount the smaller one.
        binding.tvVCoin.addSpan(new SpanItem.Builder(String.format(Locale.CHINESE, "%.2f", user.vAmount / (double) 100))
                .setTextColor(Color.parseColor("#222222"))
                .setTextSize(sdfSize)
                .build());
        binding.tvVCoin.applySpans();

        // Sex is stored as its number, 1 when empty. Expiry status and isyay are passed as
        // strings.
        LoginSession.getInstance().updateProfile(
                user.vipId,
                user.avatar,
                user.nickname,
                Integer.parseInt(TextUtils.isEmpty(user.sex) ? "1" : user.sex),
                String.valueOf(user.expireStatus), String.valueOf(user.isyay));
    }

    private void onLevelClick(UserBean levelBean, View view) {
        // The context must be an AppCompatActivity so the dialog can use its support fragment
        // manager.
        VipIntroduceDialogFragment
                .show(levelBean, ((AppCompatActivity)getContext()).getSupportFragmentManager());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
