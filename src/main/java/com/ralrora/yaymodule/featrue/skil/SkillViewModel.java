/*
 * Fetches the cream list one page of 10 at a time for the list helpers. A refresh sends page 1
 * through the Paginator's first-page path, and a later call sends the Paginator's current page
 * through paginate. The request is tied to this view model, so callers only attach callbacks and
 * execute it.
 */
package com.ralrora.yaymodule.featrue.skil;

import android.app.Application;
import android.support.annotation.NonNull;

import com.base.BaseAndroidViewModel;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.AutoDisposeRequestBuilder;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.item.YayCreamItem;
import com.ralrora.v6.api.utils.Paginator;

import io.reactivex.Observable;

import java.util.List;

/**
 * description ：专享模块数据
 */
public class SkillViewModel extends BaseAndroidViewModel {

    private final YayApi api;

    private final Paginator requestHelper = new Paginator();

    public SkillViewModel(@NonNull Application application) {
        super(application);
        api = NetworkManager.getInstance().createService(YayApi.class);
    }

    AutoDisposeRequestBuilder<List<YayCreamItem>> fetchCreams(boolean refresh, String productId, String filterType) {

        // Raw type: whatever the Paginator returns is handed on untyped to the request builder.
        Observable callbackObservable;
        if (refresh) {
            callbackObservable = requestHelper.loadFirstPage(api.getSkillList(productId, filterType, 1, 10));
        } else {
            callbackObservable = requestHelper.paginate(api.getSkillList(productId, filterType, requestHelper.getPage(), 10));
        }

        return ApiRequests.newAutoDisposeRequest(callbackObservable, this);
    }
}
