/*
 * Shows a user's profile header (avatar, name and bio, membership line, follow, fan and collection
 * counts, wallet balance and up to three play-with friends) and routes taps to the matching
 * screens. A host calls setApiService and then loadUserProfile. The user request feeds bindUser,
 * which fills the widgets, publishes the user on userBeanLiveData, starts the friends request and
 * pushes fields into LoginSession. Both failure paths post null to the same LiveData, so observers
 * can tell a failed load from a loaded user. userId, userBean and friendsAdapter hold the last
 * load's data, and the click handlers read them later.
 */
package com.ralrora.v6.component.account;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.base.GlideHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.PlayWithMeListActivity;
import com.ralrora.v6.activity.invitation.InvitationFriendsActivity;
import com.ralrora.v6.activity.profile.AttentionActivity;
import com.ralrora.v6.activity.profile.CollectionActivity;
import com.ralrora.v6.activity.profile.EditProfileActivity;
import com.ralrora.v6.activity.setting.SettingActivity;
import com.ralrora.v6.activity.topup.TopUpActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.PlayWithFriends;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.MilitaryExploitsApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.AvatarBinding;
import com.ralrora.v6.databinding.UserProfileBinding;
import com.ralrora.v6.fragment.profile.VipIntroduceDialogFragment;
import com.ralrora.v6.style.adapter.BindingAdapter;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.TimestampFormatter;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserProfileView extends ConstraintLayout {
    /**
     * Disposed when the view leaves the window, but only if it still holds a live subscription.
     */
    private Disposable disposable;
    private HomeApi apiService;

    /**
     * When true, the membership line shows only the level name and no tap opens the VIP dialog.
     * When false, levelType picks the badge and the tap is wired.
     */
    private boolean showVipLevel;
    /**
     * Set by loadUserProfile. The follower and following taps do nothing while it is null or
     * empty.
     */
    private String userId;
    private UserProfileBinding binding;
    /**
     * Created in initViews, so it exists before any load. It receives the loaded user, or null
     * from either failure path.
     */
    private MutableLiveData<UserBean> userBeanLiveData;
    /**
     * Set only in the branch where showVipLevel is false: true for levelType 2 or 3, false for any
     * other type.
     */
    private boolean isVip;
    private UserBean userBean;
    /**
     * Avatar address of the last bound user. It stays null until a load succeeds.
     */
    private String headerUrl;
    private FriendsAdapter friendsAdapter;

    public UserProfileView(Context context) {
        super(context);
        initViews();
    }

    public UserProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UserProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * All three constructors share this. Inflating with attachToRoot true makes the layout a child
     * of this ConstraintLayout. The listeners set here only read state that later loads fill in,
     * so they are safe to wire before any data exists.
     */
    private void initViews() {
        setBackgroundResource(R.color.transparent);
        userBeanLiveData = new MutableLiveData<>();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.user_profile_view, this, true);
        binding.settingButton.setOnClickListener(this::openSettings);
        binding.walletText.setOnClickListener(this::openTopUp);
        binding.followerText.setOnClickListener(this::openAttention);
        binding.followingText.setOnClickListener(this::openFans);
        binding.collectText.setOnClickListener(this::openCollection);
        binding.topUpText.setOnClickListener(this::openInvitation);
        binding.playLabel.setOnClickListener(this::openPlayWithMe);
    }

    private void openSettings(View view) {
        // The cast means the view must be hosted directly in an Activity context, or the tap
        // throws ClassCastException. The request code goes to SettingActivity.
        SettingActivity.start((Activity) getContext(), 2001);
    }

    private void openTopUp(View view) {
        TopUpActivity.start(getContext());
    }

    private void openAttention(View view) {
        // The follower-count tap opens the fans list for the loaded userId, and the
        // following-count tap below opens the following list. Before a load, both taps do nothing.
        if (!TextUtils.isEmpty(userId)) {
            AttentionActivity.startFans(getContext(), userId);
        }
    }

    private void openFans(View view) {
        if (!TextUtils.isEmpty(userId)) {
            AttentionActivity.startFollowing(getContext(), userId);
        }
    }

    private void openCollection(View view) {
        CollectionActivity.start(getContext());
    }

    private void openInvitation(View view) {
        InvitationFriendsActivity.start(getContext());
    }

    private void openPlayWithMe(View view) {
        // friends stays null until the friends request answers with data or a server error. Until
        // then the label tap does nothing.
        if (friendsAdapter != null && friendsAdapter.friends != null) {
            PlayWithMeListActivity.start(getContext(), friendsAdapter.friends);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setAddFbBtnVisibility(int visibility) {
        binding.addFbText.setVisibility(visibility);
    }

    public void setApiService(HomeApi apiService) {
        this.apiService = apiService;
    }

    /**
     * For the signed-in user's own profile: reveals the wallet group and makes the avatar open the
     * profile editor.
     */
    public void showEditButton() {
        binding.walletGroup.setVisibility(View.VISIBLE);
        binding.avatar.setOnClickListener(this::openEditProfile);
    }

    private void openEditProfile(View view) {
        // Does nothing until bindUser has stored a user.
        if (userBean != null) {
            EditProfileActivity.start(this.getContext(), userBean);
        }
    }

    /**
     * setApiService must be called first, because apiService is used without a null check. The
     * same lifecycle ties this request and is also handed to the friends request, so both stop
     * with one owner.
     */
    public void loadUserProfile(String userId, LifecycleProvider<Lifecycle.Event> lifecycle) {
        this.userId = userId;
        ApiRequests.newRxLifecycleRequest(apiService.getUserInfo(userId), lifecycle)
                .setDataCallback(userBean -> onUserLoaded(lifecycle, userBean))
                .setResponseCallback(UserProfileView.this::onLoadFailed)
                .execute(UserProfileView.this::onLoadError);
    }

    private void onUserLoaded(LifecycleProvider<Lifecycle.Event> lifecycle, UserBean userBean) {
        bindUser(userBean, lifecycle);
    }

    /**
     * Server-side failure. Posting null tells LiveData observers the load failed, while the
     * widgets keep whatever they showed before.
     */
    private void onLoadFailed(int code, String message) {
        userBeanLiveData.postValue(null);
    }

    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        userBeanLiveData.postValue(null);
    }

    public MutableLiveData<UserBean> getUserBeanMutableLiveData() {
        return userBeanLiveData;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    /**
     * The adapter is created on the first bind and then reused, so later loads only replace its
     * list. The friends query is keyed by the user's gameNick. Transport errors are dropped, which
     * leaves the previous list in place.
     */
    private void loadFriends(UserBean userBean, LifecycleProvider<Lifecycle.Event> lifecycle) {
        if (friendsAdapter == null) {
            friendsAdapter = new FriendsAdapter(((Activity) getContext()).getLayoutInflater());
            binding.friendList.setAdapter(friendsAdapter);
        }
        ApiRequests.newRxLifecycleRequest(
                NetworkManager.getInstance().createService(MilitaryExploitsApi.class).getPlayWithFriends(userBean.gameNick), lifecycle)
                .setDataCallback(this::showFriends)
                .setResponseCallback(this::showFriendsError)
                .execute(UserProfileView::ignoreError);
    }

    private void showFriends(List<PlayWithFriends> friends) {
        friendsAdapter.setFriends(friends);
    }

    /**
     * A server error clears the row with an empty, non-null list. After that, the play label can
     * open an empty list.
     */
    private void showFriendsError(int code, String message) {
        friendsAdapter.setFriends(new ArrayList<>());
    }

    private void bindUser(UserBean userBean, LifecycleProvider<Lifecycle.Event> lifecycle) {
        this.userBean = userBean;
        // postValue delivers on the main thread later, so observers may run after the widgets
        // below are already filled.
        userBeanLiveData.postValue(userBean);
        loadFriends(userBean, lifecycle);
        SpanUtils spanUtils = new SpanUtils();
        // The name falls back to the session name when the nickname is empty, and is set at 17dp.
        // A non-empty bio is added on a second line at 12dp.
        if (TextUtils.isEmpty(userBean.nickname)) {
            spanUtils.append(LoginSession.getInstance().getName());
        } else {
            spanUtils.append(userBean.nickname);
        }
        spanUtils.setFontSize(17, true);

        if (!TextUtils.isEmpty(userBean.selfDesc)) {
            spanUtils.append("\n");
            spanUtils.append(userBean.selfDesc);
            spanUtils.setFontSize(12, true);
        }
        binding.nickNameText.setText(spanUtils.create());
        if (showVipLevel) {
            binding.memberText.setText(userBean.levelName);
            userBean.isVip();
        } else if ("2".equalsIgnoreCase(userBean.levelType) || "3".equalsIgnoreCase(userBean.levelType)){
            isVip = true;
            binding.memberText.setText(userBean.levelName);
            int drawRes = "3".equalsIgnoreCase(userBean.levelType) ? R.drawable.ic_logo_svip : R.drawable.ic_logo_vip;
            binding.memberText.setCompoundDrawablesWithIntrinsicBounds(drawRes, 0, 0, 0);
            String vipTime = String.format("有效期:%s", TimestampFormatter.formatTimestamp("yyyy-MM-dd", userBean.expireTime));
            binding.memberText.setText(vipTime);
        } else {
            binding.memberText.setText("开通会员");
            isVip = false;
        }
        if (!showVipLevel) {
            // The listener is re-set on every bind, so the dialog always receives the newest user.
            binding.memberText.setOnClickListener ((v)-> showVipDialog(userBean, v));
        }
        this.headerUrl = userBean.avatar;
        GlideHelper.getRequestManager(getContext())
                .load(userBean.avatar)
                .placeholder(R.drawable.ic_v6_default_header)
                .error(R.drawable.ic_v6_default_header)
                .transform(new CircleCrop())
                .into(binding.avatar);
        // Counts use the 14 size and labels use the 13 size. Each counter is reset before its
        // slices are added, so repeated binds do not stack duplicate slices.
        int smallSize, largeSize;
        largeSize = getResources().getDimensionPixelSize(R.dimen.font_size_14);
        smallSize = getResources().getDimensionPixelSize(R.dimen.font_size_13);
        binding.followingText.reset();
        SpanItem following = new SpanItem.Builder("关注")
                .textColor(Color.parseColor("#222222"))
                .textSize(smallSize)
                .build();
        binding.followingText.addSlice(following);
        // An empty followNumber shows as 0. fansNumber and collectNumber are printed as they are.
        String followCount = String.valueOf(TextUtils.isEmpty(userBean.followNumber) ? "0" : userBean.followNumber);
        binding.followingText.addSlice(new SpanItem.Builder(followCount).textColor(Color.parseColor("#222222")).textSize(largeSize).build());
        binding.followingText.display();

        binding.followerText.reset();
        SpanItem follower = new SpanItem.Builder("粉丝")
                .textColor(Color.parseColor("#222222"))
                .textSize(smallSize)
                .build();
        binding.followerText.addSlice(follower);
        String fansCount = String.valueOf(userBean.fansNumber);
        binding.followerText.addSlice(new SpanItem.Builder(fansCount).textColor(Color.parseColor("#222222")).textSize(largeSize).build());
        binding.followerText.display();

        binding.collectText.reset();
        SpanItem collection = new SpanItem.Builder("收藏")
                .textColor(Color.parseColor("#222222"))
                .textSize(smallSize)
                .build();
        binding.collectText.addSlice(collection);
        String collectCount = String.valueOf(userBean.collectNumber);
        binding.collectText.addSlice(new SpanItem.Builder(collectCount).textColor(Color.parseColor("#222222")).textSize(largeSize).build());
        binding.collectText.display();

        binding.walletText.reset();
        String hint = "我的V币  ";
        SpanItem wallet = new SpanItem.Builder(hint)
                .textColor(Color.parseColor("#555555"))
                .textSize(largeSize).build();
        binding.walletText.addSlice(wallet);
        // amount is stored in cents
        String vAmount = String.format(Locale.CHINESE, "%.2f", ((double)userBean.vAmount)/ 100D);
        // For example, vAmount 12345 is formatted as 123.45 and 5 as 0.05, then appended as the
        // larger-size slice after the label.
        binding.walletText.addSlice(new SpanItem.Builder(vAmount).textColor(Color.parseColor("#222222")).textSize(largeSize).build());
        binding.walletText.display();

        // The sex argument is the field's number, 1 when the field is empty.
        LoginSession.getInstance()
                .updateProfile(userBean.vipId,
                userBean.avatar,
                userBean.nickname,
                    Integer.parseInt(TextUtils.isEmpty(userBean.sex) ? "1" : userBean.sex),
                String.valueOf(userBean.expireStatus),
                        String.valueOf(userBean.isyay));

    }

    private void showVipDialog(UserBean userBean, View v) {
        // Casts the context to AppCompatActivity to reach its support fragment manager, so the
        // host must be one.
        VipIntroduceDialogFragment.show(userBean,((AppCompatActivity)this.getContext()).getSupportFragmentManager());
    }

    /**
     * Transport errors of the friends request end here with no effect on the adapter.
     */
    private static void ignoreError(Throwable throwable) {
    }

    /**
     * Inner class so it can reach the outer view's context for Glide. It renders friend avatars
     * from the list set by setFriends.
     */
    class FriendsAdapter extends BindingAdapter {

        private List<PlayWithFriends> friends;

        FriendsAdapter(LayoutInflater layoutInflater) {
            super(layoutInflater);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Expects holders of type SingleBindingViewHolder<AvatarBinding>. Any other holder
            // type would throw ClassCastException.
            bindFriend((SingleBindingViewHolder<AvatarBinding>) holder, position);
        }

        public void bindFriend(@NonNull SingleBindingViewHolder<AvatarBinding> holder, int position) {
            // Loads each friend's avatar with no placeholder or circle crop, unlike the header
            // avatar.
            PlayWithFriends user = friends.get(position);
            GlideHelper.getRequestManager(UserProfileView.this.getContext())
                    .load(user.avatar)
                    .into(holder.binding.avatar);
        }

        // shows at most three friends
        @Override
        public int getItemCount() {
            // For example, 5 friends give 3 rows, 2 friends give 2 rows, and a null list gives 0
            // before the first response.
            return friends == null ? 0 : (friends.size() > 3 ? 3 : friends.size());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_imagview;
        }

        public void setFriends(List<PlayWithFriends> friends) {
            // Keeps the given list reference and redraws every row. The play label passes this
            // same list on.
            this.friends = friends;
            notifyDataSetChanged();
        }
    }
}
