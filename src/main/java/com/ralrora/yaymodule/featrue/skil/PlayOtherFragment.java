/*
 * Shows only the paged cream list, without banner or header buttons, for the product id given at
 * creation. initData builds the view model and PlayListHelper, and both bindListeners and loadData
 * use that helper. The helper must therefore exist before setup runs, and setup must run before
 * the first page is requested.
 */
package com.ralrora.yaymodule.featrue.skil;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;

import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.databinding.AbstractPlayRecommendBinding;

/**
 * description ：大神模块
 */
public class PlayOtherFragment extends BaseBindingFragment<AbstractPlayRecommendBinding> {

    private String productId = "all";
    /**
     * Never changed here; it only gives the helper its starting filter.
     */
    private String filterType = "recommend";

    private PlayListHelper listHelper;
    private SkillViewModel viewModel;

    public static PlayOtherFragment newInstance(String productId) {
        Bundle args = new Bundle();
        args.putString("PRODUCT_ID", productId);
        PlayOtherFragment fragment = new PlayOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_fragment_play_other;
    }

    @Override
    public void initData() {
        productId = getArguments().getString("PRODUCT_ID");
        viewModel = ViewModelProviders.of(this).get(SkillViewModel.class);
        listHelper = new PlayListHelper(getBinding().getRoot(), viewModel, getActivity(), productId, filterType);
    }

    @Override
    public void bindListeners() {
        listHelper.setup();
    }

    @Override
    public void loadData() {
        listHelper.loadPage(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the helper with the view, because it holds that view's widgets.
        listHelper = null;
    }
}
