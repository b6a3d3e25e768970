/*
 * Shows comment messages as a paged list and lets the user reply, open the commenter's profile, or
 * view the related picture or video. loadComments requests page 1 on refresh or the Paginator's
 * next page on load-more, ten per page. requestWithFeedback handles failures, while
 * onCommentsLoaded ends the refresh, fills CommentAdapter and sets the state code. CommentAdapter
 * owns the comment rows, binds each one from a CommentBean and opens CommentDialogFragment with
 * the AppCommentViewModel created in initData. A successful login event reloads page 1.
 */
package com.ralrora.v6.fragment.message;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.base.GlideHelper;
import com.pictureview.PreviewImageActivity;
import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.login.LoginEvent;
import com.ralrora.v6.activity.message.MessageActivity;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.activity.topup.SingleVideoPlayerActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.base.Subject;
import com.ralrora.v6.component.comment.CommentDialogFragment;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.databinding.FeedCardBinding;
import com.ralrora.v6.databinding.RefreshListBinding2;
import com.ralrora.v6.style.LoadMoreBinder;
import com.ralrora.v6.style.event.EventBus;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.RequestUtils;

import io.reactivex.Observable;
import me.dkzwm.widget.srl.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CommentMessageFragment extends BaseBindingFragment<RefreshListBinding2> {
    private LoadMoreBinder.LoadMoreBinding stateHolder;
    private HomeApi feedApi;
    /**
     * Created in initData rather than at declaration, so it exists before initView wires
     * load-more.
     */
    private Paginator responseHelper;

    private CommentAdapter adapter;
    private AppCommentViewModel commentViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragmet_message_list;
    }

    @Override
    public void initData() {
        feedApi = NetworkManager.getInstance().createService(HomeApi.class);
        responseHelper = new Paginator();
        // Scoped to this fragment and handed to every reply dialog the adapter opens.
        commentViewModel = ViewModelProviders.of(this).get(AppCommentViewModel.class);

    }

    @Override
    public void initView() {
        getBinding().title.setVisibility(View.VISIBLE);
        getBinding().title.setOnClickListener(this::openMessageCenter);
        stateHolder = LoadMoreBinder.bindRecyclerView(getBinding().refreshLayout, getBinding().recyclerView);
        stateHolder.refreshLayout.setEmptyLayoutResId(R.layout.feed_state_no_data);
        stateHolder.refreshLayout.setErrorLayoutResId(R.layout.state_net_work);
        stateHolder.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void a(boolean motionTriggered) {
                loadData();
            }
        });
        stateHolder.footer.setOnLoadMoreListener(this::loadMore);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is kept in a field so onCommentsLoaded can call replaceComments on it
        // directly.
        getBinding().recyclerView.setAdapter(adapter = new CommentAdapter());
        getBinding().recyclerView.setNestedScrollingEnabled(false);
        EventBus.subscribe(Subject.SUBJECT_LOGIN, this, this::onLoginEvent);
    }

    private void openMessageCenter(View view) {
        MessageActivity.startTabOne(getContext());
    }

    private void loadMore() {
        loadComments(false);
    }

    /**
     * Existing rows are not cleared here; replaceComments clears them only when the refresh data
     * arrives.
     */
    private void onLoginEvent(Object o) {
        if (o instanceof LoginEvent && ((LoginEvent) o).success) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        loadComments(true);
    }

    private void loadComments(boolean isRefresh) {
        Observable<BaseResponse<List<CommentBean>>> request = null;
        if (isRefresh) {
            request = responseHelper.applyRefresh(feedApi.getCommentMessages(1, 10));
        } else {
            Paginator paginator = responseHelper;
            // nextPage is read while the request is built, before applyLoadMore wraps it.
            request = paginator.applyLoadMore(feedApi.getCommentMessages(paginator.nextPage(), 10));
        }

        // The row count at send time is passed to requestWithFeedback together with stateHolder.
        boolean hasItems = getBinding().recyclerView.getAdapter().getItemCount() <= 0 ? false : true;
        RequestUtils.requestWithFeedback(ApiRequests.newAutoDisposeRequest(request, scopeProvider).setDataCallback(list -> onCommentsLoaded(isRefresh, list)), stateHolder, hasItems);

    }

    private void onCommentsLoaded(boolean refresh, List list) {
        finishRefresh();
        // Example: a refresh with 3 comments clears the old rows and adds 3, then passes code 0. A
        // refresh with 0 passes code 2, and a load-more with 0 leaves the rows and passes code 0.
        adapter.replaceComments(list, refresh);
        if (refresh && list.size() <= 0) {
            stateHolder.refreshLayout.b(2, true);
        } else {
            stateHolder.refreshLayout.b(0, true);
        }
    }

    private void finishRefresh() {
        stateHolder.completeRefresh();
    }


    /**
     * As an inner class it reads resources, the layout inflater, the fragment manager and
     * commentViewModel from the enclosing fragment. Its constructor reads dimensions, so the
     * fragment must be attached when it is built.
     */
    class CommentAdapter extends RecyclerView.Adapter {

        private List<CommentBean> comments;
        private String emojiRegex = "\\[\\w+\\]";
        private Pattern emojiPattern = Pattern.compile(emojiRegex);
        private int nameTextSize;
        private int contentTextSize;

        public CommentAdapter() {
            comments = new ArrayList<>();
            nameTextSize = getResources().getDimensionPixelSize(R.dimen.font_size_15);
            contentTextSize = getResources().getDimensionPixelSize(R.dimen.font_size_14);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always returns a holder from
            // createItemHolder.
            bindComment((SingleBindingViewHolder<FeedCardBinding>) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public SingleBindingViewHolder<FeedCardBinding> createItemHolder(@NonNull ViewGroup parent, int viewType) {
            // Click listeners are set once per holder and read the adapter position at click time,
            // so a recycled holder replies to the row it currently shows.
            SingleBindingViewHolder<FeedCardBinding> itemHolder = new SingleBindingViewHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_message_comment, parent, false));
            itemHolder.binding.tvComment.setOnClickListener(v -> onReplyClick(itemHolder, v));
            itemHolder.binding.contentContainer.setOnClickListener(v -> onContentClick(itemHolder, v));
            return itemHolder;
        }

        private void onReplyClick(SingleBindingViewHolder<FeedCardBinding> itemHolder, View v) {
            showCommentDialog(itemHolder.getAdapterPosition());
        }


        private void onContentClick(SingleBindingViewHolder itemHolder, View v) {
            showCommentDialog(itemHolder.getAdapterPosition());
        }

        /**
         * NO_POSITION means the holder's row was removed or is not yet laid out; such clicks are
         * ignored instead of indexing the list with -1.
         */
        private void showCommentDialog(int position) {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CommentBean data = comments.get(position);

            CommentDialogFragment commentDialog = new CommentDialogFragment();
            // The dialog gets the clicked row's circleId, id and memberId. Its callback only shows
            // a toast and does not reload the list.
            commentDialog.showCommentDefaultHint(
                    getFragmentManager(),
                    commentViewModel,
                    "CommentDialogFragment",
                    data.circleId,
                    data.id,
                    data.memberId,
                    new AppCommentViewModel.CommentCallback() {
                        @Override
                        public void onSuccess(com.ralrora.v6.api.bean.CommentBean response) {
                            // A null response shows no toast at all.
                            if (response != null) {
                                ToastHelper.showToast("评论成功");
                            }
                        }

                        @Override
                        public void onFailure() {
                            ToastHelper.showToast("评论失败");
                        }
                    }
            );
        }

        public void bindComment(@NonNull SingleBindingViewHolder<FeedCardBinding> holder, int position) {
            CommentBean data = comments.get(position);
            // The avatar uses the default header drawable while loading and on failure, and it is
            // cropped to a circle.
            GlideHelper.getRequestManager(getContext()).load(data.userUrl).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.drawable.ic_v6_default_header).error(R.drawable.ic_v6_default_header).into(holder.binding.ivAvatar);
            SpannableStringBuilder sp = new SpannableStringBuilder();
            // Only the nickname is coloured; the text appended after it stays in the default
            // colour because the span is exclusive and ends at nickname.length().
            sp.append(data.nickname).setSpan(new ForegroundColorSpan(Color.parseColor("#f0a520")), 0, data.nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.append("评论了你");

            holder.binding.tvNickname.setText(sp);
            // A null or empty comment hides the text view and removes its space.
            if (!TextUtils.isEmpty(data.commentContent)) {
                holder.binding.tvComment.setVisibility(View.VISIBLE);
                holder.binding.tvComment.setContent(data.commentContent);
            } else {
                holder.binding.tvComment.setVisibility(View.GONE);
            }
            holder.binding.tvTime.setText(RelativeTimeFormatter.formatRelativeTime(Long.valueOf(data.itime).longValue()));


            // A picture takes precedence over a video, and only the first picture is shown. For a
            // video, its cover picture is shown when present.
            if (data.circlePicture != null && data.circlePicture.size() > 0) {
                holder.binding.ivThumbnail.setVisibility(View.VISIBLE);
                GlideHelper.getRequestManager(getContext()).load(data.circlePicture.get(0)).transform(new RoundedCorners(1)).into(holder.binding.ivThumbnail);
            } else if (data.circleVideo != null && data.circleVideo.video != null) {
                holder.binding.ivThumbnail.setVisibility(View.VISIBLE);
                GlideHelper.getRequestManager(getContext()).load(data.circleVideo.picture != null ? data.circleVideo.picture : data.circleVideo.video).transform(new RoundedCorners(1)).into(holder.binding.ivThumbnail);
            } else {
                holder.binding.ivThumbnail.setVisibility(View.GONE);
            }

            holder.binding.contentContainer.setContent(data.circleContent);


            // These listeners are set on every bind because they capture the current row's
            // CommentBean. The avatar and nickname lead to the same profile.
            holder.binding.ivAvatar.setOnClickListener(v -> onAvatarClick(holder, data, v));

            holder.binding.tvNickname.setOnClickListener(v -> onNicknameClick(holder, data, v));

            holder.binding.ivThumbnail.setOnClickListener(v -> {
                openMedia(data,v );
            });


        }

        private void onAvatarClick(@NonNull SingleBindingViewHolder holder, CommentBean data, View v) {
            UserProfileActivity.startWithVipId(holder.itemView.getContext(), data.memberId);
        }

        private void onNicknameClick(@NonNull SingleBindingViewHolder holder, CommentBean data, View v) {
            UserProfileActivity.startWithVipId(holder.itemView.getContext(), data.memberId);
        }

        private void openMedia(CommentBean data, View v) {
            // Uses the same precedence as the thumbnail: pictures open the previewer at index 0,
            // and a video opens the player with its cover. With neither, nothing opens, and the
            // thumbnail is hidden anyway.
            if (data.circlePicture != null && data.circlePicture.size() > 0) {
                PreviewImageActivity.startPreview(getContext(), new ArrayList<String>(data.circlePicture), 0);
            } else if (data.circleVideo != null && data.circleVideo.video != null) {
                SingleVideoPlayerActivity.start(getContext(), data.circleVideo.video, data.circleContent, data.circleVideo.picture);
            }
        }


        @Override
        public int getItemCount() {
            return comments.size();
        }

        public void clearComments() {
            comments.clear();
        }

        /**
         * Refresh clears before appending, and load-more only appends; the whole list is rebound
         * afterwards. Example: with 10 rows, a load-more of 4 gives 14 and a refresh of 4 gives 4.
         */
        public void replaceComments(List<CommentBean> comments, boolean isRefresh) {
            if (isRefresh) {
                clearComments();
            }
            this.comments.addAll(comments);
            notifyDataSetChanged();
        }
    }
}
