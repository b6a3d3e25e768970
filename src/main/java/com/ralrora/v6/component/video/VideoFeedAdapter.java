/*
 * Binds a list of feed entries to video rows in a RecyclerView: each row shows the author header,
 * like and comment counts, linkified text and a video player. createHolder wires the click
 * listeners once per holder, and a full bind runs bindUser, then bindActions (which draws the
 * counts), then bindContent. The toggle and update methods change a feed entry in place and post a
 * named payload, so bindPayloads redraws only the user header or the counts instead of the whole
 * row. All rows share the adapter's feed list and one set of avatar image options.
 */
package com.ralrora.v6.component.video;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.activity.topic.TopicThemeListActivity;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.component.circle.FeedsListView;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.databinding.VideoItemBinding2;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.utils.TextLinkifier;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoFeedAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates comes from createHolder, so the cast to the
        // binding-typed holder holds for all rows.
        SingleBindingViewHolder<VideoItemBinding2> h = (SingleBindingViewHolder<VideoItemBinding2>) holder;
        bindItem(h,position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        SingleBindingViewHolder<VideoItemBinding2> h = (SingleBindingViewHolder<VideoItemBinding2>) holder;
        bindPayloads(h, position, payloads);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        SingleBindingViewHolder<VideoItemBinding2> h = (SingleBindingViewHolder<VideoItemBinding2>) holder;
        attachItem(h);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        SingleBindingViewHolder<VideoItemBinding2> h = (SingleBindingViewHolder<VideoItemBinding2>) holder;
        recycleItem(h);
    }

    public interface OnVideoActionListener{
        /**
         * Called with the row's player view rather than the clicked view, along with the position
         * and the entry looked up at click time.
         */
        void onItemCilck(View view, int position, FeedInfoBean list);
    }


    public void setActionListener(OnVideoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private OnVideoActionListener actionListener;
    private com.bumptech.glide.request.RequestOptions imageOptions;

    private HomeApi apiClient;

    private LayoutInflater layoutInflater;

    private List<FeedInfoBean> feeds;

    private com.trello.rxlifecycle2.LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider;

    public void setLifecycleProvider(com.trello.rxlifecycle2.LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Avatar requests share one option set: no animation, decoded at 50 by 50, and circle-cropped.
     */
    VideoFeedAdapter(LayoutInflater layoutInflater, HomeApi apiClient) {
        this.apiClient = apiClient;
        this.layoutInflater = layoutInflater;
        feeds = new ArrayList<>();
        imageOptions = new com.bumptech.glide.request.RequestOptions();
        imageOptions = imageOptions.dontAnimate().override(50, 50).transform(new CircleCrop());
    }


    /**
     * Copies the shared values into the entry and posts "commentNumber", which bindPayloads
     * handles by redrawing only the counts.
     */
    void updateCommentState(AppCommentViewModel.VMCommentShareData info, int position) {
        FeedInfoBean feed = feeds.get(position);
        feed.circlePraiseType = info.anonymous ? 1 : 2;
        feed.praiseNumber = info.createdAt;
        feed.commentNumber = info.likeCount;
        notifyItemChanged(position, "commentNumber");
    }

    void toggleFollow( FeedInfoBean feed ,int position ) {
        // Flips the state between 2 and 1, so any value other than 2 becomes 2; the toast appears
        // only when the new state counts as followed.
        feed.followType = feed.followType == 2 ? 1 : 2;
        if (feed.isFollow()) {
            ToastHelper.showToast("\u5173\u6ce8\u6210\u529f");
        }
        notifyItemChanged(position, "follow");
    }

    void toggleLike(boolean isPraise, FeedInfoBean feed, int position) {
        // Nothing changes and no rebind is posted when isPraise is false.
        if (isPraise) {
            // Type 2 becomes 1 with one more praise, so 4 becomes 5; any other type becomes 2 with
            // one less praise, never dropping below 0.
            if (feed.circlePraiseType == 2) {
                feed.circlePraiseType = 1;
                feed.praiseNumber = feed.praiseNumber + 1;
            } else {
                feed.circlePraiseType = 2;
                if (feed.praiseNumber > 0) {
                    feed.praiseNumber = feed.praiseNumber - 1;
                }
            }
            notifyItemChanged(position, "like");
        }
    }

    /**
     * With override, the caller's list becomes the backing list itself, and later appends write
     * into it. When appending, the new rows are announced after the old last index, e.g. 10 items
     * plus 5 inserts positions 10 to 14.
     */
    void setFeeds(List<FeedInfoBean> list, boolean override) {
        if (override) {
            feeds = list;
            notifyDataSetChanged();
        } else {
            // This is the old last index, so for an empty list it is -1 and the new rows are
            // announced from position 0.
            int insertPosition = feeds.size() - 1;
            feeds.addAll(list);
            notifyItemRangeInserted(insertPosition + 1, list.size());
        }
    }

    private FeedsListView.OnItemViewClickListener clickListener;

    public void setClickListener(FeedsListView.OnItemViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    public SingleBindingViewHolder<VideoItemBinding2> createHolder(@NonNull ViewGroup parent, int viewType) {
        VideoItemBinding2 binding = DataBindingUtil.inflate(layoutInflater, R.layout.video_item, parent, false);
        SingleBindingViewHolder<VideoItemBinding2> holder = new SingleBindingViewHolder<>(binding);
        // Listeners are attached only if a click listener is already set when the holder is
        // created; setting one later does not reach holders that already exist.
        if (clickListener != null) {
            binding.shareButton.setOnClickListener((view)->{onContentClick(holder,view);});
            binding.likeText.setOnClickListener((view)->{onCommentClick(holder,view);});
            binding.likeButton.setOnClickListener((view)->{onPraiseClick(holder,view);});
            binding.itemHeader.getBinding().followButton.setOnClickListener(view -> {onShareClick(holder ,view);});
        }
        // Every row's header gets the blue follow-button styling here, and bindUser then decides
        // whether it is shown.
        binding.itemHeader.getExtView().setVisibility(View.VISIBLE);
        binding.itemHeader.getExtView().setText("\u5173\u6ce8");
        binding.itemHeader.getExtView().setTextColor(Color.WHITE);
        binding.itemHeader.getExtView().setBackgroundResource(R.drawable.bg_btn_blue);
        binding.itemHeader.getExtView().setOnClickListener(view -> {onFollowClick(holder,view);});

        if (actionListener != null){
            // Like the click listeners, this is wired only if the action listener is set before
            // the holder is created.
            binding.shadeView.setOnClickListener(view -> {onMoreClick(holder , view);});
        }

        binding.videoPlayer.fullscreenButton.setOnClickListener(view -> {onVideoClick(holder , view);});
        binding.itemHeader.setExtLabel(R.drawable.ic_main_item_more_white, "");
        return holder;
    }

    private void onContentClick(SingleBindingViewHolder<VideoItemBinding2> holder ,View view){
        // No null check is needed here, because this handler is attached only when clickListener
        // was non-null at creation.
        clickListener.onItemViewClick(view, holder.getAdapterPosition(), feeds.get(holder.getAdapterPosition()));
    }

    private void onCommentClick(SingleBindingViewHolder<VideoItemBinding2> holder ,View view){
        clickListener.onItemViewClick(view, holder.getAdapterPosition(), feeds.get(holder.getAdapterPosition()));
    }

    private void onPraiseClick(SingleBindingViewHolder<VideoItemBinding2> holder , View view){
        if (clickListener != null) {
            clickListener.onItemViewClick(view, holder.getAdapterPosition(), feeds.get(holder.getAdapterPosition()));
        }
    }

    private void onShareClick(SingleBindingViewHolder<VideoItemBinding2> holder , View view){
        if (clickListener != null) {
            clickListener.onItemViewClick(view, holder.getAdapterPosition(), feeds.get(holder.getAdapterPosition()));
        }
    }

    private void onFollowClick(SingleBindingViewHolder<VideoItemBinding2> holder , View view){
        if (clickListener != null) {
            FeedInfoBean holderFeed = feeds.get(holder.getAdapterPosition());
            clickListener.onItemViewClick(view, holder.getAdapterPosition(), holderFeed);
        }
    }

    private void onMoreClick(SingleBindingViewHolder<VideoItemBinding2> holder , View view){
        // The shade is hidden before the action listener runs, and it stays hidden on this holder
        // after it is recycled.
        holder.binding.shadeView.setVisibility(View.GONE);
        FeedInfoBean list = feeds.get(holder.getAdapterPosition());
        actionListener.onItemCilck(holder.binding.videoPlayer , holder.getAdapterPosition(),list);
    }

    /**
     * Passes 0 when videoStatus is 1 and 1 otherwise, then calls startWindowFullscreen() on this row's player.
     */
    private void onVideoClick(SingleBindingViewHolder<VideoItemBinding2> holder , View view){
        if (feeds.get(holder.getAdapterPosition()).videoStatus == 1) {
            cn.jzvd.JZUtils.setRequestedOrientation(view.getContext(), 0);
        } else {
            cn.jzvd.JZUtils.setRequestedOrientation(view.getContext(), 1);
        }
        holder.binding.videoPlayer.startWindowFullscreen();
    }


    public void bindItem(@NonNull SingleBindingViewHolder<VideoItemBinding2> holder, int position) {
        bindUser(holder.binding, position);
        bindActions(holder.binding, position);
        bindContent( holder.binding,position);
    }

    public void bindPayloads(@NonNull SingleBindingViewHolder<VideoItemBinding2> holder, int position, @NonNull List<Object> vMFeedItemInfos) {
        // An empty payload list means a plain change notification, so the whole row is rebound.
        if (!vMFeedItemInfos.isEmpty()) {
            for (Object m : vMFeedItemInfos) {
                if ("follow".equalsIgnoreCase(String.valueOf(m))) {
                    bindUser(holder.binding, position);
                }
                if ("like".equalsIgnoreCase(String.valueOf(m))
                        || "commentNumber".equalsIgnoreCase(String.valueOf(m))) {
                    bindCounts(holder.binding, position);
                    // After counts are redrawn the loop stops, so any payload after the first
                    // "like" or "commentNumber" in the list is not looked at.
                    break;
                }
            }
        } else {
            bindItem(holder, position);
        }
    }

    public void recycleItem(@NonNull SingleBindingViewHolder<VideoItemBinding2> holder) {
        // Both hooks only run the adapter's default behaviour for this holder.
        super.onViewRecycled(holder);
    }

    public void attachItem(@NonNull SingleBindingViewHolder<VideoItemBinding2> holder) {
        super.onViewAttachedToWindow(holder);
    }

    private void bindUser(VideoItemBinding2 binding, int position) {
        FeedInfoBean feedInfo = feeds.get(position);

        //头像
         binding.itemHeader.loadHeadImg(feedInfo.userUrl, imageOptions);

        //昵称，发布日期
          binding.itemHeader.setTitleContent(feedInfo.nickname, String.valueOf(Long.valueOf(feedInfo.itime)),
                "#ffffff", "#b0b0b0", feedInfo.isYay(), feedInfo.isVip(), true, feedInfo.authentication, feedInfo.levelType);

        // The lambda holds the position and entry from this bind, unlike the createHolder
        // handlers, which read the adapter position when clicked.
        binding.itemHeader.getBinding().avatarImage.setOnClickListener(view -> {onAvatarClick(position,feedInfo,view);});
        // The follow label is hidden for the signed-in member's own entries and for authors
        // already followed; otherwise it is shown with its label text reset.
        if (LoginSession.getInstance().isSameVip(feedInfo.memberId)) {
            binding.itemHeader.getExtView().setVisibility(View.GONE);
        } else if (feedInfo.isFollow()) {
              binding.itemHeader.getExtView().setVisibility(View.GONE);
        } else {
            binding.itemHeader.getExtView().setVisibility(View.VISIBLE);
            binding.itemHeader.getExtView().setText("\u5173\u6ce8");
         }

    }

    private void onAvatarClick(int position , FeedInfoBean info , View view){
        if (clickListener != null) {
            clickListener.onItemViewClick(view, position, info);
        }
    }

    private void bindCounts(VideoItemBinding2 binding, int position) {
        FeedInfoBean feedInfo = feeds.get(position);
        // Zero or negative counts show "0"; likeText holds the praise count and likeButton holds
        // the comment count.
        binding.likeText.setText(feedInfo.praiseNumber > 0 ? NumberUtils.formatCount(feedInfo.praiseNumber) : "0");
        binding.likeButton.setText(feedInfo.commentNumber > 0 ? NumberUtils.formatCount(feedInfo.commentNumber) : "0");
        if (feedInfo.isLike()) {
            binding.likeText.setSelected(true);
        } else {
           binding.likeText.setSelected(false);
        }
    }

    private void bindActions(VideoItemBinding2 binding, int position) {
        FeedInfoBean feedInfo = feeds.get(position);

        bindCounts(binding, position);

         // Replaces the likeButton listener set in createHolder with one that holds this bind's
         // position and entry.
         binding.likeButton.setOnClickListener(view -> {onCommentButtonClick(position,feedInfo,view);});
    }

    private void onCommentButtonClick(int position , FeedInfoBean info , View view){
        if (clickListener != null) {
            clickListener.onItemViewClick(view, position, info);
        }
    }

    private void bindContent(VideoItemBinding2 binding, int position) {
        FeedInfoBean feedInfo = feeds.get(position);
        // Text is linkified only when present; a tapped link's scheme string goes to openLink.
        if (!TextUtils.isEmpty(feedInfo.circleContent)) {
            binding.contentText.setVisibility(View.VISIBLE);
            TextLinkifier.setLinkifiedText(feedInfo.circleContent, binding.contentText, R.color.text_blue1, (scheme) -> {
                openLink(binding, scheme);
            });
        } else {
            binding.contentText.setVisibility(View.GONE);
        }

        if (feedInfo.circleVideo != null && !TextUtils.isEmpty(feedInfo.circleVideo.video)) {
            // The player is set up only when the entry has a video URL; the cover is loaded
            // through Glide, first as a 0.3-scale thumbnail, or a solid color is used when there
            // is no picture.
            binding.videoPlayer.setUpVideo(feedInfo.circleVideo.video, 1, new Object[]{""});
            binding.videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(feedInfo.circleVideo.picture)) {
                Glide.with(binding.getRoot().getContext())
                        .asDrawable()
                        .thumbnail(0.3F)
                        .load(feedInfo.circleVideo.picture)
                        .into(binding.videoPlayer.thumbImageView);
            } else {
                binding.videoPlayer.thumbImageView.setBackgroundResource(R.color.c_202123);
            }
        }

        //记录播放器在列表中的位置
        binding.videoPlayer.positionInList = position;
        // Only the row at position 0 calls startVideo() on its player, and it does so on every full bind of
        // that row.
        if (position == 0) {
            binding.videoPlayer.startVideo();
        }
    }

    private static void openLink(VideoItemBinding2 binding, String link) {
        // The two prefixes are checked separately: the topic name is what follows the subject
        // prefix, and the nickname skips one more character after the user prefix.
        if (link.startsWith(TextLinkifier.subjectScheme)) {
             TopicThemeListActivity.start(binding.contentText.getContext(), link.substring(TextLinkifier.subjectScheme.length()));
        }
        if (link.startsWith(TextLinkifier.userScheme)) {
            UserProfileActivity.startWithUserNick(binding.contentText.getContext(), link.substring(TextLinkifier.userScheme.length() + 1));
        }
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }



}
