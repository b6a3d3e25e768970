/*
 * Fetches a team's data through the given HomeApi, passing id, game and userId unchanged to
 * getTeamData2. The constructor also builds a MilitaryExploitsApi from the global NetworkManager
 * alongside the given HomeApi.
 */
package com.ralrora.v6.api.repository;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.MilitaryTeamDataBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.MilitaryExploitsApi;

import io.reactivex.Observable;

public class MilitaryTeamRepository {
    private HomeApi apiService;
    private MilitaryExploitsApi militaryService;

    public MilitaryTeamRepository(HomeApi service) {
        apiService = service;
        militaryService = NetworkManager.getInstance().createService(MilitaryExploitsApi.class);
    }

    public Observable<BaseResponse<MilitaryTeamDataBean>> getTeamData(String id, String game, String userId) {
        return apiService.getTeamData2(id, game, userId);
    }

}
