/*
 * Shows a video post in a feed row: the post text plus a cover image with a play button. bindItem
 * runs the parent binding and fills the text. It then shows the video block only when the bean has
 * a video with a non-empty URL, and hides it otherwise.
 */
package com.ralrora.v6.component.feeds;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.text.TextUtils;
import android.view.View;

import com.base.GlideHelper;
import com.ralrora.v6.style.holder.OnItemClickListener;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.databinding.VideoItemBaseBinding;

public class FeedVideoItem extends FeedItemDelegate {

    private VideoItemBaseBinding binding;

    @Override
    public void attachContent(View view, OnItemClickListener<FeedItem> onItemClickView) {
        binding = (VideoItemBaseBinding) android.databinding.DataBindingUtil.bind(view);
    }

    @Override
    public void bindItem(FeedItem data, int position) {
        super.bindItem(data, position);
        FeedInfoBean bean = data.data;
        bindVideo(binding, bean, position);
    }

    private void bindVideo(VideoItemBaseBinding binding, FeedInfoBean bean, int position) {
        bindContent(binding.contentText, bean);
        if (bean.circleVideo != null && !TextUtils.isEmpty(bean.circleVideo.video)) {
            binding.videoItem.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(bean.circleVideo.picture)) {
                GlideHelper.getRequestManager(binding.getRoot().getContext())
                        .load(bean.circleVideo.picture)
                        .thumbnail(0.5f)
                        .placeholder(R.drawable.bg_v6_video_dealut)
                        .error(R.drawable.bg_v6_video_dealut)
                        .into(binding.videoCover);
            } else {
                // Clearing any pending Glide load keeps an earlier post's cover from landing on
                // this reused row after the default background is set.
                GlideHelper.getRequestManager(binding.getRoot().getContext()).clear(binding.videoCover);
                binding.videoCover.setImageDrawable(null);
                binding.videoCover.setBackgroundResource(R.drawable.bg_v6_video_dealut);
            }
            // Only the play icon is clickable; its taps go through clickListener from the parent
            // class.
            binding.videoPlayIcon.setOnClickListener(clickListener);
        } else {
            binding.videoItem.setVisibility(GONE);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.circle_item_video_layout;
    }
}
