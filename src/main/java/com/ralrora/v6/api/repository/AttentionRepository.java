/*
 * Fetches paged follower and following lists of AttentionUserBean through HomeApi. Both calls
 * share one parameter builder, so they send the same query keys and differ only in which endpoint
 * they reach.
 */
package com.ralrora.v6.api.repository;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.AttentionUserBean;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;

import io.reactivex.Observable;

import java.util.List;

public class AttentionRepository {

    private HomeApi apiService;
    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private NetworkManager client;

    public AttentionRepository(NetworkManager client) {
        this.client = client;
        this.apiService = client.createService(HomeApi.class);
    }

    /**
     * Maps size to the "limit" key and adds "member_id" only for a non-empty userId. For example,
     * page 2, size 20 and a null userId give {page=2, limit=20} with no member key.
     */
    private ArrayMap<String, String> buildPageParams(int page, int size, String userId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(size));
        if (!TextUtils.isEmpty(userId)) {
            params.put("member_id", userId);
        }
        return params;
    }


    public Observable<BaseResponse<List<AttentionUserBean>>> getFollowers(int page, int size, String userId) {
        return apiService.getFansList(buildPageParams(page, size, userId));
    }


    public Observable<BaseResponse<List<AttentionUserBean>>> getFollowing(int page, int size, String userId) {
        return apiService.getAttentionList(buildPageParams(page, size, userId));
    }


}
