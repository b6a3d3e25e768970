/*
 * Handles taps on feed rows and turns them into actions: opening a profile, the comment sheet,
 * liking, sharing, deleting a post, or opening an article or a video list. onItemClickView passes
 * each tap to dispatchItemClick, which picks the action by the tapped view's id. Requests use the
 * HomeApi service, and most of them are tied to lifecycleProvider. Their results change the
 * FeedItem at the clicked position in listView and then tell the adapter to redraw that row.
 * Screens opened for a result report back through callbacks that check the request and result
 * codes.
 */
package com.ralrora.v6.component.feeds;

import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.snqu.share.ShareDialogFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.style.holder.OnItemClickListener;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.information.InformationDetailActivity;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.activity.video.VideoListActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.InformationBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.component.comment.CommentBottomSheetFragment;
import com.ralrora.v6.component.vm.AppCommentViewModel.VMCommentShareData;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.view.DeleteMenu;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedsActionHandler implements OnItemClickListener<FeedItem> {

    /**
     * Used to show the comment sheet and the share dialog.
     */
    private FragmentManager fragmentManager;

    private FeedsListView listView;

    /**
     * Passed on unchanged in VMCommentShareData.
     */
    private String sourceTag;

    /**
     * Ties the comment, share and delete requests to this lifecycle.
     */
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    private HomeApi feedApi;

    @Override
    public void onItemClickView(View view, int position, FeedItem item) {
        dispatchItemClick(view, position, item);
    }

    public FeedsActionHandler(String tag,
                              FragmentManager fragmentManager,
                              LifecycleProvider<Lifecycle.Event> lifecycleProvider,
                              FeedsListView listView) {
        this.fragmentManager = fragmentManager;
        this.lifecycleProvider = lifecycleProvider;
        // The HomeApi service is created once here and used for every request the handler makes.
        this.feedApi = NetworkManager.getInstance().createService(HomeApi.class);
        this.sourceTag = tag;
        this.listView = listView;
    }

    private void openComment(FeedInfoBean object, int position) {
        // The post is fetched first, and the sheet opens only when that request returns data. A
        // server error shows its description as a toast, and a thrown error is dropped.
        ApiRequests.newRxLifecycleRequest(feedApi.getCircleMessage(object.id), lifecycleProvider)
                .setDataCallback((s)-> openCommentWithData(object, position, s))
                .setResponseCallback((code, desc) -> toastCommentError(code, desc))
                .execute((c) -> ignoreCommentError(c));
    }

    private void openCommentWithData(FeedInfoBean object, int position, String s) {
        // Carries the post id, userUrl, row position, like state and counts, so the sheet starts
        // with the row's current numbers.
        VMCommentShareData shareData = new VMCommentShareData(object.id, object.userUrl,
                position, object.isLike(), object.praiseNumber,sourceTag,object.commentNumber);
        CommentBottomSheetFragment fragment = CommentBottomSheetFragment
                .newInstance(fragmentManager, shareData);
        // When the sheet reports success, its data updates the row.
        fragment.setOnSucceedListener(data-> applyCommentResult(data));
    }

    private void applyCommentResult(VMCommentShareData data) {
        // A null result leaves the list unchanged.
        if (data != null) listView.updateCommentShare(data);
    }

    private static void toastCommentError(int code, String desc) {
        ToastHelper.showToast(desc);
    }

    private static void ignoreCommentError(Throwable error) {
        // ignore
    }

    private void shareFeed(FeedInfoBean bean, int position) {
        // Follows the same pattern as openComment: the share dialog opens only after the post is
        // fetched.
        ApiRequests.newRxLifecycleRequest(feedApi.getCircleMessage(bean.id),lifecycleProvider)
                .setDataCallback((s)-> doShareFeed(bean, s))
                .setResponseCallback((code,desc)-> toastShareError(code,desc))
                .execute((f)-> ignoreShareError(f));
    }

    private void doShareFeed(FeedInfoBean feed, String s) {
        Bundle bundle = new Bundle();
        // Read here so the repost text can use it even when it is empty.
        String content = feed.circleContent;
        if (!TextUtils.isEmpty(feed.retransmissionUserId)) {
            //被转发
            String forwardContent = "//@" + feed.nickname + "：" + (TextUtils.isEmpty(content) ? "" : content);
            // For a repost, nickName holds the original author, while content names the poster of
            // this feed entry.
            bundle.putString("nickName", feed.retransmissionUserNickname);
            bundle.putString("id", feed.id);
            // Status 4 takes the cover from the video picture; other statuses use the first
            // picture. Either falls back to "" when none exists.
            if (feed.publishStatus == 4) {
                if (feed.circleVideo != null) {
                    bundle.putString("forwardCover", feed.circleVideo.picture);
                } else {
                    bundle.putString("forwardCover", "");
                }
            } else {
                if (feed.circlePicture != null && feed.circlePicture.size() > 0) {
                    bundle.putString("forwardCover", feed.circlePicture.get(0));
                } else {
                    bundle.putString("forwardCover", "");
                }
            }
            bundle.putString("content", forwardContent);
            bundle.putString("forward_content", feed.retransmissionTitle);
        } else {
            bundle.putString("nickName", feed.nickname);
            bundle.putString("id", feed.id);
            bundle.putString("content", feed.circleContent);
            bundle.putString("forward_content", feed.circleContent);
            // An original post uses its own fields, with the cover taken from getCoverImg.
            bundle.putString("forwardCover", feed.getCoverImg());
        }
        // The share link carries only the post id; for example, id "42" ends the link with
        // circle_id=42.
        String shareUrl = "https://www.feeds.example/app/share/circle?circle_id=" + feed.id;
        ShareDialogFragment.showShareDialog(feed.id, "我在示例应用发现了有趣的动态！快来看看吧！", feed.circleContent, shareUrl, 1, bundle, fragmentManager);
    }

    private static void toastShareError(int code, String desc) {
        ToastHelper.showToast(desc);
    }

    private static void ignoreShareError(Throwable error) {
        // ignore
    }

    private void dispatchItemClick(View view, int position, FeedItem item) {
        final FeedInfoBean bean = item.data;
        // Views whose id has no case are ignored.
        switch (view.getId()) {
            case R.id.img_head:
                UserProfileActivity.startWithVipId(view.getContext(), bean.memberId);
                break;
            case R.id.index_item_comment:
            case R.id.index_item_comment_count:
                openComment(bean, position);
                break;
            case R.id.index_item_like:
                toggleLike(view, bean, position);
                break;
            case R.id.index_item_share:
                shareFeed(bean, position);
                break;
            case R.id.like_btn:
                // The menu's callback opens the delete confirmation for this item.
                new DeleteMenu(view.getContext(), ()->showMoreActions(view, item, position)).showAt(view);
                break;
            case R.id.single_img:
                openInformation(view, bean, position);
                break;
            case R.id.video_player_icon:
                // Request code 1006 is checked again in onVideoResult.
                VideoListActivity.start(view.getContext(), bean, 1006,
                        (int requestCode, int resultCode, Intent intent) -> onVideoResult(position, requestCode,resultCode, intent));
                break;
        }
    }

    private void onVideoResult(int position, int requestCode, int resultCode, Intent intent) {
        // The result is applied only for result code 1001 with a non-null intent. The follow state
        // is then copied back to the row.
        if (requestCode == 1006 && resultCode == 1001) {
            if (intent != null) {
                FeedInfoBean resultFeedInfo = intent.getParcelableExtra("bean");
                // Uses the position captured when the video list was opened, so the list is read
                // at that index.
                FeedInfoBean feed = listView.getSubmitList().get(position).data;
                feed.followType = resultFeedInfo.followType;
                listView.getListBaseAdapter().notifyItemChanged(position);
            }
        }
    }

    private void showMoreActions(View view, FeedItem item, int position) {
        showDeleteDialog(view,item.data.id,position);
    }

    private void showDeleteDialog(View view, String id,int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        // Deletion happens only after the user confirms; cancel does nothing.
        builder.setMessage("是否删除此条动态").setPositiveButton("确定",
                (dialogInterface, i) ->deleteFeed(id,position,dialogInterface,i))
                .setNegativeButton("取消", (dialogInterface, i) -> onDeleteCancelled(dialogInterface, i));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private static void onDeleteCancelled(DialogInterface dialogInterface, int i) {
        // no action
    }

    private void deleteFeed(String id,int position, DialogInterface dialogInterface, int i) {
        // On success the row is removed and an event is posted. A server error shows its
        // description, and a thrown error is dropped.
        ApiRequests.newRxLifecycleRequest(feedApi.deleteCircle(id), lifecycleProvider)
                .setDataCallback((c) -> onDeleteSucceeded(position,id, c))
                .setResponseCallback((code, desc) -> toastDeleteError(code, desc))
                .execute((e) -> ignoreDeleteError(e));
    }

    private void onDeleteSucceeded(int position, String id, String s) {
        // The row is removed first, then SUBJECT_DELETE_SELF_FEED is posted with the id so other
        // subscribers can react to the same post.
        listView.removeFeedAt(position);
        EventBus.post(Subject.SUBJECT_DELETE_SELF_FEED,id);
    }

    private static void toastDeleteError(int code, String desc) {
        ToastHelper.showToast(desc);
    }

    private static void ignoreDeleteError(Throwable error) {
        // ignore
    }

    private void openInformation(View view, FeedInfoBean bean, int position) {
        // Copies the post's article fields into a new InformationBean for the detail screen; the
        // post id becomes the article id.
        InformationBean information = new InformationBean();
        information.id = bean.id;
        information.contentUrl = bean.contentUrl;
        information.nickname = bean.nickname;
        information.informationContent = bean.informationContent;
        information.informationTitle = bean.informationTitle;
        information.informationCover = bean.informationCover;
        information.commentNumber = bean.commentNumber;
        information.praiseNumber = bean.praiseNumber;
        InformationDetailActivity.start(
                view.getContext(), information,
                1001, position, (requestCode, resultCode, intent)-> onInformationResult(information, position, requestCode, resultCode, intent));
    }

    private void onInformationResult(InformationBean information, int position, int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1001 && resultCode == 1001) { //用于刷新信息流数据详情
            if (intent != null) {
                intent.getIntExtra("position", -1);
                // A missing extra falls back to the count sent in, so an absent value leaves the
                // row's count as it was.
                long resultCommentNumber = intent.getLongExtra("commentNumber", information.commentNumber);
                long resultLikeNumber = intent.getLongExtra("likeCount", information.praiseNumber);
                // The row is found by the position captured when the article was opened.
                FeedInfoBean feed = listView.getSubmitList().get(position).data;
                feed.commentNumber = resultCommentNumber;
                feed.praiseNumber = resultLikeNumber;
                listView.getListBaseAdapter().notifyItemChanged(position);
            }
        }
    }

    private void toggleLike(View view, FeedInfoBean bean, int position) {
        // Without a login the app routes to the login screen and makes no request.
        if (!LoginSession.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/v6/app/login").navigation(view.getContext());
            return;
        }
        feedApi.praiseCircle(bean.id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((a)->onLikeResponse(position,a), e-> onLikeError(position, e));
    }

    private void onLikeResponse(int position, BaseResponse s) {
        boolean like = false;
        if (s != null) {
            // Only response code 0 counts as success; a null response counts as failure.
            like = s.code == 0;
        }
        updateLikeState(like, position);
    }

    private void onLikeError(int position, Throwable e) {
        // A failed call leaves the row as it was.
        updateLikeState(false,position);
    }

    private void updateLikeState(boolean flag, int position) {
        if (flag) {
            List<FeedItem> items = listView.getSubmitList();
            FeedInfoBean bean = items.get(position).data;
            // Type 2 flips to 1 with one more like, and any other type flips to 2 with one fewer.
            // For example, type 2 with 5 likes becomes type 1 with 6.
            if (bean.circlePraiseType == 2) {
                bean.circlePraiseType = 1;
                bean.praiseNumber += 1;
            } else {
                bean.circlePraiseType = 2;
                bean.praiseNumber -= 1;
            }
            // Only this row is redrawn.
            listView.getListBaseAdapter().notifyItemChanged(position);
        }
    }

}
