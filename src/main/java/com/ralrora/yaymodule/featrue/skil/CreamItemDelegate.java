/*
 * Fills one cream entry in the list from its bean: the layout binding and the Glide options are
 * created once per view, and every later bind reuses them to show the avatar, texts and price. A
 * tap opens the detail page for that bean's id. onViewCreated must run before bindItem for each
 * holder.
 */
package com.ralrora.yaymodule.featrue.skil;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrora.app.router.Router;
import com.ralrora.core.ui.widgets.adapter.ItemContext;
import com.ralrora.core.ui.widgets.adapter.ItemDelegate;
import com.ralrora.core.ui.widgets.adapter.ItemHolder;
import com.ralrora.v6.api.bean.yay.YAYCreamBean;
import com.ralrora.v6.api.item.YayCreamItem;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.AbstractUserInfoBinding;

import java.util.Locale;

/**
 * description ：专享item
 */
public class CreamItemDelegate extends ItemDelegate<YayCreamItem> {

    /**
     * Bound to the created view; bindItem reads it, so it stays null until onViewCreated runs.
     */
    private AbstractUserInfoBinding binding;
    private RequestOptions glideOptions;

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_item_play_cream_layout;
    }

    @Override
    public void onViewCreated(ItemHolder<YayCreamItem> holder, View v, ItemContext<YayCreamItem> context) {
        super.onViewCreated(holder, v, context);
        binding = DataBindingUtil.bind(v);
        // Built once per view and reused for every avatar load. The same default drawable shows
        // while loading and on failure, with no fade.
        glideOptions = new RequestOptions()
                .placeholder(R.drawable.bg_v6_default)
                .error(R.drawable.bg_v6_default)
                .dontAnimate();
    }

    @Override
    public void bindItem(YayCreamItem item, int position) {
        super.bindItem(item, position);

        YAYCreamBean bean = item.data;
        Glide.with(binding.avatarImage.getContext())
                .load(bean.memberAvatar)
                .thumbnail(0.5f)
                .apply(glideOptions)
                .into(binding.avatarImage);
        binding.firstText.setText(bean.memberName);
        binding.fourthText.setText(bean.productName);
        // The count is formatted as a decimal integer, e.g. a serveNum of 12 gives 接单12次.
        binding.secondText.setText(String.format(Locale.CHINESE, "接单%d次", bean.serveNum));
        binding.thirdText.setText(String.format("%s%s", bean.price, bean.unit));

        // The lambda captures this item's bean, so when a recycled view binds a new item its
        // listener is replaced and opens the new id.
        binding.getRoot().setOnClickListener(v -> openCreamDetail(bean, v));
    }

    private static void openCreamDetail(YAYCreamBean bean, View v) {
        Router.openCreamDetail(v.getContext(), bean.id, "visitor");
    }
}
