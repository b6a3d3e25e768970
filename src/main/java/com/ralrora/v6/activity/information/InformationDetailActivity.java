package com.ralrora.v6.activity.information;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.project.snqu.share.ShareDialogFragment;
import com.ralrora.core.base.app.ActivityResultCallback;
import com.ralrora.core.base.app.ActivityResultLauncher;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.bean.InformationBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.item.CommentItem;
import com.ralrora.v6.component.button.FollowHandler;
import com.ralrora.v6.component.comment.CommentDialogFragment;
import com.ralrora.v6.component.comment.RelatedRecommendationListView;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.databinding.CommentDetailBinding;
import com.ralrora.v6.flag.FlagHolder;
import com.ralrora.v6.style.event.EventBus;

import java.util.List;

/**
 * Detail screen for one information item: the web content, comments, related recommendations and a
 * favourite button. It reports counts back with result code 1001.
 */
public class InformationDetailActivity extends AppBaseCompatActivity<CommentDetailBinding> {

    private static void ignoreError(int code, String message) {

    }

    private static void ignoreThrowable(Throwable throwable) {

    }

    /**
     * A null bean is rejected up front because initData reads it unconditionally. context must be
     * an AppCompatActivity, or the cast throws ClassCastException.
     */
    public static void start(Context context, InformationBean bean, int requestCode, int position, ActivityResultCallback callback) {
        if (bean == null) {
            throw new NullPointerException("id is null");
        }
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra("informationBean", bean);
        intent.putExtra("position", position);
        ActivityResultLauncher launcher = new ActivityResultLauncher((AppCompatActivity) context);
        launcher.launch(intent, requestCode, callback);
    }

    /**
     * This variant sends no position, so initData reads -1.
     */
    public static void start(Context context, InformationBean bean) {
        if (bean == null) {
            throw new NullPointerException("id is null");
        }
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra("informationBean", bean);
        ActivityCompat.startActivity(context, intent, null);
    }

    private HomeApi infoService;
    private InformationBean information;
    private boolean collected;//true 收藏
    /**
     * A value of 0 means no likes. putSelected sends likeCount only when it is above zero.
     */
    private long likeCount;//为0 表示没有点赞
    private int position;// 收藏、取消position
    private AppCommentViewModel commentViewModel;

    private FollowHandler favButtonHelper;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_information_detail;
    }

    @Override
    public void initData() {
        infoService = NetworkManager.getInstance().createService(HomeApi.class);
        commentViewModel = ViewModelProviders.of(this).get(AppCommentViewModel.class);
        information = (InformationBean) getIntent().getParcelableExtra("informationBean");
        position = getIntent().getIntExtra("position", -1);
        favButtonHelper = new FollowHandler(infoService);
    }

    @Override
    public void initView() {
        //初始化webView
        setupWebView();
        //注册键盘弹起监听事件
        registerKeyboardListener();
        //加载URL
        ((CommentDetailBinding) getBinding()).webContent.loadUrl(information.contentUrl);
        //toolbar
        ((CommentDetailBinding) getBinding()).toolbar.setNavigationIcon(R.drawable.ic_left_back);
        ((CommentDetailBinding) getBinding()).toolbar.setNavigationOnClickListener(this::goBack);
        ((CommentDetailBinding) getBinding()).commentListView.setProvider(lifecycleProvider);
        // Nested scrolling is off so the comment list scrolls with its outer container instead of
        // on its own.
        ViewCompat.setNestedScrollingEnabled(((CommentDetailBinding) getBinding()).commentListView, false);
        //设置刷新配置文件
        ((CommentDetailBinding) getBinding()).refreshLayout.setEnableSmoothRollbackWhenCompleted(true);
        ((CommentDetailBinding) getBinding()).refreshLayout.setDisableLoadMore(false);
        ((CommentDetailBinding) getBinding()).refreshLayout.setEnableAutoLoadMore(true);
        ((CommentDetailBinding) getBinding()).refreshLayout.setLifecycleObserver(new me.dkzwm.widget.srl.e.c_2());
        ((CommentDetailBinding) getBinding()).refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean automatic) {
                ((CommentDetailBinding) getBinding()).inputBox.setVisibility(View.GONE);
                loadComments();
            }

            @Override
            public void b(boolean automatic) {
                ((CommentDetailBinding) getBinding()).inputBox.setVisibility(View.VISIBLE);
            }
        });
        //添加底部功能栏
        setupBottomBar();
        ((CommentDetailBinding) getBinding()).shareButton.setOnClickListener(this::onShareClick);
    }

    private void goBack(View view) {
        // The result is set before finish so the caller receives it.
        putSelected();
        finish();
    }

    private void onShareClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("nickName", information.nickname);
        bundle.putString("id", information.id);
        bundle.putString("desc", information.informationContent);
        bundle.putString("content", information.informationTitle);
        // Only the first cover is shared, and only when the list has at least one entry.
        if (null != information.informationCover && information.informationCover.size() > 0) {
            bundle.putString("forwardCover", information.informationCover.get(0));
        }
        ShareDialogFragment.showShareDialog(information.id,information.informationTitle, information.informationContent, information.contentUrl, 2,bundle, getSupportFragmentManager());
    }

    @Override
    public void loadData() {
        // Errors are ignored here. Recommendations and comments load only from
        // onInformationLoaded, so a failed request leaves both unloaded.
        ApiRequests.newRxLifecycleRequest(infoService.getInformation(information.id), lifecycleProvider).onSuccess(this::onInformationLoaded).onError(InformationDetailActivity::ignoreError).execute(InformationDetailActivity::ignoreThrowable);
    }

    private void onInformationLoaded(InformationBean information) {
        // The button state follows the server's collection flag.
        collected = information.isCollection();
        if (information.isCollection()) {
            ((CommentDetailBinding) getBinding()).inputBox.getShareBtn().setSelected(true);
        } else {
            ((CommentDetailBinding) getBinding()).inputBox.getShareBtn().setSelected(false);
        }
        setupRecommendations();
    }

    private void setupRecommendations() {
        ((CommentDetailBinding) getBinding()).recommendListView.loadRelated(information.id, new RelatedRecommendationListView.LoadCallback() {
            @Override
            public void onSuccess() {
                ((CommentDetailBinding) getBinding()).recommendLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure() {
                ((CommentDetailBinding) getBinding()).recommendLayout.setVisibility(View.GONE);
            }
        });

        // Comments start loading right after the recommendation request is issued, without waiting
        // for it to finish.
        loadComments();
    }

    private void loadComments() {
        // Success, server error and thrown error all make the same refreshLayout call, so the
        // layout gets that call whichever way the request ends.
        commentViewModel.loadComments(information.id).onSuccess(this::onCommentsLoaded).onError(this::onLoadError).execute(this::onLoadFailed);
    }

    private void onCommentsLoaded(List<CommentItem> comments) {
        ((CommentDetailBinding) getBinding()).refreshLayout.a(200L);
        ((CommentDetailBinding) getBinding()).commentListView.appendComments(comments);
    }

    private void onLoadError(int i, String s) {
        ((CommentDetailBinding) getBinding()).refreshLayout.a(200L);
    }

    private void onLoadFailed(Throwable throwable) {
        ((CommentDetailBinding) getBinding()).refreshLayout.a(200L);
    }

    private void setupWebView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((CommentDetailBinding) getBinding()).webContent.getLayoutParams();
        // The page first gets a full screen of height and has network images blocked. Both are
        // undone in onPageFinished.
        layoutParams.height = ScreenUtils.getScreenHeight();
        ((CommentDetailBinding) getBinding()).webContent.setLayoutParams(layoutParams);
        WebSettings settings = ((CommentDetailBinding) getBinding()).webContent.getSettings();
        // Automatically opened
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        //禁止加载图片
        settings.setBlockNetworkImage(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
        //自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ((CommentDetailBinding) getBinding()).webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载图片
                settings.setBlockNetworkImage(false);
                // The same LayoutParams object is changed to WRAP_CONTENT and applied again, so
                // the view fits the loaded page.
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams);

            }
        });
    }

    private void registerKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardChanged);
    }

    /**
     * The reported height is unused. Visibility is queried directly instead.
     */
    private void onKeyboardChanged(int height) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            ((CommentDetailBinding) getBinding()).inputBox.onKeyboardShown();
        } else {
            ((CommentDetailBinding) getBinding()).inputBox.onKeyboardHidden();
        }
    }

    AppCommentViewModel.CommentCallback commentListener = new AppCommentViewModel.CommentCallback() {
        @Override
        public void onSuccess(CommentBean commentBean) {
            // A null result is ignored. The count is raised locally, shown in the input box and
            // returned through putSelected.
            if (commentBean != null) {
                ((CommentDetailBinding) getBinding()).commentListView.addComment(commentBean);
                ((CommentDetailBinding) getBinding()).commentListView.scrollToPosition(0);
                //设置评论数
                information.commentNumber += 1;
                ((CommentDetailBinding) getBinding()).inputBox.getBoxLayoutBinding().leftButton.setText(String.valueOf(information.commentNumber));
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void setupBottomBar() {
        ((CommentDetailBinding) getBinding()).inputBox.setup(information.id, commentViewModel, ((CommentDetailBinding) getBinding()).commentListView, commentListener);
        ((CommentDetailBinding) getBinding()).commentListView.setCallBack(this::showCommentDialog);
        ((CommentDetailBinding) getBinding()).inputBox.setShareButton(R.drawable.drawable_fav_button_select, favButtonHelper);
        favButtonHelper.setCallback(new FollowHandler.FollowCallback() {
            @Override
            public void onResult(boolean succeed) {
                if (succeed) {
                    // On a successful toggle the icon flips. Event 6 is posted only on the
                    // selected-to-unselected path.
                    if (((CommentDetailBinding) getBinding()).inputBox.getBoxLayoutBinding().rightButton.isSelected()) {
                        ((CommentDetailBinding) getBinding()).inputBox.getBoxLayoutBinding().rightButton.setSelected(false);
                        collected = false;
                        EventBus.post(6, new FlagHolder(true));

                    } else {
                        ((CommentDetailBinding) getBinding()).inputBox.getBoxLayoutBinding().rightButton.setSelected(true);
                        collected = true;

                    }
                }
            }

            @Override
            public String getTargetId() {
                return information.id;
            }
        });
        ((CommentDetailBinding) getBinding()).inputBox.setInputButton(R.drawable.ic_main_item_comment_big, String
                .valueOf(information.commentNumber), null);
    }

    /**
     * Reply target ids are read from commentListView. replyUserName only builds the hint text.
     */
    private void showCommentDialog(String replyId, String replyUserName) {
        new CommentDialogFragment().showComment(getSupportFragmentManager(), commentViewModel, "CommentDialogFragment", information.id, ((CommentDetailBinding) getBinding()).commentListView
                .getReplyThemeUserID(), ((CommentDetailBinding) getBinding()).commentListView.getReplyUserID(), "回复 " + replyUserName, commentListener);
    }

    /**
     * commentNumber, collected and position are always sent. likeCount is sent only when it is
     * above zero.
     */
    private void putSelected() {
        Intent selected = new Intent();
        selected.putExtra("commentNumber", information.commentNumber);
        selected.putExtra("collect", collected);
        selected.putExtra("position", position);
        if (likeCount > 0) {
            selected.putExtra("likeCount", likeCount);
        }
        this.setResult(1001, selected);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is written before the default back handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            putSelected();
        }
        return super.onKeyDown(keyCode, event);
    }


}
