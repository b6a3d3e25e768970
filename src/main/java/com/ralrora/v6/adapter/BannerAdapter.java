/*
 * Fills a banner pager with one rounded image per BannerBean and opens the banner's link in
 * WebViewActivity when the image is tapped.
 */
package com.ralrora.v6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralrora.core.ui.widgets.banner.BannerPagerAdapter;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.home.WebViewActivity;
import com.ralrora.v6.api.bean.BannerBean;
import com.ralrora.v6.style.utils.ScreenUtils2;

import java.util.List;

public class BannerAdapter extends BannerPagerAdapter<BannerBean> {

    private final RequestOptions glideOptions;

    public BannerAdapter(Context context, List<BannerBean> items, boolean setCyclic) {
        super(context, items, setCyclic);
        // Shared by every item: corners of 5dp, converted to pixels and truncated to int.
        glideOptions = new RequestOptions()
                .transform(new RoundedCorners((int) ScreenUtils2.dpToPx(5.0F)));
    }

    @Override
    protected View createItemView(int position, int viewType) {
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.view_banner, null);
    }

    @Override
    protected void bindItemView(View view, int position, int realPosition) {
        ImageView sdvImage = view.findViewById(R.id.banner_sdv_image);
        BannerBean bean = items.get(position);

        // A half-size thumbnail is requested alongside the full image, both with the shared
        // rounded-corner options.
        if (sdvImage.getContext() != null) {
            //使用 bumptech glide
            Glide.with(view.getContext())
                    .load(bean.getUrl())
                    .apply(glideOptions)
                    .thumbnail(0.5F)
                    .into(sdvImage);
        }
        // The listener is set again on each bind, so it uses the position of the current binding.
        sdvImage.setOnClickListener(v -> openBannerLink(position, v));
    }

    private void openBannerLink(int position, View view) {
        BannerBean bean = items.get(position);
        // Nothing opens unless at least one link is non-empty, and aurl wins over purl; for
        // example, aurl empty and purl set opens purl.
        if (!TextUtils.isEmpty(bean.aurl) || !TextUtils.isEmpty(bean.purl)) {
            String url = TextUtils.isEmpty(bean.aurl) ? bean.purl : bean.aurl;
            WebViewActivity.start(view.getContext(), items.get(position).adTitle, url);
        }
    }
}
