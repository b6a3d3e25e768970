/*
 * Shows one information article: its content URL in a WebView, related recommendations, a comment
 * list, and a bottom bar with comment input and a collect toggle. The article arrives as the
 * "informationBean" extra. loadData refetches it by id to set the collect state, then
 * recommendations and comments load in turn. Comments posted from the input box or the reply
 * dialog pass through commentListener, which prepends them and raises the count. Leaving by the
 * toolbar or the back key calls putSelected, which returns the comment count, collect state,
 * position and like count with result code 1001.
 */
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
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.component.button.FollowHandler;
import com.ralrora.v6.component.comment.CommentDialogFragment;
import com.ralrora.v6.component.comment.RelatedRecommendationListView;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.databinding.CommentDetailBinding;
import com.ralrora.v6.flag.FlagHolder;
import com.ralrora.v6.style.event.EventBus;

import java.util.List;

public class InformationDetailActivity extends AppBaseCompatActivity<CommentDetailBinding> {

    private static void ignoreError(int code, String message) {

    }

    private static void ignoreThrowable(Throwable throwable) {

    }

    /**
     * Casts context to AppCompatActivity, so this must be called from one. The position is echoed
     * back in the result. A null bean throws before anything launches.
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
     * No position extra is set here, so initData reads -1 and putSelected returns -1.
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
        // Assumed non-null: both start methods reject a null bean, and initView and most other
        // methods dereference this field.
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
        getBinding().webContent.loadUrl(information.contentUrl);
        //toolbar
        getBinding().toolbar.setNavigationIcon(R.drawable.ic_left_back);
        getBinding().toolbar.setNavigationOnClickListener(this::goBack);
        getBinding().commentListView.setProvider(lifecycleProvider);
        // The comment list is excluded from nested scrolling, so it does not scroll separately
        // from the surrounding layout.
        ViewCompat.setNestedScrollingEnabled(getBinding().commentListView, false);
        //设置刷新配置文件
        getBinding().refreshLayout.setEnableSmoothRollbackWhenCompleted(true);
        getBinding().refreshLayout.setDisableLoadMore(false);
        getBinding().refreshLayout.setEnableAutoLoadMore(true);
        getBinding().refreshLayout.setLifecycleObserver(new me.dkzwm.widget.srl.e.c_2());
        // In the listener given to setOnRefreshListener, a() hides the input box and reloads
        // comments, and b() shows the input box again.
        getBinding().refreshLayout.setOnRefreshListener(new me.dkzwm.widget.srl.c_2() {
            @Override
            public void a(boolean automatic) {
                getBinding().inputBox.setVisibility(View.GONE);
                loadComments();
            }

            @Override
            public void b(boolean automatic) {
                getBinding().inputBox.setVisibility(View.VISIBLE);
            }
        });
        //添加底部功能栏
        setupBottomBar();
        getBinding().shareButton.setOnClickListener(this::onShareClick);
    }

    private void goBack(View view) {
        putSelected();
        finish();
    }

    private void onShareClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("nickName", information.nickname);
        bundle.putString("id", information.id);
        bundle.putString("desc", information.informationContent);
        bundle.putString("content", information.informationTitle);
        // A cover is added only when the list has entries, and only the first entry is used.
        if (null != information.informationCover && information.informationCover.size() > 0) {
            bundle.putString("forwardCover", information.informationCover.get(0));
        }
        ShareDialogFragment.showShareDialog(information.id,information.informationTitle, information.informationContent, information.contentUrl, 2,bundle, getSupportFragmentManager());
    }

    @Override
    public void loadData() {
        // Errors and throwables are ignored. On failure, neither recommendations nor comments load
        // from here; comments then load only through the refresh listener's a().
        ApiRequests.newRxLifecycleRequest(infoService.getInformation(information.id), lifecycleProvider).onSuccess(this::onInformationLoaded).onError(InformationDetailActivity::ignoreError).execute(InformationDetailActivity::ignoreThrowable);
    }

    private void onInformationLoaded(InformationBean information) {
        // The parameter shadows the field: the collect state comes from the freshly fetched bean,
        // while everything else keeps using the intent's copy in the field.
        if (information.isCollection()) {
            getBinding().inputBox.getShareBtn().setSelected(true);
        } else {
            getBinding().inputBox.getShareBtn().setSelected(false);
        }
        setupRecommendations();
    }

    private void setupRecommendations() {
        // The recommendation section becomes visible only on onSuccess and is hidden on onFailure.
        getBinding().recommendListView.loadRelated(information.id, new RelatedRecommendationListView.LoadCallback() {
            @Override
            public void onSuccess() {
                getBinding().recommendLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure() {
                getBinding().recommendLayout.setVisibility(View.GONE);
            }
        });

        loadComments();
    }

    private void loadComments() {
        // Success, API error and thrown failure all end with refreshLayout.a(200L); only success
        // also hands the loaded comments to the list.
        commentViewModel.loadComments(information.id).onSuccess(this::onCommentsLoaded).onError(this::onLoadError).execute(this::onLoadFailed);
    }

    private void onCommentsLoaded(List<CommentItem> comments) {
        getBinding().refreshLayout.a(200L);
        getBinding().commentListView.appendComments(comments);
    }

    private void onLoadError(int i, String s) {
        getBinding().refreshLayout.a(200L);
    }

    private void onLoadFailed(Throwable throwable) {
        getBinding().refreshLayout.a(200L);
    }

    private void setupWebView() {
        // The cast requires the WebView's parent to be a LinearLayout. The same params object is
        // captured by the client below and changed again once the page finishes.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBinding().webContent.getLayoutParams();
        // Until the page finishes, the view is one screen tall and network images are blocked.
        layoutParams.height = ScreenUtils.getScreenHeight();
        getBinding().webContent.setLayoutParams(layoutParams);
        WebSettings settings = getBinding().webContent.getSettings();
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
            // setMixedContentMode exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
        //自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getBinding().webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载图片
                settings.setBlockNetworkImage(false);
                // After loading, the view switches to its content height and images are unblocked.
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams);

            }
        });
    }

    private void registerKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardChanged);
    }

    private void onKeyboardChanged(int height) {
        // The height argument is ignored; visibility is queried directly each time the listener
        // fires.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            getBinding().inputBox.onKeyboardShown();
        } else {
            getBinding().inputBox.onKeyboardHidden();
        }
    }

    /**
     * Shared by the bottom input box and the reply dialog, so both paths update the list and the
     * count in the same way.
     */
    AppCommentViewModel.CommentCallback commentListener = new AppCommentViewModel.CommentCallback() {
        @Override
        public void onSuccess(CommentBean commentBean) {
            if (commentBean != null) {
                getBinding().commentListView.addComment(commentBean);
                getBinding().commentListView.scrollToPosition(0);
                //设置评论数
                information.commentNumber += 1;
                // The updated count is shown on the left button and is also what putSelected
                // returns.
                getBinding().inputBox.getBoxLayoutBinding().leftButton.setText(String.valueOf(information.commentNumber));
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void setupBottomBar() {
        getBinding().inputBox.setup(information.id, commentViewModel, getBinding().commentListView, commentListener);
        getBinding().commentListView.setCallBack(this::showCommentDialog);
        getBinding().inputBox.setShareButton(R.drawable.drawable_fav_button_select, favButtonHelper);
        // getTargetId is read from the information field on each call. On failure, nothing
        // changes.
        favButtonHelper.setCallback(new FollowHandler.FollowCallback() {
            @Override
            public void onResult(boolean succeed) {
                if (succeed) {
                    // On a successful toggle the icon flips. SUBJECT_INFORMATION_COLLECTION_CHANGE
                    // is posted only on the selected-to-unselected path.
                    if (getBinding().inputBox.getBoxLayoutBinding().rightButton.isSelected()) {
                        getBinding().inputBox.getBoxLayoutBinding().rightButton.setSelected(false);
                        EventBus.post(Subject.SUBJECT_INFORMATION_COLLECTION_CHANGE, new FlagHolder(true));

                    } else {
                        getBinding().inputBox.getBoxLayoutBinding().rightButton.setSelected(true);

                    }
                }
            }

            @Override
            public String getTargetId() {
                return information.id;
            }
        });
        // The initial count comes from the intent's bean, which commentListener later increments.
        getBinding().inputBox.setInputButton(R.drawable.ic_main_item_comment_big, String
                .valueOf(information.commentNumber), null);
    }

    private void showCommentDialog(String replyId, String replyUserName) {
        // Reply target ids are read from the comment list's current reply state, and the hint is
        // the fixed prefix followed by replyUserName.
        new CommentDialogFragment().showComment(getSupportFragmentManager(), commentViewModel, "CommentDialogFragment", information.id, getBinding().commentListView
                .getReplyThemeUserID(), getBinding().commentListView.getReplyUserID(), "回复 " + replyUserName, commentListener);
    }

    /**
     * The collect flag is read from the share button's selected state at exit. likeCount is added
     * only when it is above zero, and 0 means no like.
     */
    private void putSelected() {
        Intent selected = new Intent();
        selected.putExtra("commentNumber", information.commentNumber);
        selected.putExtra("collect", getBinding().inputBox.getShareBtn().isSelected());
        selected.putExtra("position", position);
        if (likeCount > 0) {
            selected.putExtra("likeCount", likeCount);
        }
        this.setResult(1001, selected);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is stored before the default back handling finishes the activity, because a
        // result set after finishing would not reach the caller. The key is still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            putSelected();
        }
        return super.onKeyDown(keyCode, event);
    }


}
