/*
 * Fetches the banner list from HomeApi. getBanners sends no parameters and returns the API's
 * observable unchanged. The constructor builds the HomeApi from the given NetworkManager and also
 * keeps the given LoginSession.
 */
package com.ralrora.v6.api.repository;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.bean.BannerBean;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;

import io.reactivex.Observable;

import java.util.List;

public class BannerRepository {
    private HomeApi apiService;
    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private NetworkManager client;
    @SuppressWarnings("FieldCanBeLocal")
    private LoginSession session;

    public BannerRepository(NetworkManager client, LoginSession session) {
        this.client = client;
        this.apiService = client.createService(HomeApi.class);
        this.session = session;
    }

    public Observable<BaseResponse<List<BannerBean>>> getBanners() {
        return apiService.getBanners();
    }
}
