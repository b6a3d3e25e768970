/*
 * Bottom-sheet dialog that shares either a web link or a rendered card image to QQ, QZONE, WEIXIN
 * or WEIXIN_CIRCLE through the UMeng share SDK. A static factory packs a ShareBean into the
 * arguments under SHARE_BEAN and shows the dialog, and each later step reads the bean back from
 * there. A platform click first requests storage permission and then checks that the client app is
 * installed. It then either has pendingRenderer draw a bitmap (share type 5) or builds a link, and
 * umShareListener closes the dialog and runs follow-up work on the outcome. The forward and report
 * buttons are wired only for share types 1 and 2.
 */
package com.project.snqu.share;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.snqu.share.databinding.ShareDialogBaseBinding;
import com.ralrora.app.router.Router;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.ShareBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShareDialogFragment extends BottomSheetDialogFragment {
    private ShareDialogBaseBinding binding;
    private com.d.a.b_2 rxPermissions;
    /**
     * Static so the renderer survives from showSnapshotShareDialog until a platform is clicked. It
     * is only set there and is cleared when the dialog is destroyed.
     */
    private static ShareCardRenderer pendingRenderer;


    /**
     * Forward args, if given, are kept under forward for onForwardClick; without them that lookup
     * yields null.
     */
    public static void showShareDialog(String shareId, String shareTitle, String shareDesc, String webUrl, int shareType, Bundle args, FragmentManager fragmentManager) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHARE_BEAN", new ShareBean(shareId, shareTitle, shareDesc, webUrl, shareType));
        if (args != null) {
            bundle.putBundle("forward", args);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "Dialog");
    }

    /**
     * Same as showShareDialog without forward args, but it uses the ShareBean constructor that
     * takes the share type first.
     */
    public static void showShareDialogForType(int shareType, String shareId, String shareTitle, String shareDesc, String webUrl, FragmentManager fragmentManager) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHARE_BEAN", new ShareBean(shareType, shareId, shareTitle, shareDesc, webUrl));
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "Dialog");
    }


    public static void showSnapshotShareDialog(ShareCardRenderer renderer, FragmentManager fragmentManager) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        // Set before show so the renderer is in place when a platform click reaches
        // shareWithPlatform; type 5 in the bean routes that click to it.
        pendingRenderer = renderer;
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHARE_BEAN", new ShareBean(5, "V6快照", "V6快照", "", ""));
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "Dialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated and bindClickListeners reach the
        // buttons through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.share_module_activity_share, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every factory sets arguments, so getArguments is non-null here; only the parceled bean
        // may be missing.
        ShareBean bean = getArguments().getParcelable("SHARE_BEAN");
        // For other share types the forward, report and divider views keep the visibility the
        // layout gives them, and their clicks stay unbound.
        if (bean != null && (bean.shareType == 1 || bean.shareType == 2)) {
            binding.forwardBtn.setVisibility(View.VISIBLE);
            binding.reportBtn.setVisibility(View.VISIBLE);
            binding.lineTop.setVisibility(View.VISIBLE);
            binding.forwardBtn.setOnClickListener(this::onForwardClick);
            binding.reportBtn.setOnClickListener(v -> onShareClick(bean, v));
        }
        binding.cancel.setOnClickListener(this::onCloseClick);
        bindClickListeners();
    }

    private void onForwardClick(View v) {
        dismiss();
        Router.openForward(v.getContext(), getArguments().getBundle("forward"));
    }


    private void onShareClick(ShareBean bean, View v) {
        dismiss();
        Router.openReport(v.getContext(), bean.shareId);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // During a configuration change the renderer is kept so the recreated dialog can still
        // render it; on any other destroy it is released.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            pendingRenderer = null;
        }
    }

    /**
     * Each platform button only requests permission; sharing starts from onPermissionResult once
     * permission is granted.
     */
    public void bindClickListeners() {
        binding.qqShare.setOnClickListener(this::onQQClick);
        binding.wxShare.setOnClickListener(this::onWeixinClick);
        binding.circleShare.setOnClickListener(this::onWeixinCircleClick);
        binding.wbShare.setOnClickListener(this::onQZoneClick);
    }

    private void onQQClick(View view) {
        requestStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, SHARE_MEDIA.QQ);
    }

    private void onWeixinClick(View view) {
        requestStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, SHARE_MEDIA.WEIXIN);
    }

    private void onWeixinCircleClick(View view) {
        requestStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void onQZoneClick(View view) {
        requestStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, SHARE_MEDIA.QZONE);
    }

    /**
     * QZONE is gated on the QQ client and WEIXIN_CIRCLE on the WEIXIN client, and any other
     * platform passes. A missing client shows a toast and returns false.
     */
    private boolean checkPlatformInstalled(SHARE_MEDIA platform) {
        if (SHARE_MEDIA.QQ == platform || SHARE_MEDIA.QZONE == platform) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                ToastHelper.showToast("请先安装QQ");
                return false;
            }
        }

        if (SHARE_MEDIA.WEIXIN == platform || SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                ToastHelper.showToast("请先安装微信");
                return false;
            }
        }
        return true;
    }


    private void shareWithPlatform(SHARE_MEDIA platform) {
        ShareBean bean = getArguments().getParcelable("SHARE_BEAN");
        if (bean == null) {
            ToastHelper.showToast("获取分享信息失败，请重试");
            return;
        }
        // Stops before any rendering or link building when the needed client app is absent.
        if (!checkPlatformInstalled(platform))
            return;

        //生成本地bitmap分享UMImage
        if (bean.shareType == 5) {
            // With no pending renderer, a type 5 click does nothing.
            if (pendingRenderer != null) {
                // The listener is replaced on every click, so only the latest platform receives
                // the bitmap. Image sharing starts on the main thread, where the renderer delivers
                // it.
                pendingRenderer.setListener(new ShareCallback() {
                    @Override
                    public void onImageReady(Bitmap bitmap) {
                        UMImage image = new UMImage(getContext(), bitmap);
                        new ShareAction(getActivity()).withMedia(image).setPlatform(platform).setCallback(umShareListener).share();
                        if (bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastHelper.showToast(message);
                    }
                });
                // The renderer's cached view, as currently filled, is what gets drawn.
                pendingRenderer.generateBitmapAsync(pendingRenderer.getView());
            }
        }
        //其他的链接类型分享UMWeb
        else {
            shareLink(platform, bean);
        }
    }

    private void shareLink(SHARE_MEDIA platform, ShareBean bean) {
        // Type 3 uses the bean's yayAvatar as the thumbnail; every other link share uses the
        // launcher icon.
        UMWeb web = new UMWeb(bean.webUrl);
        web.b(bean.shareTitle);
        web.a(bean.shareDesc);
        if (bean.shareType == 3) {
            web.a(new UMImage(getContext(), bean.yayAvatar));
        } else {
            web.a(new UMImage(getContext(), R.drawable.ic_v6_launcher));
        }
        new ShareAction(getActivity()).withText("V6分享").withMedia(web).setPlatform(platform).setCallback(umShareListener).share();
    }

    /**
     * Every outcome dismisses the sheet; a share that starts dismisses it at onStart, before the
     * result arrives.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            timber.log.Timber.d("umShareListener    " + share_media + "  onStart", new Object[0]);
            dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            timber.log.Timber.d("umShareListener    " + share_media + "  onResult", new Object[0]);
            ShareBean bean = getArguments().getParcelable("SHARE_BEAN");
            // Type 1 results are reported back to the server through addRetransmission with the
            // bean's shareId.
            if (bean != null && bean.shareType == 1) {
                // Passing an error handler keeps request failures out of RxJava's global error
                // handler.
                NetworkManager.getInstance().createService(HomeApi.class)
                        .addRetransmission(bean.shareId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleShareResponse, this::handleShareError);
            }
            if (bean.shareType == 5) {
                // Type 5 results are announced on the event bus under SUBJECT_SHARE_RESULT with a
                // ShareEvent marked successful.
                EventBus.post(SubjectShare.SUBJECT_SHARE_RESULT, new ShareEvent(true));
            }
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismiss();
            timber.log.Timber.d("umShareListener    分享失败" + throwable.getMessage(), new Object[0]);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismiss();
            timber.log.Timber.d("umShareListener    " + share_media + "  onCancel", new Object[0]);
        }

        private void handleShareResponse(BaseResponse baseResponse) {
        }

        private void handleShareError(Throwable e) {
        }
    };


    /**
     * The permission helper is created once per fragment instance, on the first platform click,
     * from the host activity.
     */
    private void requestStoragePermission(String readPermission, String writePermission, SHARE_MEDIA platform) {
        if (rxPermissions == null) {
            rxPermissions = new com.d.a.b_2(getActivity());
        }
        // Each value the call emits is passed, together with the platform, to onPermissionResult.
        rxPermissions.b(readPermission, writePermission).subscribe(requestPermission -> {
            onPermissionResult(platform, requestPermission);
        });
    }


    private void onPermissionResult(SHARE_MEDIA platform, Boolean requestPermission) {
        // True starts the share; false only shows a toast, so the user must click again after
        // granting the permission in settings.
        if (requestPermission) {
            shareWithPlatform(platform);
        } else {
            ToastHelper.showToast("V6分享需要读写权限，可在设置中打开");
        }
    }
}
