/*
 * Binds feed items to video page holders from an AsyncListAdapter list. Each holder's player has
 * header, like, comment, follow and other buttons whose clicks report the holder's current adapter
 * position and item to a child listener. A click on the whole item goes to a separate item
 * listener, which the autoplay scroll listener uses. A full bind fills user info, counts and the
 * video source. Partial binds keyed by the string payloads "follow", "like" and "commentNumber"
 * refresh only the affected views after local edits such as like toggles, comment updates or
 * follow results. Both listeners must be set before holders are created, because createHolder
 * wires clicks only when they are non-null.
 */
package com.ralrora.v6.component.video;

import android.arch.lifecycle.Lifecycle;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.VideoPlayBinding;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.style.adapter.AsyncListAdapter;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.style.transform.RotateTransformation;
import com.ralrora.v6.style.utils.GradientDrawables;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.util.NumberUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class VideoFeedAdapter2 extends AsyncListAdapter<FeedInfoBean> {
  /**
   * Position whose video starts on its next bind; set to -1 after use. Its initial value 0 means
   * position 0 autoplays unless this is changed first.
   */
  private int autoPlayPosition;
  private OnVideoChildClickListener clickListener;
  private OnVideoItemClickListener itemViewClickListener;
  private final HomeApi homeApi;
  private LayoutInflater inflater;
  private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
  private RequestOptions avatarOptions;
  private RequestOptions coverOptions;
  private final RotateTransformation rotationHelper;
  /**
   * One top and one bottom shadow drawable, shared by every holder that is created.
   */
  private final Drawable topShadow;
  private final Drawable bottomShadow;

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Every holder comes from createHolder, so the cast holds.
    bindItem(((SingleBindingViewHolder<VideoPlayBinding>) holder), position);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
    // The raw payload list is passed on as List<Object>.
    bindItemPartial(((SingleBindingViewHolder<VideoPlayBinding>) holder), position, payloads);
  }

  @Override
  public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createHolder(parent,viewType);
  }


  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    onDetached(((SingleBindingViewHolder<VideoPlayBinding>) holder));
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    onRecycled(((SingleBindingViewHolder<VideoPlayBinding>) holder));
  }

  public void setItemViewClickListener(OnVideoItemClickListener onItemClickListener) {
    this.itemViewClickListener = onItemClickListener;
  }

  public interface OnVideoChildClickListener {

    void onItemCilck(View view, int position, FeedInfoBean bean);
  }

  public interface OnVideoItemClickListener {
    void onItemCilck(View view, int position, FeedInfoBean bean);
  }

  public void setClickListener(OnVideoChildClickListener onItemClickListener)
  {
    clickListener = onItemClickListener;
  }

  public VideoFeedAdapter2(@NonNull DiffUtil.ItemCallback<FeedInfoBean> diffCallback, LayoutInflater inflater) {
    super(diffCallback);
    this.inflater = inflater;

    // 头像设置
    avatarOptions = new RequestOptions();
    // Avatars load at 50x50, cropped to a circle, without animation.
    avatarOptions = avatarOptions.dontAnimate().override(50, 50).transform(new CircleCrop());

    coverOptions = new RequestOptions();
    // Covers decode as RGB_565 and show black on error.
    coverOptions = coverOptions.format(DecodeFormat.PREFER_RGB_565)
        .encodeQuality(70)
        .error(ContextCompat.getDrawable(inflater.getContext(), R.color.black))
        .centerCrop()
        .dontAnimate();

    rotationHelper = new RotateTransformation();

    homeApi = NetworkManager.getInstance().createService(HomeApi.class);

    bottomShadow = GradientDrawables.createGradientDrawable(
        Color.BLACK, 5, Gravity.BOTTOM);

    topShadow = GradientDrawables.createGradientDrawable(
        Color.BLACK, 5, Gravity.TOP);
  }

  /**
   * Copies three values from the comment data into the item; circlePraiseType becomes 1 when
   * anonymous and 2 otherwise. The "commentNumber" payload makes bindItemPartial redraw only the
   * counts.
   */
  void updateCommentShare(AppCommentViewModel.VMCommentShareData data, int position) {

      FeedInfoBean bean = getItem(position);
      bean.circlePraiseType = (data.anonymous ? 1 : 2);
      bean.praiseNumber = data.createdAt;
      bean.commentNumber = data.likeCount;

      this.notifyItemChanged(position, "commentNumber");
  }

  /**
   * Does nothing when t is false. Example: type 2 with 9 likes becomes type 1 with 10; any other
   * type with 10 becomes type 2 with 9; at 0 the count stays 0.
   */
  void toggleLike(boolean t, FeedInfoBean bean, int position) {
    if (t) {
      if (bean.circlePraiseType == 2) {
        bean.circlePraiseType = 1;
        bean.praiseNumber += 1;
      } else {
        bean.circlePraiseType = 2;
        if (bean.praiseNumber > 0)
          bean.praiseNumber -= 1;
      }

      this.notifyItemChanged(position,"like");
    }
  }

  public void setLifecycleProvider(LifecycleProvider<Lifecycle.Event> provider) {
    this.lifecycleProvider = provider;
  }

  public void setAutoPlayPosition(int position) {
    autoPlayPosition = position;
  }

  @NonNull
  public SingleBindingViewHolder<VideoPlayBinding> createHolder(@NonNull ViewGroup parent, int viewType) {
    VideoPlayBinding binding = DataBindingUtil.inflate(
        inflater, R.layout.video_page_item, parent, false);
    binding.videoPlayer.topLayout.setBackground(topShadow);
    binding.videoPlayer.bottomLayout.setBackground(bottomShadow);

    SingleBindingViewHolder<VideoPlayBinding> holder = new SingleBindingViewHolder<VideoPlayBinding>(binding);
    // Child buttons get handlers only if clickListener is set at creation time.
    if (clickListener != null) {
      holder.binding.videoPlayer.shareButton.setOnClickListener((view)->{

        onMenuClick(holder,view);
      });

      binding.videoPlayer.likeButton.setOnClickListener((v)->{
        onAvatarClick(holder,v);
      });

      holder.binding.videoPlayer.commentCountText.setOnClickListener((v)->{
        onCommentClick(holder,v);
      });

      binding.videoPlayer.itemHeader.getBinding().followButton.setOnClickListener((v)->{
        onShareClick(holder,v);
      });

      binding.videoPlayer.backButton.setOnClickListener((v)->{
        onVideoClick(holder, v);
      });

      binding.videoPlayer.yayButton.setOnClickListener((v)->{
        onPraiseClick(holder,v);
      });

      binding.videoPlayer.followText.setOnClickListener((v)->{
        onFollowClick(holder,v);
      });
    }

    if (itemViewClickListener != null) {
      holder.itemView.setOnClickListener((view)->{
        onItemViewClick(holder,view);
      });
    }

    return holder;
  }

  private void onMenuClick(SingleBindingViewHolder<VideoPlayBinding> holder,View view)
  {

    clickListener.onItemCilck(view,holder.getAdapterPosition(),getItem(holder.getAdapterPosition()));
  }


  private void onAvatarClick(SingleBindingViewHolder<VideoPlayBinding> holder,View view)
  {

    clickListener.onItemCilck(view,holder.getAdapterPosition(),getItem(holder.getAdapterPosition()));
  }

  private void onCommentClick(SingleBindingViewHolder<VideoPlayBinding> holder,View view)
  {
    if(clickListener != null)
      clickListener.onItemCilck(view,holder.getAdapterPosition(),getItem(holder.getAdapterPosition()));
  }

  private void onShareClick(SingleBindingViewHolder<VideoPlayBinding> holder,View view)
  {
    if(clickListener != null)
      clickListener.onItemCilck(view,holder.getAdapterPosition(),getItem(holder.getAdapterPosition()));
  }

  private void onVideoClick(SingleBindingViewHolder<VideoPlayBinding> holder,View view)
  {
    if(clickListener != null)
      clickListener.onItemCilck(view,holder.getAdapterPosition(),getItem(holder.getAdapterPosition()));
  }

  private void onPraiseClick(SingleBindingViewHolder<VideoPlayBinding> holder,View view)
  {
    if(clickListener != null)
      clickListener.onItemCilck(view,holder.getAdapterPosition(),getItem(holder.getAdapterPosition()));
  }

  private void onFollowClick(SingleBindingViewHolder<VideoPlayBinding> holder,View view)
  {
    // A user who is not logged in is routed to the login page and no request is sent.
    if(clickListener != null) {

      if (!LoginSession.getInstance().isLoggedIn()) {
        ARouter.getInstance()
            .build("/v6/app/login")
            .navigation(view.getContext());

        return;
      }

      FeedInfoBean item = getItem(holder.getAdapterPosition());
      followUser(holder.getAdapterPosition(),item);
    }
  }


  private void onItemViewClick(SingleBindingViewHolder<VideoPlayBinding> holder,View view)
  {
    FeedInfoBean item = getItem(holder.getAdapterPosition());

    // Passes the player view, not the clicked view, along with the position and item.
    itemViewClickListener.onItemCilck(holder.binding.videoPlayer, holder.getAdapterPosition(),item);
  }

  /**
   * The request is tied to lifecycleProvider. The data callback does nothing, the response
   * callback handles the result code, and errors show a failure toast.
   */
  private void followUser(final int position, final FeedInfoBean item) {
    ApiRequests.newRxLifecycleRequest(
        homeApi.followUser(item.memberId),
        lifecycleProvider)
        .setDataCallback(VideoFeedAdapter2::showToast)
        .setResponseCallback((i, s) -> onFollowResult(item, position, i, s))
        .execute(VideoFeedAdapter2::logError);
  }

  /**
   * A nonzero code shows the server message and leaves the data unchanged. On 0, every item with
   * the same memberId, compared ignoring case, flips followType (2 becomes 1, anything else
   * becomes 2). Example: two items of one member, both type 2, both become 1. Only the given
   * position is then notified.
   */
  private void onFollowResult(final FeedInfoBean item, final int position, int code, String s) {
    if (code != 0) {
      ToastHelper.showToast(s);
      return;
    }
    List<FeedInfoBean> list = getCurrentList();
    for(FeedInfoBean it : list) {
      if(it.memberId.equalsIgnoreCase(item.memberId)) {
           int type = it.followType == 2 ? 1 : 2;
           it.followType = type;
      }
    }
    if(item.isFollow()) {
      ToastHelper.showToast("关注成功");
    }
    notifyItemChanged(position,"follow");
  }

  private static void showToast(String s) {
  }

  private static void logError(Throwable throwable) {
    // Shows a fixed failure toast; the throwable is not used.
    ToastHelper.showToast("关注失败，请重试");
  }

  public void bindItem(@NonNull SingleBindingViewHolder<VideoPlayBinding> holder, int position) {
    bindUserInfo(holder.binding, position);
    bindPraise(holder.binding, position);
    bindVideo(holder.binding, position);
  }

  /**
   * An empty payload list falls back to a full bind. "follow" rebinds the header. The first "like"
   * or "commentNumber" payload redraws the counts and ends the loop, and other payloads are
   * ignored.
   */
  public void bindItemPartial(@NonNull SingleBindingViewHolder<VideoPlayBinding> holder, int position, @NonNull List<Object> payloads) {
    if (!payloads.isEmpty()) {
      for (Object payload : payloads) {
        if ("follow".equalsIgnoreCase(String.valueOf(payload))) {
          bindUserInfo(holder.binding, position);
        }

        if ("like".equalsIgnoreCase(String.valueOf(payload))
            ||"commentNumber".equalsIgnoreCase(String.valueOf(payload))) {
          bindCounts(holder.binding, position);
          break;
        }
      }
      return;
    }

    bindItem(holder, position);
  }

  public void onRecycled(@NonNull SingleBindingViewHolder<VideoPlayBinding> holder) {
    super.onViewRecycled(holder);
    // Releases the player, so a reused holder does not keep the previous item's playback.
    holder.binding.videoPlayer.release();
  }

  public void onDetached(@NonNull SingleBindingViewHolder<VideoPlayBinding> holder) {
    super.onViewDetachedFromWindow(holder);
  }

  private void bindUserInfo(VideoPlayBinding binding, int position) {
    FeedInfoBean item = getItem(position);
    binding.videoPlayer.itemHeader.loadHeadImg(item.userUrl, avatarOptions);
    binding.videoPlayer.itemHeader.setTitleContent(
        item.nickname,
        String.valueOf(Long.valueOf(item.itime)),
        "#ffffff",
        "#b0b0b0",
        item.isYay(),
        item.isVip(),
        false,
        item.authentication,
        item.levelType);

    // The header's follow button is always hidden; followText is used instead.
    binding.videoPlayer.itemHeader.getBinding().followButton.setVisibility(View.GONE);
    binding.videoPlayer.itemHeader.getBinding().avatarImage.setOnClickListener(view -> onUserClick(position, item, view));

    // followText is hidden for the current user's own item and for users who are already followed.
    if (LoginSession.getInstance().isSameVip(item.memberId)) {
      binding.videoPlayer.followText.setVisibility(View.GONE);
    }else{
      if (item.isFollow()) {
        binding.videoPlayer.followText.setVisibility(View.GONE);
      } else {
        binding.videoPlayer.followText.setVisibility(View.VISIBLE);
        binding.videoPlayer.followText.setText("关注");
      }
    }

    if (item.isYay()) {
      // The button text is "接单 " followed by the order count in colour, or "0" when
      // providerSkillBean is null.
      SpannableStringBuilder ssb = new SpanUtils()
          .append("接单 ")
          .append(item.providerSkillBean != null ? String.valueOf(item.providerSkillBean.serveNum) : "0")
          .setForegroundColor(Color.parseColor("#ff5266"))
          .create();
      binding.videoPlayer.yayButton.setText(ssb);
      binding.videoPlayer.yayButton.setVisibility(View.VISIBLE);
    } else {
      binding.videoPlayer.yayButton.setVisibility(View.GONE);
    }
  }

  /**
   * The position here is the one captured at bind time, unlike the handlers set up in
   * createHolder.
   */
  private void onUserClick(int position,FeedInfoBean item,View v )
  {
    if(this.clickListener != null)
    {
      clickListener.onItemCilck(v,position,item);
    }
  }

  private void bindCounts(VideoPlayBinding binding, int position) {
    FeedInfoBean item = getItem(position);
    // Counts of zero or less show as "0".
    binding.videoPlayer.likeButton.setText(item.praiseNumber > 0 ? NumberUtils.formatCount(item.praiseNumber) : "0");
    binding.videoPlayer.commentCountText.setText(item.commentNumber > 0 ? NumberUtils.formatCount(item.commentNumber) : "0");

    if (item.isLike()) {
      binding.videoPlayer.likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_like_select, 0, 0, 0);
    } else {
      binding.videoPlayer.likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video_like, 0, 0, 0);
    }
  }

  private void bindPraise(VideoPlayBinding binding, int position) {
    FeedInfoBean item = getItem(position);


    bindCounts(binding,position);
  }

  private void bindVideo(VideoPlayBinding binding, int position) {
      FeedInfoBean item = getItem(position);
      // The rotation is copied to the player before it is used for the cover transform below.
      binding.videoPlayer.videoRotation = item.getVideoRotation();
      if (!TextUtils.isEmpty(item.circleContent)) {
        binding.videoPlayer.contentText.setText(item.circleContent);
        binding.videoPlayer.contentText.setVisibility(View.VISIBLE);
      } else {
        binding.videoPlayer.contentText.setVisibility(View.GONE);
      }

    binding.videoPlayer.contentText.setText(item.circleContent);

    if (item.circleVideo != null && !TextUtils.isEmpty(item.circleVideo.video)) {
      binding.videoPlayer.setUp(
          item.circleVideo.video,
          String.format("%s观看", item.glanceVver),
          1);

      // Each cover request gets its own rotation instance, with degrees set from this item.
      RotateTransformation rotation = new RotateTransformation();
      rotation.setDegrees(binding.videoPlayer.videoRotation);
      Glide.with(binding.getRoot())
          .asDrawable()
          .apply(coverOptions
              .transform(rotation)
              .override(800, 360))
          .load(item.circleVideo.picture)
          .into(binding.videoPlayer.thumbImageView);
    }

    // Stored on each bind, so the player knows its current list position.
    binding.videoPlayer.positionInList = position;
    // One-shot autoplay: after the matching position starts, it is cleared, so rebinding does not
    // start it again.
    if (position == autoPlayPosition) {
      binding.videoPlayer.startVideo();
      autoPlayPosition = -1;
    }
  }
}
