/*
 * Renders one comment row. The caller fills the inflated binding by calling the setters one by
 * one. setHeader draws the nickname and relative time as two styled spans, and bindAvatar loads a
 * round avatar and wires profile clicks. setCommetContent linkifies the body text. bindReplies
 * builds one clickable spannable from the first two replies, or from all loaded replies once the
 * comment is expanded, plus a label with the remaining reply count. Links found in the body and in
 * the replies are routed by scheme prefix either to the topic list or to a user profile.
 */
package com.ralrora.v6.component.comment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.base.GlideHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.activity.topic.TopicThemeListActivity;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.databinding.CommentLayoutBinding;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;
import com.ralrora.v6.style.utils.TextLinkifier;
import com.ralrora.v6.style.view.UnderlineConstraintLayout;

import java.util.Locale;

public class ComCommentItemView extends UnderlineConstraintLayout {
    private CommentLayoutBinding binding;
    /**
     * Pixel size of the nickname span in setHeader, read once in initViews. subtitleSize below is
     * the size of the time span.
     */
    private int titleSize;
    private int subtitleSize;

    public ComCommentItemView(Context context) {
        super(context);
        initViews();
    }


    public ComCommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ComCommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.ralrora.v6.R.layout.tmp_item_comment_layout, ComCommentItemView.this, true);
        titleSize = getResources().getDimensionPixelSize(R.dimen.font_size_12);
        subtitleSize = getResources().getDimensionPixelSize(R.dimen.font_size_10);
        // LinkMovementMethod makes the ClickableSpans built in bindReplies react to taps. Without
        // it they would only be drawn.
        binding.replyContentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * clearSpans runs first so a recycled row does not stack spans from earlier calls. releaseTime
     * must be a decimal number string, because Long.valueOf throws NumberFormatException on
     * anything else, including null or empty.
     */
    public void setHeader(String nickName, String releaseTime) {
        binding.commentText.clearSpans();
        // The trailing newline puts the time span on its own line under the nickname.
        binding.commentText.addSpan(new SpanItem.Builder(nickName + "\n")
                .setTextColor(Color.parseColor("#343434"))
                .setTextSize(titleSize)
                .build());
        binding.commentText.addSpan(new SpanItem.Builder(" " + RelativeTimeFormatter.formatRelativeTime(Long.valueOf(releaseTime)))
                .setTextColor(Color.parseColor("#999999"))
                .setTextSize(subtitleSize)
                .build());
        binding.commentText.applySpans();
    }

    public void bindAvatar(String headerImage, String memberId) {
        // The placeholder and the error image are the same default avatar, so an image that is
        // missing or fails to load looks like one still loading. CircleCrop makes the avatar
        // round.
        GlideHelper.getRequestManager(getContext())
                .load(headerImage)
                .placeholder(R.drawable.ic_v6_default_header)
                .error(R.drawable.ic_v6_default_header)
                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into(binding.headImage);
        // With an empty memberId the click listeners are cleared, so a recycled view does not
        // keep listeners from its previous binding.
        if (!TextUtils.isEmpty(memberId)) {
            binding.headImage.setOnClickListener(view -> onAvatarClick(memberId, view));
            binding.commentText.setOnClickListener(view -> onNicknameClick(memberId, view));
        } else {
            binding.headImage.setOnClickListener(null);
            binding.commentText.setOnClickListener(null);
        }
    }

    private void onAvatarClick(String memberId, View view) {
        UserProfileActivity.startWithVipId(getContext(), memberId);
    }

    private void onNicknameClick(String memberId, View view) {
        UserProfileActivity.startWithVipId(getContext(), memberId);
    }

    public void setLikeNumber(String likeNumber) {
        binding.nicknameText.setText(likeNumber);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Sets the plain text first, then passes the content to TextLinkifier with the text_blue1
     * colour and onContentLinkClick as the handler for link taps.
     */
    public void setCommetContent(String content){
        binding.titleText.setText(content);

        //识别内容中是否有链接
        TextLinkifier.setLinkifiedText(content, binding.titleText, R.color.text_blue1, this::onContentLinkClick);
    }

    private void onContentLinkClick(String link) {
        if (link.startsWith(TextLinkifier.subjectScheme)) {
            TopicThemeListActivity.start(binding.titleText.getContext(), link.substring(TextLinkifier.subjectScheme.length()));
        }
        if (link.startsWith(TextLinkifier.userScheme)) {
            UserProfileActivity.startWithUserNick(binding.titleText.getContext(), link.substring(TextLinkifier.userScheme.length() + 1));
        }
    }


    public CommentLayoutBinding getBinding() {
        return binding;
    }

    /**
     * The reply block is shown only when twoStageCircle holds at least one reply. Otherwise the
     * action layout, the reply text and the more label are all hidden together. listener gets taps
     * on nicknames inside the block, and listenerMore gets taps on the remaining-count label.
     */
    public void bindReplies(CommentBean comment, OnTextClickListener listener, OnClickListener listenerMore) {
        if (comment.twoStageCircle != null && comment.twoStageCircle.size() > 0) {
            binding.actionLayout.setVisibility(VISIBLE);
            binding.replyContentText.setVisibility(VISIBLE);
            // A collapsed comment shows at most the first two loaded replies, and an expanded one
            // shows all of them. For 5 loaded replies that is 2 collapsed and 5 expanded.
            int shownReplySize = comment.twoStageCircle.size();
            if (!comment.expanded && shownReplySize > 2) {
                shownReplySize = 2;
            }

            SpanUtils spanUtils = new SpanUtils();
            for (int i = 0; i < shownReplySize; i++) {
                CommentBean subComment = comment.twoStageCircle.get(i);
                // Each reply is built as: the author nickname as a clickable span, an optional
                // connector word with the target nickname when replyNickname is set, then " : "
                // and the content.
                spanUtils.append(subComment.nickname)
                        .setForegroundColor(Color.parseColor("#f0a520"))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                // subComment is a new local on each loop pass, so each span
                                // reports the member id and nickname of its own reply.
                                listener.onTextClick(view, subComment.memberId, subComment.nickname);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Turns off the default underline that ClickableSpan draws, so
                                // nicknames look like plain coloured text.
                                ds.setUnderlineText(false);
                            }
                        });

                if (!TextUtils.isEmpty(subComment.replyNickname)) {
                    spanUtils.append("回复")
                            .setForegroundColor(Color.parseColor("#333333"))
                            .append(subComment.replyNickname).setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // The reply-target span reports replyUser as the member id, not the
                            // author's memberId.
                            listener.onTextClick(view, subComment.replyUser, subComment.replyNickname);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    })
                            .setForegroundColor(Color.parseColor("#f0a520"));
                }

                // Only the last shown reply is appended without a line break, so the text does not
                // end with an empty line.
                if (i == shownReplySize - 1) {
                    spanUtils.append(" : " + subComment.commentContent).setForegroundColor(Color.parseColor("#333333"));
                } else {
                    spanUtils.appendLine(" : " + subComment.commentContent).setForegroundColor(Color.parseColor("#333333"));
                }
            }

            // The count uses the server's replyNumber, not the size of the loaded list. With
            // replyNumber 7 and 2 shown, the label reports 5 more. It is hidden when replyNumber
            // is 2 or less, or when every reply is already shown.
            if (comment.replyNumber > 2 && comment.replyNumber > shownReplySize) {
                binding.moreReplyText.setVisibility(VISIBLE);
                binding.moreReplyText.setText(String.format(Locale.CHINESE, "还有%d条回复", comment.replyNumber - shownReplySize));
                binding.moreReplyText.setOnClickListener(listenerMore);
            } else {
                binding.moreReplyText.setVisibility(GONE);
            }

            // A transparent highlight stops the coloured flash that LinkMovementMethod paints over
            // a span when it is pressed.
            binding.replyContentText.setHighlightColor(Color.TRANSPARENT);
            SpannableStringBuilder unDecorated = spanUtils.create();
            // Link detection runs over the already styled text at the reply text size, so topic
            // and user links inside reply content become clickable as well.
            final SpannableStringBuilder builder = TextLinkifier.linkify(binding.replyContentText.getContext(),
                    unDecorated, R.color.text_blue1,
                    binding.replyContentText.getTextSize(),
                    this::onReplyLinkClick);
            binding.replyContentText.setText(builder);

        } else {
            binding.actionLayout.setVisibility(GONE);
            binding.replyContentText.setVisibility(GONE);
            binding.moreReplyText.setVisibility(GONE);
        }
    }

    /**
     * Routes links the same way as onContentLinkClick, but starts the activity from the reply
     * text's context.
     */
    private void onReplyLinkClick(String link) {
        if (link.startsWith(TextLinkifier.subjectScheme)) {
            TopicThemeListActivity.start(binding.replyContentText.getContext(), link.substring(TextLinkifier.subjectScheme.length()));
        }
        if (link.startsWith(TextLinkifier.userScheme)) {
            UserProfileActivity.startWithUserNick(binding.replyContentText.getContext(), link.substring(TextLinkifier.userScheme.length() + 1));
        }
    }

    public interface OnTextClickListener {
        /**
         * Called with the tapped user's member id and nickname, for either the reply author or the
         * reply target.
         */
        void onTextClick(View view, String memberId, String nickname);
    }
}
