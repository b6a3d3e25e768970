/*
 * Shows a feed post's text and image grid in one list row. attachContent binds the row layout, and
 * each bindItem runs the parent's binding before filling the text and the grid from the post's
 * FeedInfoBean. Tapping a grid image opens a full-screen preview at that index. Tapping a link in
 * the text opens either a topic list or a user profile. The built text is cached on the bean in
 * convertedContent, so later binds of the same post reuse it instead of building it again.
 */
package com.ralrora.v6.component.feeds;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.text.TextUtils;
import android.view.View;

import com.pictureview.PreviewImageActivity;
import com.ralrora.v6.style.holder.OnItemClickListener;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.profile.UserProfileActivity;
import com.ralrora.v6.activity.topic.TopicThemeListActivity;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.databinding.NineGridBinding;
import com.ralrora.v6.style.ExpandTextView;
import com.ralrora.v6.style.utils.TextLinkifier;

import java.util.ArrayList;

public class FeedImageItem extends FeedItemDelegate {

    private NineGridBinding binding;

    @Override
    public void attachContent(View view, OnItemClickListener<FeedItem> onItemClickView) {
        // Must run before bindItem, since every bind reads from this binding.
        binding = (NineGridBinding) android.databinding.DataBindingUtil.bind(view);
    }

    @Override
    public void bindItem(FeedItem data, int position) {
        // The parent bind runs first, so the shared parts of the row are set before this row's
        // content.
        super.bindItem(data, position);
        bindUserHeader(data.data,position);
    }

    private void bindUserHeader(FeedInfoBean bean, int position) {
        // The text goes to nineImageView, the same view that receives the image URLs below.
        bindContentText(binding.nineImageView, bean);
        if (bean.circlePicture != null && bean.circlePicture.size() > 0) {
            binding.iconView.setVisibility(GONE);
            binding.nineImageView.setVisibility(VISIBLE);
            binding.nineImageView.setImageUrls(bean.circlePicture);
            // The lambda gets the tapped index and the full URL list, so the preview can page
            // through every image.
            binding.nineImageView.setOnClickItemListener((positon,allurls)-> openImagePreview(positon,allurls));
        } else {
            binding.iconView.setVisibility(GONE);
            // With no pictures the null or empty list is still passed on, and the listener is
            // cleared so a reused row does not open a preview of an earlier post.
            binding.nineImageView.setImageUrls(bean.circlePicture);
            binding.nineImageView.setOnClickItemListener(null);
        }
    }

    private void openImagePreview(int position, ArrayList allurls) {
        PreviewImageActivity.start(binding.getRoot().getContext(), allurls, position);
    }

    private void bindContentText(ExpandTextView textView, FeedInfoBean bean) {
        // The link handler is set before any early return, so every text path keeps clickable
        // links.
        textView.setOnClickString(s->onTextLinkClick(textView, s));
        // An empty retransmissionUserId marks an original post; otherwise the post is a repost.
        if (TextUtils.isEmpty(bean.retransmissionUserId)) {
            if (!TextUtils.isEmpty(bean.convertedContent)) {
                textView.setText(bean.convertedContent);
                return;
            }
            if (TextUtils.isEmpty(bean.circleContent) && TextUtils.isEmpty(bean.desc)) {
                textView.setContent("");
            } else {
                // Status 5 shows desc instead of circleContent; for any other status a missing
                // circleContent becomes "".
                String content = bean.publishStatus != 5 ?
                        (TextUtils.isEmpty(bean.circleContent) ? "" : bean.circleContent) : bean.desc;
                textView.setContent(content);
            }
            // Caching the result lets the check at the top of this branch skip rebuilding on the
            // next bind.
            bean.convertedContent = textView.getText();
        } else {
            // Repost text is always made visible, even if the view was hidden in an earlier bind.
            textView.setVisibility(VISIBLE);
            // 10  原作者删
            if (bean.publishStatus == 10) {
                textView.setText("抱歉，此动态已被原作者删除");
                return;
            }
            if (!TextUtils.isEmpty(bean.convertedContent)) {
                textView.setText(bean.convertedContent);
                return;
            }
            StringBuilder prefix = new StringBuilder();
            prefix.append("@").append(bean.retransmissionUserNickname).append(":");
            String content = bean.publishStatus != 5 ?
                    (TextUtils.isEmpty(bean.retransmissionTitle) ? "" : bean.retransmissionTitle) : bean.desc;
            // The original author's nickname goes in front; for example, nickname "ann" and title
            // "hi" give "@ann:hi".
            textView.setContent(prefix.toString() + content);
            bean.convertedContent = textView.getText();
        }
    }

    private static void onTextLinkClick(ExpandTextView textView, String textOrUrl) {
        // The two prefixes are checked separately, not as else-if, so each matching scheme starts
        // its own screen.
        if (textOrUrl.startsWith(TextLinkifier.subjectScheme)) {
            String subject = textOrUrl.substring(TextLinkifier.subjectScheme.length());
            TopicThemeListActivity.start(textView.getContext(), subject);
        }
        if (textOrUrl.startsWith(TextLinkifier.userScheme)) {
            // One more character past userScheme is dropped before the rest is taken as the
            // nickname.
            String nickname = textOrUrl.substring((TextLinkifier.userScheme.length() + 1));
            UserProfileActivity.startWithUserNick(textView.getContext(),nickname);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.circle_item_img_layout;
    }
}
