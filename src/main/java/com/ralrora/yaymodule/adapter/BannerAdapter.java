/*
 * Turns a list of image URLs into banner pages. Each page is an inflated view_banner whose image
 * Glide loads with 5-pixel rounded corners. The base pager adapter passes realPosition as an index
 * into items.
 */
package com.ralrora.yaymodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrora.core.ui.widgets.banner.BannerPagerAdapter;
import com.ralrora.yaymodule.R;

import java.util.List;

public class BannerAdapter extends BannerPagerAdapter<String> {

	public BannerAdapter(Context contexts, List<String> items, boolean enableFakeSeamless) {
		super(contexts, items, enableFakeSeamless);
	}

	@Override
	protected View createView(int viewType, int realPosition) {
		return LayoutInflater.from(context)
		                     .inflate(R.layout.view_banner, null);
	}

	@Override
	protected void bindView(View convertView, int realPosition, int viewType) {
		ImageView ivImage = convertView.findViewById(R.id.banner_sdv_image);
		String item = items.get(realPosition);

		// The loading drawable is the placeholder while the image loads and also stays in place if
		// the load fails.
		if (ivImage.getContext() != null) {
			GlideHelper.getRequestManager(ivImage.getContext())
			           .load(item)
			           .placeholder(R.drawable.bg_v6_default_loading)
			           .error(R.drawable.bg_v6_default_loading)
			           .transform(new RoundedCorners(5))
			           .into(ivImage);
		}
	}
}
