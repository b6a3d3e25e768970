/*
 * Hosts the module's first page: a banner header that fades as the app bar collapses, two header
 * buttons that route to other screens, and a paged list run by PlayListHelper. initData must run
 * before bindListeners and loadData, since it builds the API, view model and helper they use.
 * loadData then requests the banners and the first list page independently. Banner auto-play
 * follows the fragment's resume and pause.
 */
package com.ralrora.yaymodule.featrue.skil;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.ralrora.app.router.Router;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.yay.YAYBannerBean;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.yaymodule.R;
import com.ralrora.yaymodule.adapter.BannerAdapter;
import com.ralrora.yaymodule.databinding.AbstractPlayBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：大神模块首页
 */
public class PlayIndexFragment extends BaseDataFragment<AbstractPlayBinding> {

    /**
     * productId is replaced by the argument in initData. filterType is never changed here and only
     * seeds the helper, which keeps its own copy.
     */
    private String productId = "all";
    private String filterType = "recommend";

    private YayApi api;
    private PlayListHelper listHelper;
    private SkillViewModel viewModel;

    /**
     * The id is stored under the same key that initData reads back.
     */
    public static PlayIndexFragment newInstance(String productId) {
        Bundle args = new Bundle();
        args.putString("PRODUCT_ID", productId);
        PlayIndexFragment fragment = new PlayIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_yay_fragment_play_index;
    }

    @Override
    public void initData() {
        productId = getArguments().getString("PRODUCT_ID");
        api = NetworkManager.getInstance().createService(YayApi.class);
        // Scoped to this fragment through ViewModelProviders, so the paging state lives in that
        // scope rather than in the view.
        viewModel = ViewModelProviders.of(this).get(SkillViewModel.class);
        listHelper = new PlayListHelper(getBinding().getRoot(), viewModel, getActivity(), productId, filterType);
    }

    @Override
    public void bindListeners() {
        listHelper.setup();
        getBinding().appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            // As the bar collapses its Y goes from 0 down to minus the scroll range, so percentage
            // runs from 0 to -1 and alpha equals 1 + percentage. For example, a Y of -150 with a
            // range of 300 gives an alpha of 0.5.
            float percentage = appBarLayout.getY() / getBinding().appBarLayout.getTotalScrollRange();
            getBinding().playBanner.setAlpha(1 - percentage * -1);
        });
        getBinding().playRanking.setOnClickListener(PlayIndexFragment::onHeaderClick);
        getBinding().playRecruit.setOnClickListener(this::onDownloadClick);
    }

    private static void onHeaderClick(View v) {
        Router.openRanking(v.getContext());
    }

    private void onDownloadClick(View v) {
        Router.openWebPage(getContext(), "\u5927\u795e\u62db\u52df", "http://www.app-site.example/h5/download.html");
    }

    @Override
    public void loadData() {
        loadBanners();
        listHelper.loadPage(true);
    }

    @Override
    public void onResume() {
        getBinding().playBanner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onPause() {
        getBinding().playBanner.stopAutoPlay();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the helper once the view is torn down, because it holds that view's widgets.
        listHelper = null;
    }

    private void loadBanners() {
        // Tied to lifecycleProvider and asks for 5 banners; a no-data answer and a thrown error
        // each end in a toast of their own message.
        ApiRequests.newRxLifecycleRequest(api.getYayBanners(5), lifecycleProvider)
                .setDataCallback(data -> this.onBannersLoaded(data))
                .setNoDataCallback(PlayIndexFragment::onBannerError)
                .execute(PlayIndexFragment::onLoadError);
    }

    private void onBannersLoaded(List<YAYBannerBean> data) {
        // An empty list leaves the current banner adapter untouched; otherwise each banner's img
        // is collected in order.
        if (data.size() > 0) {
            List<String> pic = new ArrayList<>();
            for (YAYBannerBean bean : data) {
                pic.add(bean.img);
            }
            // The cast holds because pic was created as an ArrayList.
            showBanners((ArrayList<String>) pic);
        }
    }

    private static void onBannerError(int code, String message) {
        ToastHelper.showToast(message);
    }

    private static void onLoadError(Throwable throwable) {
        ToastHelper.showToast(throwable.getMessage());
    }

    private void showBanners(ArrayList<String> data) {
        getBinding().playBanner.setAdapter(new BannerAdapter(getContext(), data, true));
    }

}
