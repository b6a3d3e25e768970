/*
 * Shows the user's own invite code, which comes from LoginSession's VIP id, along with the friends
 * they have invited. The screen lets the user copy the code, open InputInvitationCodeFragment, or
 * share an invite link. initData creates inviteService, and loadData then calls getInviteNum and
 * hands the result to InvitationFriendsAdapter. A share tap goes through shareWithPermission and
 * onPermissionResult, then doShare. doShare checks that the target app is installed, builds the
 * link from the on-screen code, and sends it with ShareAction. shareListener only logs the
 * outcome.
 */
package com.ralrora.v6.activity.invitation;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.d.a.b_2;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.InvitationUserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.InvitationBindingBase;
import com.ralrora.v6.databinding.AvatarTitleBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.ToastHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import timber.log.Timber;

import java.net.URLEncoder;
import java.util.List;

public class InvitationFriendsActivity extends AppBaseCompatActivity<InvitationBindingBase> {

    /**
     * Assigned in initData and used by loadData, so initData must run before loadData.
     */
    private HomeApi inviteService;

    /**
     * Created on the first share tap and reused for later taps.
     */
    private b_2 rxPermissions;
    /**
     * Each callback only writes a debug log, so the user gets no on-screen feedback about the
     * share result.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Timber.d("umShareListener    " + platform + "  onStart");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.d("umShareListener    " + platform + "  onResult");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Timber.d("umShareListener    分享失败" + t.getMessage());

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Timber.d("umShareListener    " + platform + "  onCancel");
        }
    };

    /**
     * Starts the screen with no extras; all data comes from LoginSession and the network.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, InvitationFriendsActivity.class);
        ActivityCompat.startActivity(context, starter, null);
    }

    @Override
    public void initData() {
        inviteService = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(this::closePage);
        // The TextView becomes the source of the code: copyInviteCode and doShare both read it
        // back from this view.
        getBinding().txtInvitationCode.setText(LoginSession.getInstance().getVipId());
        getBinding().txtInputInvitationCode.setOnClickListener(this::showInputCodeDialog);
        getBinding().btnCopy.setOnClickListener(this::copyInviteCode);

        getBinding().qqShare.setOnClickListener(this::shareToQq);
        getBinding().wxShare.setOnClickListener(this::shareToWechat);
        getBinding().circleShare.setOnClickListener(this::shareToWechatCircle);
        getBinding().wbShare.setOnClickListener(this::shareToQzone);
    }

    private void showInputCodeDialog(View view) {
        InputInvitationCodeFragment inputCodeFragment = new InputInvitationCodeFragment();
        inputCodeFragment.show(getSupportFragmentManager(), "InputInvitationCodeFragment");
    }

    private void copyInviteCode(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text currently shown, under the label "code".
        ClipData copyText = ClipData.newPlainText("code", getBinding().txtInvitationCode.getText());
        clipboardManager.setPrimaryClip(copyText);

        ToastHelper.showToast("邀请码已复制");
    }

    private void shareToQq(View view) {
        // All four share buttons request the same pair of storage permissions and differ only in
        // the SHARE_MEDIA target.
        shareWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, SHARE_MEDIA.QQ);
    }

    private void shareToWechat(View view) {
        shareWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, SHARE_MEDIA.WEIXIN);
    }

    private void shareToWechatCircle(View view) {
        shareWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareToQzone(View view) {
        shareWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, SHARE_MEDIA.QZONE);
    }

    private void shareWithPermission(String readPermission, String writePermission, SHARE_MEDIA shareType) {
        if (rxPermissions == null) {
            rxPermissions = new b_2(this);
        }
        // Asks for both permissions together; the single Boolean result is routed to
        // onPermissionResult.
        rxPermissions.b(readPermission, writePermission)
                .subscribe(passed -> {
                    onPermissionResult(shareType, passed);
                });
    }

    private void onPermissionResult(SHARE_MEDIA shareType, Boolean passed) {
        // Only a granted result goes on to doShare; a refusal shows a toast that points the user
        // to settings.
        if (passed) {
            doShare(shareType);
        } else {
            ToastHelper.showToast("V6分享需要读写权限，可在设置中打开");
        }
    }

    // Shows a hint and returns false when the app needed for the platform is missing.
    private boolean isPlatformInstalled(SHARE_MEDIA shareType) {
        // QZONE is checked against the QQ app and WEIXIN_CIRCLE against the WEIXIN app. Any other
        // platform falls through and returns true.
        if (SHARE_MEDIA.QQ == shareType || SHARE_MEDIA.QZONE == shareType) {
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                ToastHelper.showToast("请先安装QQ");
                return false;
            }
        }
        if (SHARE_MEDIA.WEIXIN == shareType || SHARE_MEDIA.WEIXIN_CIRCLE == shareType) {
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                ToastHelper.showToast("请先安装微信");
                return false;
            }
        }
        return true;
    }

    private void doShare(SHARE_MEDIA shareType) {
        if (!isPlatformInstalled(shareType)) {
            return;
        }

        // The shared id is whatever code is displayed on screen.
        String shareId = getBinding().txtInvitationCode.getText().toString();

        // String.replace substitutes every occurrence of each placeholder. The id is inserted as
        // is, but nickname and avatar are URL-encoded so characters like space or & do not break
        // the query; for example, "A B&C" becomes "A+B%26C".
        String shareUrl = "https://www.share.example/share.html?v6_id={id}&nickname={nickname}&avatar={avatar}";
        shareUrl = shareUrl.replace("{id}", shareId);

        shareUrl = shareUrl.replace("{nickname}", URLEncoder.encode(LoginSession.getInstance().getName()));
        shareUrl = shareUrl.replace("{avatar}", URLEncoder.encode(LoginSession.getInstance().getAvatarUrl()));
        UMWeb umImage = new UMWeb(shareUrl);
        umImage.b("V6电竞召集令");
        umImage.a("V6电竞APP!圈里人邀你一起领SVIP");
        // The thumbnail comes from the app's launcher drawable, not from the user's avatar.
        umImage.setThumb(new UMImage(this, R.drawable.ic_v6_launcher));

        // Sends the text plus the web link to the chosen platform, with shareListener receiving
        // the result.
        new ShareAction(this)
                .withText("V6分享")
                .withMedia(umImage)
                .setPlatform(shareType)
                .setCallback(shareListener)
                .share();

    }

    private void closePage(View view) {
        finish();
    }

    @Override
    public void loadData() {
        // Tied to the lifecycleProvider from the base class; the loaded list goes to
        // showInvitationList.
        ApiRequests.newRxLifecycleRequest(inviteService.getInviteNum(), lifecycleProvider)
                .setDataCallback(this::showInvitationList)
                .setResponseCallback(InvitationFriendsActivity::handleError)
                .execute(InvitationFriendsActivity::handleThrowable);

    }

    private void showInvitationList(List<InvitationUserBean> users) {
        // A new adapter is built on each load and keeps a reference to the list it is given.
        InvitationFriendsAdapter adapter = new InvitationFriendsAdapter(users);
        getBinding().rcyInvitationList.setAdapter(adapter);
    }

    /**
     * Both callbacks do nothing, so a failed load leaves the list without an adapter.
     */
    private static void handleError(int code, String msg) {
    }

    private static void handleThrowable(Throwable throwable) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_friend_layout;
    }

    /**
     * Declared as an inner class so that inflateItemHolder can use the activity's
     * getLayoutInflater.
     */
    class InvitationFriendsAdapter extends
            RecyclerView.Adapter<SingleBindingViewHolder<AvatarTitleBinding>> {

        private List<InvitationUserBean> users;

        InvitationFriendsAdapter(List<InvitationUserBean> users) {
            this.users = users;
        }

        @NonNull
        @Override
        public SingleBindingViewHolder<AvatarTitleBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull SingleBindingViewHolder<AvatarTitleBinding> holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so bindItem is never called with it.
            return users == null ? 0 : users.size();
        }

        @NonNull
        public SingleBindingViewHolder<AvatarTitleBinding> inflateItemHolder(
                @NonNull ViewGroup parent,
                int viewType) {
            // The item is inflated with parent for layout params but is not attached; RecyclerView
            // attaches it itself.
            return new SingleBindingViewHolder<>(
                    DataBindingUtil.inflate(
                            getLayoutInflater(),
                            R.layout.item_invitation_friends,
                            parent,
                            false));
        }

        public void bindItem(
                @NonNull SingleBindingViewHolder<AvatarTitleBinding> holder,
                int position) {

            InvitationUserBean user = users.get(position);
            // Glide is scoped to the item view, so the avatar load follows that view.
            GlideHelper.getRequestManager(holder.itemView)
                    .load(user.vipInfo.avatar)
                    .into(holder.binding.avatar);
            holder.binding.title.setText(user.vipInfo.nickname);
        }


    }
}
