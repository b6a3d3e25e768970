/*
 * Wraps the HomeApi feed endpoints, with each method mapping its arguments onto one API call and
 * returning that call's observable. Callers either share a lazily created instance built on the
 * global NetworkManager or construct their own around a given client. The filter methods build a
 * string map and add rank and position only when they are non-empty.
 */
package com.ralrora.v6.api.repository;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.api.endpoints.HomeApi;

import io.reactivex.Observable;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class FeedRepository {

    private static FeedRepository instance;

    private HomeApi apiService;
    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private NetworkManager client;

    public FeedRepository(NetworkManager client) {
        this.client = client;
        this.apiService = client.createService(HomeApi.class);
    }


    // Synchronized so that concurrent first calls create just one shared instance, which later
    // calls return.
    public static synchronized FeedRepository getInstance() {
        if (instance == null) {
            instance = new FeedRepository(NetworkManager.getInstance());
        }
        return instance;
    }

    // Hot feeds: the featured circles, ten a page.
    public Observable<BaseResponse<List<FeedItem>>> loadHot(int page) {
        // Delegates through getLatestFeeds, which reaches the getChoicenessCircles endpoint.
        return getLatestFeeds(page, 10);
    }

    // Newest circles first, ten a page.
    public Observable<BaseResponse<List<FeedItem>>> loadLatest(int page) {
        // Calls the API's getLatestFeeds directly, unlike the repository method of the same name.
        return apiService.getLatestFeeds(page, 10);
    }

    public Observable<BaseResponse<List<FeedItem>>> getFeeds(int page, int limit) {
        return apiService.getFeeds(page, limit);
    }

    public Observable<BaseResponse<List<FeedItem>>> getLatestFeeds(int page, int limit) {
        return apiService.getChoicenessCircles(page, limit);
    }

    // Always sends page and type. rank and position travel as circle_video_game and
    // circle_video_label only when non-empty, and the response nests the beans as a list of lists.
    public Observable<BaseResponse<List<List<FeedInfoBean>>>> getFeedsByFilter(int page, String rank,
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

    // Uses the same filter keys as getFeedsByFilter, but sends a limit and no type, and goes to
    // getChoicenessVideos.
    public Observable<BaseResponse<List<FeedInfoBean>>> getFeedsPage(int page, int limit, String rank, String position) {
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

    public Observable<BaseResponse<List<FeedItem>>> getFeedsByGame(int page, int limit, String game) {
        // A null or empty game selects the unfiltered getUserCirclePage endpoint; otherwise the
        // game is passed to getUserCircles.
        if (TextUtils.isEmpty(game)) {
            return apiService.getUserCirclePage(page, limit);
        } else {
            return apiService.getUserCircles(page, limit, game);
        }
    }


    public Observable<BaseResponse<List<UserBean>>> getUserFeeds(int userId) {
        return apiService.getRecommendVips(userId);
    }


    public Observable<BaseResponse<List<FeedItem>>> getFollowedFeeds(int page, int limit) {
        return apiService.getRecentCircles(page, limit);
    }


}
