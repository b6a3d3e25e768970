/*
 * Handles taps on feed list items: the comment and comment-count views open a comment sheet, the
 * share view opens a share dialog, the avatar opens the poster's profile, and any other view goes
 * to onOtherItemClick. Comment and share each first fetch the feed's circle message through a
 * request bound to lifecycleProvider, then act in its data callback. Comment results from the
 * sheet are pushed back to whichever list view this handler was built with.
 */
package com.ralrora.v6.feedaction;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.project.snqu.share.ShareDialogFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.component.circle.FeedsListView;
import com.ralrora.v6.component.comment.CommentBottomSheetFragment;
import com.ralrora.v6.component.video.VideoListView;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.style.utils.ToastHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

public class FeedActionHandler implements FeedsListView.OnItemViewClickListener {

    private HomeApi        feedService;
    private String         source; // 评论来源，随评论数据一起传递
    private FragmentManager fragmentManager;
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * Only one of feedsListView and videoListView is set, depending on which constructor ran; the
     * other stays null, and updateCommentData checks for that.
     */
    private FeedsListView  feedsListView;
    private VideoListView videoListView;

    public FeedActionHandler(String source, FragmentManager fragmentManager, LifecycleProvider<Lifecycle.Event> lifecycleProvider, FeedsListView feedsListView) {
        this.fragmentManager = fragmentManager;
        this.lifecycleProvider = lifecycleProvider;
        this.feedService = NetworkManager.getInstance().createService(HomeApi.class);
        this.source = source;
        this.feedsListView = feedsListView;
    }

    public FeedActionHandler(String source, FragmentManager fragmentManager, LifecycleProvider<Lifecycle.Event> lifecycleProvider, VideoListView videoListView) {
        this.fragmentManager = fragmentManager;
        this.lifecycleProvider = lifecycleProvider;
        this.feedService = NetworkManager.getInstance().createService(HomeApi.class);
        this.source = source;
        this.videoListView = videoListView;
    }

    @Override
    public void onItemViewClick(View itemView, int position, FeedInfoBean item) {
        switch (itemView.getId()) {
            case R.id.index_item_comment:
            case R.id.index_item_comment_count:
                // 评论
                requestComment(item, position);
                break;
            case R.id.index_item_share:
                // 分享
                requestShare(item, position);
                break;
            // 头像
            case R.id.img_head:
                UserProfileActivity.startWithVipId(itemView.getContext(), item.memberId);
                break;
            default:
                onOtherItemClick(itemView, position, item);
        }
    }

    /**
     * Hook for clicks on views other than comment, share and avatar; it does nothing here, so a
     * subclass overrides it to handle more view ids.
     */
    public void onOtherItemClick(View view, int position, FeedInfoBean item) {
    }

    private void requestComment(FeedInfoBean data, int position) {
        // The returned string reaches showCommentDialog as content; a response callback shows msg
        // as a toast, and a thrown error goes to handleCommentError, which does nothing.
        ApiRequests.newRxLifecycleRequest(feedService.getCircleMessage(data.id), lifecycleProvider)
                .setDataCallback(s -> showCommentDialog(data, position, s))
                .setResponseCallback(FeedActionHandler::showCommentError)
                .execute(FeedActionHandler::handleCommentError);
    }

    private void showCommentDialog(FeedInfoBean cur, int position, String content) {
        // The sheet is seeded with the feed id, user URL, list position, like state, praise and
        // comment counts and source; on success it hands back updated share data for
        // updateCommentData.
        CommentBottomSheetFragment.newInstance(
                fragmentManager,
                new AppCommentViewModel.VMCommentShareData(cur.id, cur.userUrl,
                        position, cur.isLike(), cur.praiseNumber, source, cur.commentNumber)
        ).setOnSucceedListener(data -> updateCommentData(data));
    }

    private void updateCommentData(AppCommentViewModel.VMCommentShareData data) {
        // Null data is ignored; otherwise the data goes to each list view that is non-null, which
        // for either constructor is just one.
        if (data != null && feedsListView != null) {
            feedsListView.updateCommentState(data);
        }
        if (data!=null&&videoListView!=null){
            videoListView.setCommentShare(data);
        }
    }

    private static void handleCommentError(Throwable error) {
    }

    private static void showCommentError(int code, String msg) {
        ToastHelper.showToast(msg);
    }

    private void requestShare(FeedInfoBean data, int position) {
        // Same request as requestComment; here the returned string is passed to shareFeed as url.
        ApiRequests.newRxLifecycleRequest(feedService.getCircleMessage(data.id), lifecycleProvider)
                .setDataCallback(s -> FeedActionHandler.this.shareFeed(data, s))
                .setResponseCallback(FeedActionHandler::showShareError)
                .execute(FeedActionHandler::handleShareError);
    }

    private void shareFeed(FeedInfoBean data, String url) {
        Bundle bundle = new Bundle();
        String content = data.circleContent;
        // A non-empty retransmissionUserId marks a forwarded feed: nickName is the original
        // poster's, content is the sharer's own text prefixed with //@nickname：, and
        // forward_content is the original title.
        if (!TextUtils.isEmpty(data.retransmissionUserId)) {//分享了别人动态
            String forward_content = "//@" + data.nickname + "：" + (TextUtils.isEmpty(content) ? "" : content);
            bundle.putString("nickName", data.retransmissionUserNickname);//用户昵称
            bundle.putString("id", data.id);//动态id
            //封面地址
            if (data.publishStatus == 4) {
                if (data.circleVideo != null)
                    bundle.putString("forwardCover", data.circleVideo.picture);
                else bundle.putString("forwardCover", "");
            } else {
                if (data.circlePicture != null && data.circlePicture.size() > 0)
                    bundle.putString("forwardCover", data.circlePicture.get(0));
                else bundle.putString("forwardCover", "");
            }
            bundle.putString("content", forward_content);//动态文字内容
            bundle.putString("forward_content", data.retransmissionTitle);//原动态内容
        } else {//原创
            bundle.putString("nickName", data.nickname);//用户昵称
            bundle.putString("id", data.id);//动态id
            bundle.putString("content", data.circleContent);//分享内容
            bundle.putString("forward_content", data.circleContent);//原动态内容
            bundle.putString("forwardCover", data.getCoverImg());//封面地址
        }
        String title = "我在示例App发现了有趣的动态！快来看看吧！";
        // The share link is built from data.id and goes out with the fixed title; the bundle
        // travels with it as the dialog's extra data.
        ShareDialogFragment.showShareDialog(data.id, title, data.circleContent,
                "https://app.example/app/share/circle?circle_id=" + data.id, 1, bundle, fragmentManager);
    }

    private static void handleShareError(Throwable error) {
    }

    private static void showShareError(int code, String msg) {
        ToastHelper.showToast(msg);
    }
}
