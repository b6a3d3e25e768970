/*
 * Shows a scrolling list of social feed posts, each row built from a shared outer item layout
 * wrapped around one inner layout picked by the post's publishStatus (information article, video,
 * or image grid). The outer view creates a linear layout manager and an API service when
 * constructed, but the inner FeedAdapter is created and installed only in onFinishInflate, so the
 * public feed methods work only after the view is inflated from XML. Callers push data in through
 * updateFeeds, clearFeeds, removeFeed and updateCommentState. These mutate the adapter's list and
 * then send full, ranged or payload-based change notifications. Binding fills the header, the
 * counters and the inner content from the bean at the bound position. Taps on avatars, the follow
 * button, comments and counters go to one registered OnItemViewClickListener, while links, video,
 * article and image taps open other activities directly.
 */
package com.ralrora.v6.component.circle;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pictureview.PreviewImageActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.information.InformationDetailActivity;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.activity.topic.TopicThemeListActivity;
import com.ralrora.v6.activity.video.VideoListActivity;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.InformationBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.component.button.LikeHandler;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.databinding.FeedItemContentBinding;
import com.ralrora.v6.databinding.ItemContentBinding;
import com.ralrora.v6.databinding.NineGridBinding;
import com.ralrora.v6.databinding.VideoItemBaseBinding;
import com.ralrora.v6.style.ExpandEmojiTextView;
import com.ralrora.v6.style.ExpandTextView;
import com.ralrora.v6.style.holder.DualBindingViewHolder;
import com.ralrora.v6.style.utils.GradientDrawables;
import com.ralrora.v6.style.utils.ScreenUtils2;
import com.ralrora.v6.style.utils.TextLinkifier;
import com.ralrora.v6.util.NumberUtils;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FeedsListView extends HeaderAndFooterRecyclerView {

    /**
     * Vertical linear manager with smooth scrollbar enabled, installed by initView during
     * construction.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Null until onFinishInflate runs. Any public feed method called before that, or on an
     * instance created without inflation, dereferences null.
     */
    private FeedAdapter adapter;
    /**
     * Created once per view from the shared NetworkManager and handed to each row's bottom bar in
     * bindFeedItem.
     */
    private HomeApi apiService;
    /**
     * Read only in createFeedHolder, so a new value from setMoreMenu reaches rows created
     * afterwards but not holders already created.
     */
    private int moreIconRes = R.drawable.ic_main_item_more;
    /**
     * Optional. Every click path checks it for null and does nothing when no listener is set.
     */
    private OnItemViewClickListener itemClickListener;
    /**
     * Passed with moreIconRes to each new row's top bar in createFeedHolder. It may stay null if
     * setMoreMenu is never called.
     */
    private String sourceTag;

    public FeedsListView(@NonNull Context context) {
        this(context, null);

    }

    public FeedsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedsListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Context comes from the view, so the manager is ready before the adapter exists.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        this.setLayoutManager(layoutManager);
        this.setItemAnimator(new DefaultItemAnimator());
        apiService = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter is built here rather than in initView, so it exists only for inflated
        // instances.
        adapter = new FeedAdapter(LayoutInflater.from(getContext()));
        setAdapter(adapter);
    }

    public void clearFeeds() {
        adapter.clearFeeds();
    }

    /**
     * With refresh true the given list replaces the current one; otherwise it is appended. See
     * FeedAdapter.setFeeds for the notification each path sends.
     */
    public void updateFeeds(List<FeedInfoBean> feeds, boolean refresh) {
        adapter.setFeeds(feeds, refresh);
    }

    /**
     * Uses data.targetType as the list index of the row to update.
     */
    public void updateCommentState(AppCommentViewModel.VMCommentShareData data) {
        adapter.updateCommentCount(data, data.targetType);
    }

    public void removeFeed(String id){
        adapter.removeFeed(id);
    }

    /**
     * Holds the feed list and builds two-part view holders: an outer ItemContentBinding and an
     * inner binding whose layout is the view type. Glide options, backgrounds and the article
     * label are built once in the constructor and shared by all rows.
     */
    class FeedAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        /**
         * Owned list that every bind reads by position. After a refresh it is the caller's own
         * list object, so later appends also change that list.
         */
        private List<FeedInfoBean> feeds;
        /**
         * Avatar loads: no animation, a default header as placeholder and error image, resized to
         * 60x60 and circle-cropped.
         */
        private RequestOptions headerOptions;
        /**
         * Cover loads for information rows: a default loading drawable for placeholder and error,
         * with corners rounded by 4dp converted to pixels.
         */
        private RequestOptions loadingOptions;
        private final Drawable titleBackground;
        private final Drawable coverBackground;
        private final SpannableStringBuilder articleLabel;

        FeedAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            this.feeds = new ArrayList<>();
            headerOptions = new RequestOptions();
            headerOptions = headerOptions.dontAnimate()
                    .placeholder(R.drawable.ic_v6_default_header)
                    .error(R.drawable.ic_v6_default_header).override(60, 60)
                    .transform(new CircleCrop());
            loadingOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_v6_default_loading)
                    .error(R.drawable.bg_v6_default_loading).transform(new RoundedCorners((int) ScreenUtils2.dp2px(4.0F)));
            // The title and cover label backgrounds are created once here and set on every
            // information row that has a cover.
            titleBackground = GradientDrawables.createGradientDrawable(Color.parseColor("#777777"), 8, 80);
            coverBackground = GradientDrawables.createGradientDrawable(Color.parseColor("#777777"), 7, 48);
            // Spanned label made of the article icon plus the text " 文章" (article). It is built
            // once and reused as the secondary text of information rows.
            articleLabel = new SpanUtils().appendImage(R.drawable.ic_article).setSubscript().append(" 文章").create();
        }

        /**
         * Does nothing on an empty list. Otherwise it writes the shared data into the bean at
         * index position and sends the "commentNumber" payload, which bindPayload maps to
         * bindCounters, so only the header-free counter area is rebound.
         */
        void updateCommentCount(AppCommentViewModel.VMCommentShareData data, int position) {
            if (feeds.size() > 0) {
                FeedInfoBean bean = feeds.get(position);
                // anonymous true stores praise type 1, otherwise 2. These are the same two values
                // PraiseCallback toggles between.
                bean.circlePraiseType = data.anonymous ? 1 : 2;
                bean.praiseNumber = data.createdAt;
                bean.commentNumber = data.likeCount;
                notifyItemChanged(position, "commentNumber");
            }

        }

        void clearFeeds() {
            feeds.clear();
            notifyDataSetChanged();
        }

        /**
         * Matches ids case-insensitively and removes only the first match. id must be non-null
         * because equalsIgnoreCase is called on it.
         */
        void removeFeed(String id) {
            int count = feeds.size();
            for (int idx = 0; idx < count; idx++) {
                FeedInfoBean item = feeds.get(idx);
                if (id.equalsIgnoreCase(item.id)) {
                    feeds.remove(item);
                    notifyItemRemoved(idx);
                    // The loop bound count is the pre-removal size, so leaving right after the
                    // removal keeps the loop from indexing past the shortened list.
                    break;
                }
            }
        }

        /**
         * Refresh swaps in the given list and redraws everything. Append keeps the old rows and
         * announces only the new range.
         */
        void setFeeds(List<FeedInfoBean> feeds, boolean refresh) {
            if (refresh) {
                this.feeds = feeds;
                notifyDataSetChanged();
            } else {
                // last + 1 is the old size, the index of the first appended item. For example, 10
                // existing and 5 new feeds give notifyItemRangeInserted(10, 5).
                int last = this.feeds.size() - 1;
                this.feeds.addAll(feeds);
                notifyItemRangeInserted(last + 1, feeds.size());
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createFeedHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createFeedHolder, so the cast to the two-binding holder
            // always matches.
            bindFeedItem((DualBindingViewHolder<ItemContentBinding, ViewDataBinding>) holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            // Payload binds go through bindPayload, which falls back to a full bind when no
            // payload is given.
            bindPayload((DualBindingViewHolder<ItemContentBinding, ViewDataBinding>) holder, position, payloads);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            attachHolder((DualBindingViewHolder<ItemContentBinding, ViewDataBinding>) holder);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            releaseHolder((DualBindingViewHolder<ItemContentBinding, ViewDataBinding>) holder);
        }

        /**
         * The view type is itself a layout resource id, which createFeedHolder inflates directly.
         * publishStatus 5 selects the information layout, 4 the video layout, and any other value
         * the image layout.
         */
        @Override
        public int getItemViewType(int position) {
            FeedInfoBean bean = feeds.get(position);
            if (bean.publishStatus == 5) {
                return R.layout.infomation_item_img_layout;
            } else {
                return bean.publishStatus == 4 ? R.layout.circle_item_video_layout : R.layout.circle_item_img_layout;
            }
        }

        @Override
        public int getItemCount() {
            return feeds.size();
        }

        @NonNull
        public DualBindingViewHolder<ItemContentBinding, ViewDataBinding> createFeedHolder(@NonNull ViewGroup parent, int viewType) {
            ItemContentBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_feed_layout, parent, false);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            itemBinding.content.addView(binding.getRoot());
            DualBindingViewHolder holder = new DualBindingViewHolder<>(itemBinding, binding);
            // The top bar receives the menu icon and source tag only here, when the holder is
            // created, not on each bind.
            itemBinding.itemTop.setExtLabel(moreIconRes, sourceTag);
            return holder;

        }

        /**
         * Full bind. It rewires the bottom bar and click listeners, fills header and counters, and
         * sets up repost styling. It then dispatches to one inner binder by the inner binding's
         * type. Each bind creates new listeners, so a recycled holder drops the previous row's
         * callbacks.
         */
        public void bindFeedItem(@NonNull DualBindingViewHolder<ItemContentBinding, ViewDataBinding> holder, int position) {
            holder.binding.itemBottom.bindComponent(new PraiseCallback(holder), apiService);
            // The icon listener captures the bind-time position, while the follow listener below
            // looks up the holder's adapter position when it is tapped.
            holder.binding.itemBottom.getBinding().iconImage.setOnClickListener(new ItemClickListener(position));
            holder.binding.itemTop.getBinding().followButton.setOnClickListener(v -> onFeedItemClick(holder, v));
            bindHeader(holder.binding, position);
            bindCounters(holder.binding, position);
            FeedInfoBean bean = feeds.get(position);
            // A non-empty retransmissionUserId marks a repost. The content area gets a translucent
            // grey tint and the reposter's own text appears above the reposted content, or is
            // hidden when empty.
            if (!TextUtils.isEmpty(bean.retransmissionUserId)) {
                holder.binding.content.setBackgroundColor(Color.parseColor("#99f7f7f7"));
                holder.binding.selfContent.setOnClickString(text -> handleFeedLink(holder, text));
                if (!TextUtils.isEmpty(bean.circleContent)) {
                    holder.binding.selfContent.setVisibility(View.VISIBLE);
                    holder.binding.selfContent.setContent(bean.circleContent);
                } else {
                    holder.binding.selfContent.setVisibility(View.GONE);
                }
            } else {
                holder.binding.content.setBackgroundColor(Color.WHITE);
                holder.binding.selfContent.setVisibility(View.GONE);
            }

            // The three instanceof checks are independent, but each inner layout produces one
            // binding class, so at most one inner binder runs per row.
            if (holder.secondaryBinding instanceof VideoItemBaseBinding) {
                bindVideo(holder, (VideoItemBaseBinding) holder.secondaryBinding, position);
            }
            if (holder.secondaryBinding instanceof NineGridBinding) {
                bindImages((NineGridBinding) holder.secondaryBinding, position);
            }
            if (holder.secondaryBinding instanceof FeedItemContentBinding) {
                bindInformation((FeedItemContentBinding) holder.secondaryBinding, position);
            }

        }

        private void onFeedItemClick(@NonNull DualBindingViewHolder<ItemContentBinding, ViewDataBinding> holder, View v) {
            if (itemClickListener != null) {
                // Position is read at tap time, so it reflects moves and removals that happened
                // after the bind.
                FeedInfoBean bean = feeds.get(holder.getAdapterPosition());
                itemClickListener.onItemViewClick(v, holder.getAdapterPosition(), bean);
            }
        }

        /**
         * Link taps in the reposter's text: a subject-scheme link opens the topic list with the
         * text after the prefix. A user-scheme link opens a profile by nickname, skipping one
         * extra character after the prefix.
         */
        private void handleFeedLink(@NonNull DualBindingViewHolder<ItemContentBinding, ViewDataBinding> holder, String text) {
            if (text.startsWith(TextLinkifier.subjectScheme)) {
                TopicThemeListActivity.start(holder.binding.selfContent.getContext(), text.substring(TextLinkifier.subjectScheme.length()));
            }
            if (text.startsWith(TextLinkifier.userScheme)) {
                UserProfileActivity.startWithUserNick(holder.binding.selfContent.getContext(), text.substring(TextLinkifier.userScheme.length() + 1));
            }
        }

        /**
         * Partial rebinds by payload string, compared case-insensitively. "follow" refreshes the
         * header; "like" or "commentNumber" refreshes the counters and stops the loop, so payloads
         * after it in the same batch are not read. An empty list means a full bind.
         */
        public void bindPayload(@NonNull DualBindingViewHolder<ItemContentBinding, ViewDataBinding> holder, int position, @NonNull List<Object> payloads) {
            if (!payloads.isEmpty()) {
                for (Object payload : payloads) {
                    if ("follow".equalsIgnoreCase(String.valueOf(payload))) {
                        bindHeader(holder.binding, position);
                    }
                    if ("like".equalsIgnoreCase(String.valueOf(payload)) || "commentNumber".equalsIgnoreCase(String.valueOf(payload))) {
                        bindCounters(holder.binding, position);
                        break;
                    }


                }
            } else {
                bindFeedItem(holder, position);
            }
        }

        public void releaseHolder(@NonNull DualBindingViewHolder<ItemContentBinding, ViewDataBinding> holder) {
            // Runs the base recycle step, then, for image-grid rows, drops the single-image view's
            // bitmap.
            super.onViewRecycled(holder);
            if (holder.secondaryBinding instanceof NineGridBinding) {
                ((NineGridBinding) holder.secondaryBinding).iconView.setImageBitmap(null);
            }
        }

        public void attachHolder(@NonNull DualBindingViewHolder<ItemContentBinding, ViewDataBinding> holder) {
            super.onViewAttachedToWindow(holder);
        }

        /**
         * Reloads the avatar and title line. The avatar listener captures this bind's position and
         * bean rather than reading them at tap time.
         */
        private void bindHeader(ItemContentBinding binding, final int position) {
            FeedInfoBean bean = feeds.get(position);
            binding.itemTop.loadHeadImg(bean.userUrl, headerOptions);
            binding.itemTop.setTitleContent(bean.nickname, bean.itime, "#343434", "#999999", bean.isYay(), bean.isVip(), true, bean.authentication, bean.levelType);
            binding.itemTop.getBinding().avatarImage.setOnClickListener(v -> onAuthorClick(position, bean, v));

        }

        private void onAuthorClick(int position, FeedInfoBean bean, View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemViewClick(v, position, bean);
            }
        }


        /**
         * Shows the top comment as "user: content" when one exists, and hides that block
         * otherwise. The praise count goes into countText and the comment count into
         * dislikeButton. Zero or negative counts show "0", and larger ones go through
         * NumberUtils.formatCount.
         */
        private void bindCounters(ItemContentBinding binding, int position) {
            FeedInfoBean bean = feeds.get(position);
            if (!TextUtils.isEmpty(bean.maxCommentContent)) {
                binding.hotLayout.getRoot().setVisibility(View.VISIBLE);
                binding.hotLayout.commentText.setOnClickListener(v -> onCommentContentClick(position, bean, v));
                binding.hotLayout.commentText.setContentWithClickListener(String.format("%s: %s", bean.maxCommentUserName, bean.maxCommentContent), text -> handleHotCommentLink(binding, text));
            } else {
                binding.hotLayout.getRoot().setVisibility(View.GONE);
            }
            binding.itemBottom.getBinding().countText.setText(bean.praiseNumber > 0 ? NumberUtils.formatCount(bean.praiseNumber) : "0");
            binding.itemBottom.getBinding().dislikeButton.setText(bean.commentNumber > 0 ? NumberUtils.formatCount(bean.commentNumber) : "0");
            // The view-count text (glanceVver) appears only on information posts, status 5.
            if (bean.publishStatus == 5) {
                binding.itemBottom.getBinding().likeButton.setText(bean.glanceVver);
                binding.itemBottom.getBinding().likeButton.setVisibility(View.VISIBLE);
            } else {
                binding.itemBottom.getBinding().likeButton.setVisibility(View.GONE);
            }
            binding.itemBottom.getBinding().dislikeButton.setOnClickListener(v -> onCommentCountClick(position, bean, v));
            // The praise count's selected state follows the bean's like flag, so it is set both
            // ways to clear a recycled row's state.
            if (bean.isLike()) {
                binding.itemBottom.getBinding().countText.setSelected(true);
            } else {
                binding.itemBottom.getBinding().countText.setSelected(false);
            }


        }

        private void onCommentContentClick(int position, FeedInfoBean bean, View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemViewClick(v, position, bean);
            }
        }

        /**
         * Same link routing as handleFeedLink, with the hot comment block's context used to start
         * the activity.
         */
        private void handleHotCommentLink(ItemContentBinding binding, String text) {
            if (text.startsWith(TextLinkifier.subjectScheme)) {
                TopicThemeListActivity.start(binding.content.getContext(), text.substring(TextLinkifier.subjectScheme.length()));
            }
            if (text.startsWith(TextLinkifier.userScheme)) {
                UserProfileActivity.startWithUserNick(binding.content.getContext(), text.substring(TextLinkifier.userScheme.length() + 1));
            }
        }

        private void onCommentCountClick(int position, FeedInfoBean bean, View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemViewClick(v, position, bean);
            }
        }

        /**
         * Fills the post text and, when the post has a video URL, shows the video block. The cover
         * is loaded with a 0.3 thumbnail pass when a picture URL exists.
         */
        private void bindVideo(DualBindingViewHolder<ItemContentBinding, ViewDataBinding> holder, VideoItemBaseBinding binding, final int position) {
            FeedInfoBean bean = feeds.get(position);
            bindEmojiContent(binding.contentText, bean);
            if (bean.circleVideo != null && !TextUtils.isEmpty(bean.circleVideo.video)) {
                binding.videoItem.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.circleVideo.picture)) {
                    GlideHelper.getRequestManager(getContext()).load(bean.circleVideo.picture).thumbnail(0.3f).placeholder(R.drawable.bg_v6_video_dealut).error(R.drawable.bg_v6_video_dealut).into(binding.videoCover);
                } else {
                    // Clearing the Glide target cancels any earlier load on this recycled view, so
                    // an older cover cannot land after the default background is set.
                    Glide.with(getContext()).clear(binding.videoCover);
                    binding.videoCover.setBackgroundResource(R.drawable.bg_v6_video_dealut);
                }
                binding.videoPlayIcon.setOnClickListener(v -> onVideoClick(bean, holder, position, v));
            } else {
                binding.videoItem.setVisibility(View.GONE);
            }
        }

        /**
         * Repeats the video check at tap time, then opens the video list with request code 1006.
         * The result callback is tied to the position captured at bind time.
         */
        private void onVideoClick(FeedInfoBean bean, final DualBindingViewHolder<ItemContentBinding, ViewDataBinding> holder, int position, View v) {
            if (bean.circleVideo != null && !TextUtils.isEmpty(bean.circleVideo.video)) {
                VideoListActivity.start(holder.itemView.getContext(), bean, 1006, (requestCode, resultCode, data) -> onVideoResult(position, requestCode, resultCode, data));
            }
        }

        private void onVideoResult(int position, int requestCode, int resultCode, Intent data) {
            // Acts only on request 1006 with result 1001 and non-null data. It copies the returned
            // bean's followType onto the bean at the captured position and rebinds that row fully.
            if (requestCode == 1006 && resultCode == 1001 && data != null) {
                FeedInfoBean followBean = data.getParcelableExtra("bean");
                FeedInfoBean currentBean = feeds.get(position);
                currentBean.followType = followBean.followType;
                notifyItemChanged(position);
            }
        }

        private void bindEmojiContent(ExpandEmojiTextView binding, FeedInfoBean bean) {
            binding.setOnClickString(text -> handleEmojiLink(binding, text));
            if (TextUtils.isEmpty(bean.retransmissionUserId)) {
                if (!TextUtils.isEmpty(bean.circleContent) || !TextUtils.isEmpty(bean.desc)) {
                    binding.setVisibility(View.VISIBLE);
                    binding.setContent(bean.publishStatus != 5 ? (TextUtils.isEmpty(bean.circleContent) ? "" : bean.circleContent) : bean.desc);
                } else {
                    binding.setContent("");
                    binding.setVisibility(View.GONE);
                }
            } else {
                binding.setVisibility(View.VISIBLE);
                if (bean.publishStatus == 10) {
                    binding.setContent("抱歉，此动态已被原作者删除");
                } else {
                    String result = "@" + bean.retransmissionUserNickname;
                    binding.setContent(result + ":" + (bean.publishStatus != 5 ? (TextUtils.isEmpty(bean.retransmissionTitle) ? "" : bean.retransmissionTitle) : bean.desc));
                }
            }

        }

        private void handleEmojiLink(ExpandEmojiTextView binding, String text) {
            if (text.startsWith(TextLinkifier.subjectScheme)) {
                TopicThemeListActivity.start(binding.getContext(), text.substring(TextLinkifier.subjectScheme.length()));
            }
            if (text.startsWith(TextLinkifier.userScheme)) {
                UserProfileActivity.startWithUserNick(binding.getContext(), text.substring(TextLinkifier.userScheme.length() + 1));
            }
        }

        /**
         * Fills the text, then, when a cover list is present and non-empty, shows the title, the
         * article label and the first cover image. Without covers all three views are hidden.
         */
        private void bindInformation(FeedItemContentBinding binding, final int position) {
            FeedInfoBean bean = feeds.get(position);
            bindEmojiContent(binding.contentText, bean);
            if (bean.informationCover != null && bean.informationCover.size() > 0) {
                binding.secondaryText.setVisibility(View.VISIBLE);
                binding.primaryText.setVisibility(View.VISIBLE);
                binding.primaryText.setBackground(titleBackground);
                binding.secondaryText.setBackground(coverBackground);
                binding.primaryText.setText(bean.informationTitle);
                binding.secondaryText.setText(articleLabel);
                binding.icon.setVisibility(View.VISIBLE);
                String cover = bean.informationCover.get(0);
                // For covers on this particular image host, a resize and format query sized to the
                // icon's minimum width is appended. A minimum width of 200 gives
                // "?imageView2/w/200/format/webp/q/80/format/jpg".
                if (cover.startsWith("http://images.example")) {
                    cover += "?imageView2/w/" + binding.icon.getMinimumWidth() + "/format/webp/q/80/format/jpg";
                }
                RequestManager requestManager = Glide.with(getContext());
                // The image is requested at the icon's minimum width and height, with the shared
                // rounded-corner options.
                requestManager.load(cover).apply(loadingOptions.override(binding.icon.getMinimumWidth(), binding.icon.getMinimumHeight())).into(binding.icon);
                binding.icon.setOnClickListener(v -> onInformationClick(bean, binding, position, v));
            } else {
                binding.icon.setVisibility(View.GONE);
                binding.secondaryText.setVisibility(View.GONE);
                binding.primaryText.setVisibility(View.GONE);
            }
        }

        /**
         * Copies the fields the detail screen needs into a new InformationBean and opens it with
         * request code 1001 and the bind-time position.
         */
        private void onInformationClick(FeedInfoBean bean, FeedItemContentBinding binding, int position, View v) {
            InformationBean informationBean = new InformationBean();
            informationBean.id = bean.id;
            informationBean.contentUrl = bean.contentUrl;
            informationBean.nickname = bean.nickname;
            informationBean.informationContent = bean.informationContent;
            informationBean.informationTitle = bean.informationTitle;
            informationBean.informationCover = bean.informationCover;
            InformationDetailActivity.start(binding.getRoot().getContext(), informationBean, 1001, position, (requestCode, resultCode, data) -> onInformationResult(informationBean, position, requestCode, resultCode, data));

        }

        /**
         * Missing count extras fall back to the counts already on the feed bean at the returned
         * position. The bean updated is the one at the returned position, while the row refreshed is
         * the position captured at bind time.
         */
        private void onInformationResult(InformationBean informationBean, int position, int requestCode, int resultCode, Intent data) {
            if (requestCode == 1001 && resultCode == 1001 && data != null) {
                // A missing position extra yields -1, which get rejects with an
                // IndexOutOfBoundsException, so the detail screen must return the position it was
                // given.
                int pos = data.getIntExtra("position", -1);
                FeedInfoBean bean = feeds.get(pos);
                long comment = data.getLongExtra("commentNumber", bean.commentNumber);
                long like = data.getLongExtra("likeCount", bean.praiseNumber);
                bean.commentNumber = comment;
                bean.praiseNumber = like;
                notifyItemChanged(position);
            }
        }

        /**
         * Same text rules as bindEmojiContent, for the grid's text view. In the original-post case
         * it sets only the text and leaves visibility unchanged.
         */
        private void bindTextContent(ExpandTextView binding, FeedInfoBean bean) {
            binding.setOnClickString(text -> handleTextLink(binding, text));
            if (TextUtils.isEmpty(bean.retransmissionUserId)) {
                if (!TextUtils.isEmpty(bean.circleContent) || !TextUtils.isEmpty(bean.desc)) {
                    binding.setContent(bean.publishStatus != 5 ? (TextUtils.isEmpty(bean.circleContent) ? "" : bean.circleContent) : bean.desc);
                } else {
                    binding.setContent("");
                }
            } else {
                binding.setVisibility(View.VISIBLE);
                if (bean.publishStatus == 10) {
                    binding.setContent("抱歉，此动态已被原作者删除");
                } else {
                    String result = "@" + bean.retransmissionUserNickname;
                    binding.setContent(result + ":" + (bean.publishStatus != 5 ? (TextUtils.isEmpty(bean.retransmissionTitle) ? "" : bean.retransmissionTitle) : bean.desc));
                }
            }

        }

        private void handleTextLink(ExpandTextView binding, String text) {
            if (text.startsWith(TextLinkifier.subjectScheme)) {
                TopicThemeListActivity.start(binding.getContext(), text.substring(TextLinkifier.subjectScheme.length()));
            }
            if (text.startsWith(TextLinkifier.userScheme)) {
                UserProfileActivity.startWithUserNick(binding.getContext(), text.substring(TextLinkifier.userScheme.length() + 1));
            }
        }

        /**
         * The single-image view is hidden in both branches, so grid rows show only the nine-image
         * view. With pictures, taps open the previewer. Without them, the grid gets the possibly
         * null or empty list and its item listener is removed.
         */
        private void bindImages(NineGridBinding binding, final int position) {
            FeedInfoBean bean = feeds.get(position);
            bindTextContent(binding.nineImageView, bean);
            if (bean.circlePicture != null && bean.circlePicture.size() > 0) {
                binding.iconView.setVisibility(View.GONE);
                binding.nineImageView.setVisibility(View.VISIBLE);
                binding.nineImageView.setImageUrls(bean.circlePicture);
                binding.nineImageView.setOnClickItemListener((currentPos, pictures) -> previewImages(currentPos, pictures));
            } else {
                binding.iconView.setVisibility(View.GONE);
                binding.nineImageView.setImageUrls(bean.circlePicture);
                binding.nineImageView.setOnClickItemListener(null);
            }
        }

        /**
         * Opens the full-screen previewer on the tapped index of the grid's picture list.
         */
        private void previewImages(int position, ArrayList pictures) {
            PreviewImageActivity.start(getContext(), pictures, position);
        }

        /**
         * Bottom-bar like callback bound to one holder. Positions are resolved when the callback
         * fires, so it follows the row even if the list shifted after binding.
         */
        class PraiseCallback implements LikeHandler.LikeCallback {

            private DualBindingViewHolder holder;

            PraiseCallback(DualBindingViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onResult(boolean success) {
                // A failed request leaves the bean and the row unchanged.
                if (success) {
                    // adapter positions include the header views of the wrapping list
                    FeedInfoBean bean = feeds.get(holder.getAdapterPosition() - getProxyAdapter().d());
                    // Toggles the praise state: type 2 becomes 1 with the count raised by one,
                    // anything else becomes 2 with the count lowered by one. For example, type 2
                    // with 7 praises becomes type 1 with 8. The "like" payload then rebinds only
                    // the counters.
                    if (bean.circlePraiseType == 2) {
                        bean.circlePraiseType = 1;
                        bean.praiseNumber++;
                    } else {
                        bean.circlePraiseType = 2;
                        bean.praiseNumber--;
                    }
                    notifyItemChanged(holder.getAdapterPosition() - getProxyAdapter().d(), "like");
                }
            }

            @Override
            public String getTargetId() {
                // Gives the like handler the id of the feed currently at this holder's position,
                // using the same offset as onResult.
                return feeds.get(holder.getAdapterPosition() - getProxyAdapter().d()).id;
            }
        }

        /**
         * Reports a tap with the position captured at bind time. bindFeedItem builds a new
         * instance on each bind, so the stored position matches the latest bind.
         */
        class ItemClickListener implements View.OnClickListener {

            private int position;

            ItemClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    FeedInfoBean bean = feeds.get(position);
                    itemClickListener.onItemViewClick(v, position, bean);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off all listener-based click reporting.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener itemViewClickListener) {
        this.itemClickListener = itemViewClickListener;
    }

    /**
     * Takes effect only for row holders created after this call. Holders already created keep the
     * previous icon and tag.
     */
    public void setMoreMenu(int menuIcon, String sourceTag) {
        moreIconRes = menuIcon;
        this.sourceTag = sourceTag;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * One callback shared by the avatar, follow button, hot comment, comment count and bottom
     * icon. The receiver tells them apart by the tapped view.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(View v, int position, FeedInfoBean feed);
    }
}
