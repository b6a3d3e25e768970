/*
 * Base class for feed list rows. It binds the shared frame from each FeedItem's FeedInfoBean:
 * author header, repost block, hot comment and bottom counters. Subclasses provide the middle
 * content through getContentLayoutId and attachContent. onViewCreated inflates that content once
 * per row view, and onBind rebinds the frame for each item. Clicks on the avatar, counters, follow
 * button, dislike button and hot comment all go through one FeedItemClickListener, which reports
 * the last bound item. Topic and user links in the texts open TopicThemeListActivity or
 * UserProfileActivity.
 */
package com.ralrora.v6.component.feeds;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrora.core.ui.widgets.adapter.ItemDelegate;
import com.ralrora.v6.style.holder.OnItemClickListener;
import com.ralrora.core.ui.widgets.adapter.ViewHolder;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.activity.topic.TopicThemeListActivity;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.databinding.ItemContentBinding;
import com.ralrora.v6.style.ExpandEmojiTextView;
import com.ralrora.v6.style.utils.TextLinkifier;
import com.ralrora.v6.util.NumberUtils;
import com.ralrora.v6.api.login.LoginSession;

public abstract class FeedItemDelegate extends ItemDelegate<FeedItem> {
    /**
     * Set in onViewCreated; onBind and the link handlers rely on it, so onViewCreated must have
     * run first.
     */
    private ItemContentBinding binding;

    /**
     * One listener per delegate, pointed at the current item in each onBind.
     */
    FeedItemClickListener clickListener = new FeedItemClickListener();

    @Override
    public void onViewCreated(ViewHolder<FeedItem> holder, View itemView, OnItemClickListener<FeedItem> listener) {
        super.onViewCreated(holder, itemView, listener);
        binding = DataBindingUtil.bind(itemView);
        // Inflated without a parent and then added into the frame's content container, which is
        // then passed to the subclass to fill.
        View contentView = LayoutInflater.from(itemView.getContext()).inflate(getContentLayoutId(), null);
        binding.content.addView(contentView);
        attachContent(contentView, listener);
    }

    @Override
    public void onBind(FeedItem t, int position) {
        super.onBind(t, position);
        // Rebinding first makes every click handler set below report this item rather than one
        // bound earlier.
        clickListener.bind(t);
        bindUserHeader(t.data, position);
        bindActions(t.data, position);
        binding.itemBottom.getBinding().countText.setOnClickListener(clickListener);
        binding.itemBottom.getBinding().iconImage.setOnClickListener(clickListener);
        binding.itemTop.getBinding().followButton.setOnClickListener(clickListener);

        FeedInfoBean bean = t.data;
        // For a repost, the content area gets a tinted background and selfContent shows the
        // reposter's own text, or hides when there is none. Plain posts reset both, because
        // recycled views may still carry repost styling.
        if (!TextUtils.isEmpty(bean.retransmissionUserId)) {
            // 如果存在转发内容.在原内容下方添加一层原内容展示
            binding.content.setBackgroundColor(Color.parseColor("#99f7f7f7"));
            binding.selfContent.setOnClickString(this::handleLinkClick);
            if (!TextUtils.isEmpty(bean.circleContent)) {
                binding.selfContent.setVisibility(View.VISIBLE);
                binding.selfContent.setContent(bean.circleContent);
            } else {
                binding.selfContent.setVisibility(View.GONE);
            }
        } else {
            binding.content.setBackgroundColor(Color.WHITE);
            binding.selfContent.setVisibility(View.GONE);
        }
    }
    /**
     * The two prefix checks are independent ifs. A user link drops the scheme plus one more
     * character before the nickname is used.
     */
    private void handleLinkClick(String content) {
        if (content.startsWith(TextLinkifier.subjectScheme)) {
            TopicThemeListActivity.start(binding.selfContent.getContext(),
                    content.substring(TextLinkifier.subjectScheme.length()));
        }
        if (content.startsWith(TextLinkifier.userScheme)) {
            UserProfileActivity.startWithUserNick(binding.selfContent.getContext(),
                    content.substring(TextLinkifier.userScheme.length() + 1));
        }
    }
    private void bindUserHeader(FeedInfoBean bean, int position) {
        binding.itemTop.setHeadImg(bean.userUrl);
        binding.itemTop.setTitleContent(bean.nickname,
                bean.itime,
                "#343434", "#999999",
                bean.isYay(), bean.isVip(), true,
                bean.authentication, bean.levelType);
        binding.itemTop.getBinding().avatarImage.setOnClickListener(clickListener);
        // The delete label is shown only when the post's member id matches the logged-in user's
        // id, ignoring case; memberId must be non-null here.
        if(bean.memberId.equalsIgnoreCase(LoginSession.getInstance().getVipId())) {
            binding.itemTop.setExtLabel(R.drawable.ic_main_item_more, "删除");
        } else {
            binding.itemTop.setExtLabel(0, "");
        }
    }

    private void bindActions(FeedInfoBean t, int position) {
        // The hot comment row is shown only when there is comment text, formatted as "name:
        // content", and its links are handled by handleLinkClickInCard.
        if (!TextUtils.isEmpty(t.maxCommentContent)) {
            binding.hotLayout.getRoot().setVisibility(View.VISIBLE);
            binding.hotLayout.commentText.setOnClickListener(clickListener);
            binding.hotLayout.commentText.setContentWithClickListener(
                    String.format("%s: %s", t.maxCommentUserName, t.maxCommentContent),
                    this::handleLinkClickInCard);
        } else {
            binding.hotLayout.getRoot().setVisibility(View.GONE);
        }

        // Counts of zero or below show "0"; positive ones go through NumberUtils.formatCount. The
        // selected state of countText follows isLike.
        binding.itemBottom.getBinding().countText.setText(t.praiseNumber > 0 ? NumberUtils.formatCount(t.praiseNumber) : "0");
        binding.itemBottom.getBinding().dislikeButton.setText(t.commentNumber > 0 ? NumberUtils.formatCount(t.commentNumber) : "0");
        // Only publishStatus 5 shows likeButton with glanceVver; any other status hides it.
        if (t.publishStatus == 5) {
            binding.itemBottom.getBinding().likeButton.setText(t.glanceVver);
            binding.itemBottom.getBinding().likeButton.setVisibility(View.VISIBLE);
        } else {
            binding.itemBottom.getBinding().likeButton.setVisibility(View.GONE);
        }
        binding.itemBottom.getBinding().dislikeButton.setOnClickListener(clickListener);
        if (t.isLike()) {
            binding.itemBottom.getBinding().countText.setSelected(true);
        } else {
            binding.itemBottom.getBinding().countText.setSelected(false);
        }
    }

    private void handleLinkClickInCard(String content) {
        if (content.startsWith(TextLinkifier.subjectScheme)) {
            TopicThemeListActivity.start(binding.content.getContext(),
                    content.substring(TextLinkifier.subjectScheme.length()));
        }
        if (content.startsWith(TextLinkifier.userScheme)) {
            UserProfileActivity.startWithUserNick(binding.content.getContext(),
                    content.substring(TextLinkifier.userScheme.length() + 1));
        }
    }

    public void bindContent(ExpandEmojiTextView contentView, FeedInfoBean item) {
        contentView.setOnClickString(content ->
                handleEmojiLinkClick(contentView, content));
        if (TextUtils.isEmpty(item.retransmissionUserId)) {
            if (!TextUtils.isEmpty(item.convertedContent)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(item.convertedContent);
            } else if (!TextUtils.isEmpty(item.circleContent) || !TextUtils.isEmpty(item.desc)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setContent(item.publishStatus != 5 ?
                        (TextUtils.isEmpty(item.circleContent) ? "" : item.circleContent) : item.desc);
            } else {
                contentView.setContent("");
                contentView.setVisibility(View.GONE);
            }
        } else {
            contentView.setVisibility(View.VISIBLE);
            if(item.publishStatus == 10) {
                contentView.setText("抱歉，此动态已被原作者删除");
            } else if (!TextUtils.isEmpty(item.convertedContent)) {
                contentView.setText(item.convertedContent);
            } else {
                String userNick = "@" + item.retransmissionUserNickname;
                contentView.setContent(userNick + ":" + (item.publishStatus != 5 ?
                        (TextUtils.isEmpty(item.retransmissionTitle) ? "" : item.retransmissionTitle) : item.desc));
            }
        }
    }

    private static void handleEmojiLinkClick(ExpandEmojiTextView contentView, String content) {
        if (content.startsWith(TextLinkifier.subjectScheme)) {
            TopicThemeListActivity.start(contentView.getContext(),
                    content.substring(TextLinkifier.subjectScheme.length()));
        }
        if (content.startsWith(TextLinkifier.userScheme)) {
            UserProfileActivity.startWithUserNick(contentView.getContext(),
                    content.substring(TextLinkifier.userScheme.length() + 1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feed_layout;
    }

    public abstract int getContentLayoutId();
    public abstract void attachContent(View contentView, OnItemClickListener<FeedItem> listener);

    private class FeedItemClickListener implements View.OnClickListener {
        private FeedItem boundItem;

        void bind(FeedItem item) {
            this.boundItem = item;
        }

        @Override
        public void onClick(View v) {
            // Uses the item click listener and view holder inherited from ItemDelegate; the
            // adapter position is read when the click happens, not when the row was bound.
            if(itemClickListener != null) {
                itemClickListener.onItemClickView(v, viewHolder.getAdapterPosition(), boundItem);
            }
        }
    }
}
