/*
 * Implements a vertical comment list that owns the comment items, the paged adapter and the reply
 * target selected last. Item child clicks are routed by view id. Body, reply and more-reply clicks
 * dispatch on the item's depth to choose a reply target or to load more replies, and like clicks
 * toggle praise through CollectHandler. The input box reads the selected target ids, and
 * addComment reads replyPosition, so a new reply lands on whichever row was selected last.
 * comments is the list handed to the adapter; it is changed in place and followed by targeted
 * notify calls.
 */
package com.ralrora.v6.component.comment;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.LoadMoreHelper;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.ui.widgets.adapter.ListBaseAdapter;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.item.CommentItem;
import com.ralrora.v6.component.button.CollectHandler;
import com.ralrora.v6.component.button.ScalabilityTextView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class CommentListView extends RecyclerView {

    private HomeApi commentApi;
    private LinearLayoutManager layoutManager;
    private ListBaseAdapter<CommentBean, CommentItem> adapter;
    private String replyThemeUserId;
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    private String replyUserId;
    /**
     * Row that addComment attaches replies to. It stays 0 until a depth 1 or depth 2 item is
     * clicked.
     */
    private int replyPosition;
    private OnSelectUserListener callback;
    /**
     * Backing list passed to adapter.setData. prependComment and addReply change it in place.
     */
    private List<CommentItem> comments = new ArrayList<>();

    public CommentListView(Context context) {
        super(context);
        initRecycler();
    }

    public CommentListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initRecycler();
    }

    public CommentListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecycler();
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(layoutManager);
        setItemAnimator(new DefaultItemAnimator());
        // With every animation duration set to zero, the targeted notify calls used below update
        // rows without visible motion.
        getItemAnimator().setAddDuration(0);
        getItemAnimator().setChangeDuration(0);
        getItemAnimator().setMoveDuration(0);
        getItemAnimator().setRemoveDuration(0);
        commentApi = NetworkManager.getInstance().create(HomeApi.class);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter exists only after inflation from a layout, so appendComments, addComment and
        // the reply methods need that to have happened. Paging starts at page 1.
        ListBaseAdapter.Builder<CommentBean, CommentItem> builder = new ListBaseAdapter.Builder<>();
        // 2147483636 is the view type of comment items
        builder.setRecyclerView(this)
                .setLayoutManager(layoutManager)
                .setStartPage(1)
                .setLoadMoreHelper(new LoadMoreHelper())
                .setDelay(100L)
                .registerProvider(2147483636, CommentItemProvider.class);

        adapter = builder.build(CommentItem.diffCallback);
        adapter.setOnItemChildClickListener((view, position, data) -> onItemChildClick(view, position, data));
        setAdapter(adapter);
    }

    private void onItemChildClick(View view, int position, CommentItem data) {
        switch (view.getId()) {
            case R.id.content:
            case R.id.reply_content:
            case R.id.more_reply_comment:
                dispatchItemClick(position, data);
                break;
            case R.id.like_btn:
                onLikeClick((ScalabilityTextView) view, position, data);
                break;
        }
    }

    public ListBaseAdapter<CommentBean, CommentItem> getListBaseAdapter() {
        return adapter;
    }


    /**
     * The local change is applied only when onResult reports isSelect true. Praise type 2 flips to
     * 1 and the count goes up; any other type flips to 2 and the count goes down. For example,
     * type 2 with 10 praises becomes type 1 with 11. The row at position is then redrawn.
     */
    private void onLikeClick(ScalabilityTextView clickView, int position, CommentItem itemData) {
        CollectHandler handler = new CollectHandler(commentApi);
        handler.setCallback(new CollectHandler.CollectCallback() {
            @Override
            public String getTargetId() {
                return itemData.data.id;
            }

            @Override
            public void onResult(boolean isSelect) {
                if (isSelect) {
                    if (itemData.data.commentPraiseType == 2) {
                        itemData.data.commentPraiseType = 1;
                        itemData.data.praiseNumber++;
                    } else {
                        itemData.data.commentPraiseType = 2;
                        itemData.data.praiseNumber--;
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });

        handler.onClick2(clickView);
    }

    private void dispatchItemClick(int position, CommentItem data) {
        // Depths 1 and 2 choose who the next reply is addressed to. Depth 3 fetches the next page
        // of replies for the comment. Any other depth is ignored.
        switch (data.depth) {
            case 1:
                selectReplyUser(position, data);
                break;
            case 2:
                selectReplyTarget(position, data);
                break;
            case 3:
                loadReplies(position, data.data);
                break;
        }
    }

    public void setProvider(LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Clears only the backing list. The adapter sees the change at the next appendComments, which
     * calls setData.
     */
    public void clearComments() {
        comments.clear();
    }

    public void appendComments(List<CommentItem> data) {
        comments.addAll(data);
        adapter.setData(comments);
    }

    /**
     * A floorHost comment is a new top-level comment and goes to the top. Anything else becomes a
     * reply under the row at replyPosition.
     */
    public void addComment(CommentBean comment) {
        if (comment.floorHost) {
            prependComment(comment);
        } else {
            addReply(comment, replyPosition);
        }
    }

    void prependComment(CommentBean comment) {
        // itime is the current time in whole seconds, so 12,345 ms becomes "12".
        comment.itime = String.valueOf(System.currentTimeMillis() / 1000);
        CommentItem item = new CommentItem();
        item.data = comment;
        // For an empty list the adapter is given the list through setData. Otherwise the item is
        // inserted at index 0 and only that row is announced.
        if(comments.size()==0){
            comments.add(item);
            adapter.setData(comments);
        }else {
            comments.add(0, item);
            adapter.notifyItemInserted(0);
        }
    }

    void addReply(CommentBean reply, int position) {
        reply.itime = String.valueOf(System.currentTimeMillis() / 1000);
        CommentItem parent = comments.get(position);
        CommentBean parentComment = parent.data;
        // The new reply goes first, and replyNumber is reset to the size of the loaded list. With
        // 3 of 10 replies loaded, replyNumber becomes 4.
        parentComment.twoStageCircle.add(0, reply);
        parentComment.replyNumber = parentComment.twoStageCircle.size();
        adapter.notifyItemChanged(position);
    }

    /**
     * Page 1 replaces the loaded replies and later pages are appended. expanded is set so that
     * bindReplies shows all of them rather than the first two.
     */
    void setReplies(int currentPage, List<CommentBean> replies, int position) {
        CommentItem parent = comments.get(position);
        CommentBean comment = parent.data;
        if (currentPage == 1) {
            comment.twoStageCircle = replies;
        } else {
            comment.twoStageCircle.addAll(replies);
        }
        comment.expanded = true;
        adapter.notifyItemChanged(position);
    }

    public void clearReplyTarget() {
        replyThemeUserId = null;
        replyUserId = null;
    }

    public String getReplyThemeUserID() {
        return replyThemeUserId;
    }

    public String getReplyUserID() {
        return replyUserId;
    }

    /**
     * 设置回调
     */
    public void setCallBack (OnSelectUserListener callback) {
        this.callback = callback;
    }

    private void loadReplies(int position, CommentBean comment) {
        // The page size is the reply count capped at 5, so 12 replies gives 5 and 3 gives 3.
        int replyNumber = comment.replyNumber > 5 ? 5 : comment.replyNumber;
        // The request is tied to the lifecycleProvider set through setProvider. Error responses
        // and failures reach the empty onReplyError and onError handlers.
        ApiRequests
                .newRxLifecycleRequest(
                        NetworkManager.getInstance().create(HomeApi.class).getReplies(comment.id, comment.currentPage, replyNumber),
                        lifecycleProvider)
                .setDataCallback(circles -> onRepliesLoaded(comment, position, circles))
                .setResponseCallback(CommentListView::onReplyError)
                .execute(CommentListView::onError);
    }

    /**
     * currentPage advances only after a page has arrived and been merged, so the next depth-3
     * click asks for the following page.
     */
    private void onRepliesLoaded(CommentBean comment, int position, List<CommentBean> circles) {
        setReplies(comment.currentPage, circles, position);
        comment.currentPage++;
    }

    /**
     * A depth-2 item targets the theme user: replyThemeUserId takes replyTheme and replyUserId is
     * cleared.
     */
    private void selectReplyTarget(int position, CommentItem data) {
        replyPosition = position;
        replyThemeUserId = data.replyTheme;
        replyUserId = null;
        if (callback != null) {
            callback.onSelectUser(data.replyTheme, data.replyUser);
        }
    }

    /**
     * A depth-1 item sets replyUserId to replyTheme and replyThemeUserId to circleId. Both
     * selection paths report replyTheme and replyUser to the callback when one is set.
     */
    private void selectReplyUser(int position, CommentItem data) {
        replyPosition = position;
        replyUserId = data.replyTheme;
        replyThemeUserId = data.circleId;
        if (callback != null) {
            callback.onSelectUser(data.replyTheme, data.replyUser);
        }
    }

    private static void onReplyError(int code, String message) {

    }

    private static void onError(Throwable e) {

    }

    public interface OnSelectUserListener{
        void onSelectUser(String circleId, String replyUserId);
    }

}
