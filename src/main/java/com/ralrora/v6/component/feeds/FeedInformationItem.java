/*
 * Shows an article card in a feed row: the post text, the article title over a cover image, and a
 * small "文章" tag with an article icon. attachContent binds the layout and prepares the drawables,
 * the tag text and the Glide options, which later binds reuse. bindItem runs the parent binding
 * and then fills the card from the post's FeedInfoBean. Without any cover URL, the cover, title
 * and tag are all hidden.
 */
package com.ralrora.v6.component.feeds;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.base.GlideHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrora.v6.style.holder.OnItemClickListener;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.databinding.FeedItemContentBinding;
import com.ralrora.v6.style.utils.GradientDrawables;

public class FeedInformationItem extends FeedItemDelegate {

    private FeedItemContentBinding binding;
    /**
     * titleBackground and tagBackground are made once per attach and shared by every bind.
     */
    private Drawable titleBackground;
    private Drawable tagBackground;
    private SpannableStringBuilder articleTag;
    private com.bumptech.glide.request.RequestOptions glideOptions;

    @Override
    public void attachContent(View view, OnItemClickListener<FeedItem> onItemClickView) {
        binding = (FeedItemContentBinding) android.databinding.DataBindingUtil.bind(view);
        titleBackground = GradientDrawables.createGradientDrawable(Color.parseColor("#777777"), 8, 80);
        tagBackground = GradientDrawables.createGradientDrawable(Color.parseColor("#777777"), 7, 48);
        // The icon is appended first with subscript alignment and then the text, so the tag reads
        // as icon followed by " 文章".
        articleTag = new SpanUtils()
                .appendImage(R.drawable.ic_article)
                .setSubscript()
                .append(" 文章")
                .create();
        // The options are built only the first time, so the placeholder, the error image and the
        // 6-pixel rounded corners carry over to later attach calls.
        if (glideOptions == null) {
            glideOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.bg_v6_default_loading)
                    .error(R.drawable.bg_v6_default_loading)
                    .transform(new RoundedCorners(6));
        }
    }

    @Override
    public void bindItem(FeedItem data, int position) {
        super.bindItem(data, position);
        FeedInfoBean bean = data.data;
        bindInformation(binding, bean, position);
    }

    private void bindInformation(FeedItemContentBinding binding, FeedInfoBean bean, int position) {
        bindContent(binding.contentText, bean);
        if (bean.informationCover != null && bean.informationCover.size() > 0) {
            binding.secondaryText.setVisibility(VISIBLE);
            binding.primaryText.setVisibility(VISIBLE);
            binding.primaryText.setBackground(titleBackground);
            binding.secondaryText.setBackground(tagBackground);
            binding.primaryText.setText(bean.informationTitle);
            binding.secondaryText.setText(articleTag);
            binding.icon.setVisibility(VISIBLE);
            // Only the first cover in the list is shown.
            String coverUrl = bean.informationCover.get(0);
            // covers from the image host get a server-side resize to the view height
            if (coverUrl.startsWith("http://circle-bucket.cdn.example")) {
                // For example, a minimum height of 200 adds "?imageView2/h/200/q/90/format/jpg",
                // which asks for height 200 at quality 90 as JPEG.
                coverUrl = coverUrl + "?imageView2/h/" + binding.icon.getMinimumHeight()
                        + "/q/90/format/jpg";
            }
            GlideHelper.getRequestManager(binding.getRoot().getContext())
                    .load(coverUrl)
                    .apply(glideOptions.override(binding.icon.getMinimumWidth(), binding.icon.getMinimumHeight()))
                    .into(binding.icon);
            // Taps on the cover go to clickListener from the parent class.
            binding.icon.setOnClickListener(clickListener);
        } else {
            binding.icon.setVisibility(GONE);
            binding.secondaryText.setVisibility(GONE);
            binding.primaryText.setVisibility(GONE);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.infomation_item_img_layout;
    }
}
