/*
 * Loads a topic's comments page by page and posts new comments, reporting the post result through
 * a CommentCallback. loadComments and requestComments both read from the CommentRepository built
 * over the shared NetworkManager instance, and loadComments also uses the Paginator's page.
 * postComment sends the comment through an auto-dispose request bound to this view model, then
 * hands the response to handleCommentResponse or the error to handleCommentError.
 * VMCommentShareData is a separate Parcelable holder for one comment's target, flags, time,
 * content and like count.
 */
package com.ralrora.v6.component.vm;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.base.BaseAndroidViewModel;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.AutoDisposeRequestBuilder;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.item.CommentItem;
import com.ralrora.v6.api.repository.CommentRepository;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.style.utils.ToastHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;

/**
 * 评论页面的ViewModel
 */
public class AppCommentViewModel extends BaseAndroidViewModel {

    /**
     * Paginator kept for the view model's lifetime, so every loadComments call uses the same page
     * state.
     */
    private Paginator requestHelper = new Paginator();
    private CommentRepository commentRepository;

    public AppCommentViewModel(@NonNull Application application) {
        super(application);
        commentRepository = new CommentRepository(NetworkManager.getInstance());
    }

    public AutoDisposeRequestBuilder<List<CommentItem>> loadComments(String topicId) {
        // The page number is read from the paginator when loadComments is called, before paginate
        // wraps the resulting request, and the builder is returned for the caller to run.
        return ApiRequests.newAutoDisposeRequest(requestHelper.paginate(requestComments(topicId, requestHelper.getPage())), this);
    }

    /**
     * Fetches an explicit page without going through the paginator.
     */
    public Observable<BaseResponse<List<CommentItem>>> requestComments(String topicId, int page) {
        return commentRepository.getComments(topicId, page);
    }

    public void postComment(
            String topicId,
            String commentId,
            String theme,
            String replyUser,
            Disposable disposable,
            CommentCallback commentCallback) {
        ApiRequests
                .newAutoDisposeRequest(commentRepository.postComment(topicId, commentId, theme, replyUser), this)
                .setResponseCallback(response -> handleCommentResponse(theme, replyUser, commentCallback, response))
                .execute(e -> handleCommentError(commentCallback, e));
    }

    /**
     * The throwable is not passed on, so the callback cannot tell a network error from a rejected
     * post.
     */
    private static void handleCommentError(CommentCallback commentCallback, Throwable e) {
        commentCallback.onFailure();
    }

    private static void handleCommentResponse(String theme, String replyUser, CommentCallback commentCallback, BaseResponse response) {
        // A non-zero code and a missing payload are both treated as failure; the server's message
        // is shown as a toast before onFailure is called.
        if (response.code != 0 || response.data == null) {
            ToastHelper.showToast(response.message);
            commentCallback.onFailure();
        } else {
            // floorHost is true only when both theme and replyUser are null or empty. For example,
            // theme "" and replyUser null gives true, while a non-empty theme gives false.
            if (TextUtils.isEmpty(theme) && TextUtils.isEmpty(replyUser))
                ((CommentBean) response.data).floorHost = true;
            else
                ((CommentBean) response.data).floorHost = false;
            // The payload is cast to CommentBean because BaseResponse is used raw here.
            commentCallback.onSuccess((CommentBean) response.data);
        }
    }

    /**
     * Receives exactly one of the two calls for each postComment, from the response handler or the
     * error handler.
     */
    public interface CommentCallback {
        void onSuccess(CommentBean commentBean);

        void onFailure();
    }

    public static class VMCommentShareData implements Parcelable {

        public static final Creator<VMCommentShareData> CREATOR = new Creator<VMCommentShareData>() {
            @Override
            public VMCommentShareData createFromParcel(Parcel in) {
                return new VMCommentShareData(in);
            }

            @Override
            public VMCommentShareData[] newArray(int size) {
                return new VMCommentShareData[size];
            }
        };
        public String targetId;
        public String targetName;
        public int targetType;

        public boolean anonymous;
        public long createdAt;
        public String content;
        public long likeCount;
        /**
         * Defaults to 1, the same value the seven-argument constructor passes on.
         */
        public int shareType = 1;

        public VMCommentShareData(String targetId,
                                  String targetName,
                                  int targetType,
                                  boolean anonymous,
                                  long createdAt,
                                  String content,
                                  long likeCount) {
            this(targetId, targetName, targetType, anonymous, createdAt, content, likeCount, 1);
        }

        public VMCommentShareData(String targetId,
                                  String targetName,
                                  int targetType,
                                  boolean anonymous,
                                  long createdAt,
                                  String content,
                                  long likeCount,
                                  int shareType) {
            this.targetId = targetId;
            this.targetName = targetName;
            this.targetType = targetType;
            this.anonymous = anonymous;
            this.createdAt = createdAt;
            this.content = content;
            this.likeCount = likeCount;
            this.shareType = shareType;
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them, or every value after
         * a mismatch is misread.
         */
        protected VMCommentShareData(Parcel in) {
            targetId = in.readString();
            targetName = in.readString();
            targetType = in.readInt();
            // The boolean travels as a byte, so any non-zero value reads back as true.
            anonymous = in.readByte() != 0;
            createdAt = in.readLong();
            content = in.readString();
            likeCount = in.readLong();
            shareType = in.readInt();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special contents flags apply.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(targetId);
            dest.writeString(targetName);
            dest.writeInt(targetType);
            // Written as 1 or 0 to match the byte check in the Parcel constructor.
            dest.writeByte((byte) (anonymous ? 1 : 0));
            dest.writeLong(createdAt);
            dest.writeString(content);
            dest.writeLong(likeCount);
            dest.writeInt(shareType);
        }
    }


}
