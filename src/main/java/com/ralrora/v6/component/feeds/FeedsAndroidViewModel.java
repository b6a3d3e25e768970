/*
 * Loads pages of feed items for the home list, either the general feed or one game's feed, and can
 * prepend a row of recommended users. loadFeeds picks the source, resets the shared Paginator on
 * refresh and wraps the Observable in an auto-dispose request tied to this ViewModel. fetchPage
 * zips recommended follows with the first feed page, and mergeResponses keeps those users across
 * refreshes. Both fetchFeeds and searchFeeds request 10 items per page.
 */
package com.ralrora.v6.component.feeds;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.base.BaseAndroidViewModel;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.AutoDisposeRequestBuilder;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.item.FeedItem;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.FeedRepository;
import com.ralrora.v6.api.utils.Paginator;

import io.reactivex.Observable;

import java.util.List;

public class FeedsAndroidViewModel extends BaseAndroidViewModel {
    /**
     * Shared by both sources, so switching between the game feed and the general feed without a
     * refresh continues from the same page number.
     */
    private Paginator pageCounter = new Paginator();
    private HomeApi feedApi;
    private FeedRepository feedRepository;
    private List<UserBean> cachedUsers;

    public FeedsAndroidViewModel(@NonNull Application application) {
        super(application);
        NetworkManager manager = NetworkManager.getInstance();
        feedApi = manager.createService(HomeApi.class);
        feedRepository = new FeedRepository(manager);
    }

    /**
     * A non-empty game always selects the game feed. Only a refresh of the general feed can fetch
     * recommended users; loading a later page reads feeds alone, from the page the Paginator
     * tracks.
     */
    public AutoDisposeRequestBuilder<List<FeedItem>> loadFeeds(
            boolean isRefresh, boolean withUsers, boolean cacheUsers, String game) {
        if (!TextUtils.isEmpty(game)) {
            if (isRefresh) {
                pageCounter.reset();
                return ApiRequests.newAutoDisposeRequest(pageCounter.loadFirstPage(searchFeeds(1, game)), this);
            } else {
                return ApiRequests.newAutoDisposeRequest(pageCounter.paginate(searchFeeds(pageCounter.getPage(), game)), this);
            }
        }

        if (isRefresh) {
            pageCounter.reset();
            return ApiRequests.newAutoDisposeRequest(pageCounter.loadFirstPage(fetchPage(1, withUsers, cacheUsers)), this);
        } else {
            return ApiRequests.newAutoDisposeRequest(pageCounter.paginate(fetchFeeds(pageCounter.getPage())), this);
        }
    }

    public Observable<BaseResponse<List<FeedItem>>> fetchPage(
            int page, boolean withUsers, boolean users) {
        if (withUsers) {
            return Observable.zip(
                    feedApi.getRecommendFollows(),
                    fetchFeeds(page),
                    (r1, r2) -> mergeResponses(users, r1, r2)
            );
        }
        return fetchFeeds(page);
    }

    /**
     * Users from a non-empty response replace the cache only when cacheUsers is set. The header is
     * added whenever the response list is non-null, the cache is non-empty and a user is logged
     * in. So an empty recommendation list still shows users cached on an earlier refresh. r2.data
     * must be non-null and allow adds.
     */
    private BaseResponse mergeResponses(boolean cacheUsers,
                                        BaseResponse<List<UserBean>> r1,
                                        BaseResponse<List<FeedItem>> r2) {
        if(r1.data != null && r1.data.size() > 0) {
            if(cacheUsers) {
                cachedUsers = r1.data;
            }
        }
        if (r1.data != null && cachedUsers != null
                && cachedUsers.size() > 0 && LoginSession.getInstance().isLoggedIn()) {
            FeedItem recommendFolowsItem = new FeedItem();
            recommendFolowsItem.users = cachedUsers;
            // Matches the view type that FeedsListView registers for RecommendUserHeader, so this
            // item is drawn as the recommended-users row.
            recommendFolowsItem.cachedViewType = 2147483637;
            r2.data.add(0, recommendFolowsItem);
        }
        return r2;
    }

    public Observable<BaseResponse<List<FeedItem>>> fetchFeeds(int page) {
        return feedRepository.getFeeds(page, 10);
    }

    public Observable<BaseResponse<List<FeedItem>>> searchFeeds(int page, String game) {
        return feedRepository.getFeedsByGame(page, 10, game);
    }
}
