package com.ralrora.v6.api.repository;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.api.endpoints.HomeApi;

import io.reactivex.h_2;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class FeedRepository {

    private HomeApi apiService;
    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private NetworkManager client;

    public FeedRepository(NetworkManager client) {
        this.client = client;
        this.apiService = client.createService(HomeApi.class);
    }


    // Plain paged feed from getFeeds.
    public h_2<BaseResponse<List<FeedItem>>> getFeeds(int page, int limit) {
        return apiService.getFeeds(page, limit);
    }

    // Despite the name, this pages through getChoicenessCircles.
    public h_2<BaseResponse<List<FeedItem>>> getLatestFeeds(int page, int limit) {
        return apiService.getChoicenessCircles(page, limit);
    }

    // page and type are always sent, with no limit; rank and position become circle_video_game and
    // circle_video_label only when non-empty, so null or empty means no filter.
    public h_2<BaseResponse<List<List<FeedInfoBean>>>> getFeedsByFilter(int page, String rank,
                                                                        String position, int type) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(rank)) {
            params.put("circle_video_game", rank);
        }
        if (!TextUtils.isEmpty(position)) {
            params.put("circle_video_label", position);
        }
        params.put("type", String.valueOf(type));
        return apiService.getPublishVideos(params);
    }

    // Same optional filters as getFeedsByFilter, but sends limit instead of type.
    public h_2<BaseResponse<List<FeedInfoBean>>> getFeedsPage(int page, int limit, String rank, String position) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(rank)) {
            params.put("circle_video_game", rank);
        }
        if (!TextUtils.isEmpty(position)) {
            params.put("circle_video_label", position);
        }
        return apiService.getChoicenessVideos(params);
    }

    // A null or empty game falls back to the unfiltered getUserCirclePage request.
    public h_2<BaseResponse<List<FeedItem>>> getFeedsByGame(int page, int limit, String game) {
        if (TextUtils.isEmpty(game)) {
            return apiService.getUserCirclePage(page, limit);
        } else {
            return apiService.getUserCircles(page, limit, game);
        }
    }


    // Returns users from getRecommendVips for this user id, not feed items.
    public h_2<BaseResponse<List<UserBean>>> getUserFeeds(int userId) {
        return apiService.getRecommendVips(userId);
    }


    // Followed feeds come from the getRecentCircles endpoint.
    public h_2<BaseResponse<List<FeedItem>>> getFollowedFeeds(int page, int limit) {
        return apiService.getRecentCircles(page, limit);
    }


}
