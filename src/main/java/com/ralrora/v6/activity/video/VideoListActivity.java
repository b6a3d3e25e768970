/*
 * Shows a paged feed of videos that starts from a feed item passed in the intent, with follow and
 * like actions on each item. Paging, empty and loading states, and item clicks are wired up in
 * initViews. Each load goes through the view model, and the opened feed is put in front of the
 * first page that arrives. On back, the opened feed is returned to the caller with result code
 * 1001, unless the video player consumes the press. Playing videos are released when the activity
 * pauses.
 */
package com.ralrora.v6.activity.video;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.jzvd.Jzvd;

import com.github.nukc.stateview.StateView;
import com.ralrora.core.base.app.ActivityResultCallback;
import com.ralrora.core.base.app.ActivityResultLauncher;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.component.video.VideoListViewModel;
import com.ralrora.v6.databinding.VideoListBinding;
import com.ralrora.v6.feedaction.FeedActionHandler;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.AppBarStateListener;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoListActivity extends AppBaseCompatActivity<VideoListBinding> {

    private LoadMoreBinder.LoadMoreBinding pagingHelper;
    private StateView stateView;
    private VideoListViewModel viewModel;
    private FeedInfoBean feedBean;
    private HomeApi apiService;
    private boolean feedInserted;

    /**
     * The context must be an AppCompatActivity because of the cast. The result goes to the
     * callback through ActivityResultLauncher.
     */
    public static void start(Context context, FeedInfoBean feedInfoBean, int requestCode, ActivityResultCallback callback) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("bean", feedInfoBean);
        new ActivityResultLauncher((AppCompatActivity) context).launch(intent, requestCode, callback);
    }

    @Override
    public void initViewModel() {
        apiService = NetworkManager.getInstance().createService(HomeApi.class);
        viewModel = ViewModelProviders.of(this, new VideoListViewModel.Factory(this.getApplication(),
                lifecycleProvider, apiService)).get(VideoListViewModel.class);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initViews() {
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
        // Removes the navigation icon when the app bar is fully collapsed and restores the white
        // back icon when it is fully expanded. States in between keep whichever icon was last set.
        getBinding().appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.COLLAPSED) {
                    getBinding().toolbar.setNavigationIcon(null);
                }

                if (state == State.EXPANDED) {
                    getBinding().toolbar.setNavigationIcon(R.drawable.ic_back_white);
                }
            }
        });

        pagingHelper = LoadMoreBinder.attachLoadMore(null, getBinding().videoListView);
        stateView = StateView.inject(getBinding().videoListView);
        stateView.setLoadingResource(R.layout.state_loading);
        stateView.setEmptyResource(R.layout.state_videos_no_data);

        // Loading more asks for a non-refresh page, which is appended and not replaced.
        pagingHelper.footer.setOnLoadMoreListener(this::retryLoad);
        FeedActionHandler handler = new FeedActionHandler(getClass().getName(),
            getSupportFragmentManager(), lifecycleProvider, getBinding().videoListView) {
            @Override
            public void onOtherItemClick(View v, int position, FeedInfoBean bean) {
                switch (v.getId()) {
                    case R.id.ext_view:
                        onFollowClick(position, bean);
                        break;
                    case R.id.index_item_like:
                        // On success, the item is updated when the response has code 0. A null
                        // response, a non-zero code or an error updates it with false.
                        apiService.praiseCircle(bean.id)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> onLikeSuccess(bean, position, response),
                                e -> onLikeFailure(bean, position, e));
                        break;
                }
            }

            private void onLikeSuccess(FeedInfoBean bean, int position, BaseResponse response) {
                getBinding().videoListView.updateItem(response != null && response.code == 0,
                    bean, position);
            }

            private void onLikeFailure(FeedInfoBean bean, int position, Throwable e) {
                getBinding().videoListView.updateItem(false, bean, position);
            }
        };
        getBinding().videoListView.setOnItemViewClickListener(handler);
    }

    private void retryLoad() {
        loadVideos(false);
    }

    private void onFollowClick(int position, FeedInfoBean data) {
        // A logged-out user is routed to the login screen and no follow request is sent.
        if (!LoginSession.getInstance().isLoggedIn()) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/v6/app/login")
                    .navigation(this);
            return;
        }

        ApiRequests.newRxLifecycleRequest(apiService.followUser(data.memberId), lifecycleProvider)
                .setDataCallback(msg -> onFollowSuccess(data, position, msg))
                .setResponseCallback((code, msg) -> onFollowFailure(data, position, code, msg))
                .execute(VideoListActivity::showFollowError);
    }

    private void onFollowSuccess(FeedInfoBean bean, int position, String msg) {
        getBinding().videoListView.refreshItem(bean, position);
    }

    /**
     * A non-zero code only shows the message. Code 0 refreshes the item the same way a success
     * does.
     */
    private void onFollowFailure(FeedInfoBean bean, int position, int code, String msg) {
        if (code != 0) {
            ToastHelper.showToast(msg);
            return;
        }
        getBinding().videoListView.refreshItem(bean, position);
    }

    private static void showFollowError(Throwable throwable) {
        ToastHelper.showToast("关注失败，请重试");
    }

    @Override
    public void loadData() {
        // feedBean comes from the "bean" extra and must be present, since loadVideos reads its id.
        this.feedBean = getIntent().getParcelableExtra("bean");
        loadVideos(true);
    }

    /**
     * Code 1001 and the "bean" extra are what the caller receives when back is pressed.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("bean", feedBean);
        setResult(1001, intent);
    }

    private void loadVideos(boolean refresh) {
        // Captured before the request, so the failure handlers can tell whether any items were
        // already on screen when this load started.
        boolean hasData = getBinding().videoListView.getAdapter().getItemCount() > 0;
        viewModel.loadFeeds(refresh, feedBean.id)
            .setDataCallback(list -> onVideosLoaded(refresh, list))
            .setResponseCallback((code, msg) -> onLoadFailed(hasData, code, msg))
            .execute(e -> onLoadError(hasData, e));
    }

    private void onVideosLoaded(boolean refresh, List<FeedInfoBean> list) {
        finishRefreshing();
        // the opened feed goes on top of the first page, once
        if (feedBean != null && !feedInserted) {
            list.add(0, this.feedBean);
            feedInserted = true;
        }
        getBinding().videoListView.setFeeds(list, refresh, lifecycleProvider);

        if (refresh && list.size() <= 0) {
            stateView.b();
        } else {
            stateView.a();
        }
    }

    /**
     * The state view is changed only when nothing was shown before, so a failed next-page load
     * keeps the existing items visible.
     */
    private void onLoadFailed(boolean hasData, int code, String msg) {
        finishRefreshing();
        if (!hasData) {
            stateView.b();
        }
    }

    private void onLoadError(boolean hasData, Throwable e) {
        e.printStackTrace();
        finishRefreshing();
        if (!hasData) {
            stateView.b();
        }
    }

    private void finishRefreshing() {
        pagingHelper.completeRefresh();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the press is consumed, so no result is set and the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        returnResult();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player so no video keeps playing while the activity is not in the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share flows started from feed actions get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }
}
