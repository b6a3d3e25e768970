/*
 * Binds an image chat message to its row: loads the sender's avatar through the base holder, loads
 * the picture with Glide from either a remote URL or a local file, opens a preview when the
 * picture is tapped, and shows or hides the time header. The image string comes from
 * ImageMessage.getImageUrl, which depends on the send status.
 */
package com.ralrora.im.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pictureview.PreviewImageActivity;
import com.ralrora.im.R;
import com.ralrora.im.chat.list.MessageViewHolder;
import com.ralrora.im.chat.model.ImageMessage;
import com.ralrora.v6.style.utils.RelativeTimeFormatter;

import java.io.File;

public class ImageViewHolder extends MessageViewHolder<ImageMessage> {
    private ImageView avatar;
    private TextView timeText;
    private ImageView image;

    /**
     * Each holder builds these options once. The picture is centre-cropped, fetched at high
     * priority, and both the source and the resized result are cached on disk.
     */
    private final RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(com.bumptech.glide.Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public ImageViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.img);
        avatar = itemView.findViewById(R.id.header);
        timeText = itemView.findViewById(R.id.time_section_layout);
    }

    @Override
    public void bind(ImageMessage wrapper, int position) {
        loadAvatar(wrapper, avatar);

        String imageUrl = wrapper.getImageUrl();
        Glide
                .with(itemView.getContext())
                .load(imageUrl.startsWith("http://") || imageUrl.startsWith("https://")
                        ? imageUrl : new File(imageUrl))
                .apply(options)
                .into(image);
        // Passes the same string that was loaded, so the preview gets a URL or a local path
        // unchanged.
        image.setOnClickListener(v -> {
            openPreview(imageUrl,v);
        });

        // The header is set to GONE rather than left alone, because a recycled holder may have
        // shown it for an earlier message.
        if (wrapper.showTime) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(RelativeTimeFormatter.formatRelativeTime(wrapper.getMessage().timestamp()));
        } else {
            timeText.setVisibility(View.GONE);
        }
    }

    private void openPreview(String imgUrl, View v) {
        PreviewImageActivity.start(itemView.getContext(), imgUrl);
    }
}
