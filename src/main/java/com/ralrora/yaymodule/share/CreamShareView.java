/*
 * Renders a share card for a cream detail. The bound layout is filled with the member's name, sex
 * and age, the price, the tags and the supplied QR bitmap, then measured and laid out at full
 * screen size so it can be drawn without being attached. The avatar loads asynchronously through
 * Glide. The listener learns whether the card is ready only when that load succeeds or fails,
 * after buildView has already returned the view.
 */
package com.ralrora.yaymodule.share;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.project.snqu.share.DataPreparedListener;
import com.project.snqu.share.ShareCardRenderer;
import com.ralrora.v6.api.bean.yay.YAYCreamDetailBean;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.UserItemBinding;

import java.util.List;

/**
 * description ：生成 奶油分享图
 */
public class CreamShareView extends ShareCardRenderer<YAYCreamDetailBean> {

    /**
     * The QR image placed on the card; set once at construction and used by every built view.
     */
    private Bitmap shareBitmap;

    public CreamShareView(Context context, Bitmap shareBitmap) {
        super(context);
        this.shareBitmap = shareBitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_view_share_layout;
    }

    @Override
    public View buildView(final YAYCreamDetailBean data, final DataPreparedListener listener) {
        final UserItemBinding binding = DataBindingUtil.bind(getView());
        binding.name.setText(data.member.userName);
        // Age is passed as text, e.g. 25 becomes "25".
        binding.sexAndAge.setSexAge(data.member.sex, String.valueOf(data.member.age));
        binding.price.setText(String.format("%s%s", data.skill.originalPrice, data.skill.unit));
        List<String> tag = data.skill.tags;
        // Tags are joined with four spaces between them and none at the end, e.g. [a, b, c] gives
        // "a    b    c". A null or empty list leaves the text empty.
        StringBuilder tagString = new StringBuilder();
        if (tag != null && tag.size() > 0) {
            for (int i = 0; i < tag.size(); i++) {
                tagString.append(tag.get(i));
                if (i < tag.size() - 1) {
                    tagString.append("    ");
                }
            }
        }
        binding.tag.setText(tagString.toString());
        binding.qrCode.setImageBitmap(shareBitmap);
        //头像
        Glide.with(context)
                .load(data.member.originalAvatar)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed avatar still reports back, with false, so the caller is not
                        // left waiting.
                        listener.shareDataPrepare(false);
                        // Returning false lets Glide carry on with its normal handling of the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The drawable is set directly before success is reported, so the view
                        // already shows it when the listener runs.
                        binding.picture.setImageDrawable(resource);
                        listener.shareDataPrepare(true);
                        return false;
                    }
                })
                .into(binding.picture);
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // EXACTLY specs force the root to the screen's width and height, giving it a size before
        // it is ever attached or drawn.
        int specW = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int specH = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        binding.getRoot().measure(specW, specH);
        binding.getRoot().layout(0, 0, binding.getRoot()
                .getMeasuredWidth(), binding.getRoot().getMeasuredHeight());
        return binding.getRoot();
    }
}
