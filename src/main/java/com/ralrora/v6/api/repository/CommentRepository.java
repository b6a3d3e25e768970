/*
 * Posts comments and fetches paged comment lists for a circle through HomeApi, building each
 * request as a map of string keys and values. Reads come back already wrapped as CommentItem rows,
 * while a post returns a single CommentBean.
 */
package com.ralrora.v6.api.repository;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.item.CommentItem;
import com.ralrora.v6.api.endpoints.HomeApi;

import io.reactivex.Observable;

import java.util.List;

public class CommentRepository {
    private HomeApi apiService;
    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private NetworkManager client;

    public CommentRepository(NetworkManager client) {
        this.client = client;
        this.apiService = client.createService(HomeApi.class);
    }

    public Observable<BaseResponse<CommentBean>> postComment(String circleId, String content, String replyTheme, String replyUser) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // A reply is sent with reply_theme instead of circle_id. circle_id goes only when
        // replyTheme is null or empty, and reply_user only when it is given.
        if (TextUtils.isEmpty(replyTheme))
            params.put("circle_id", circleId);
        // content must be non-null because trim is called on it, and its surrounding whitespace is
        // stripped before sending.
        params.put("comment_content", content.trim());
        if (!TextUtils.isEmpty(replyTheme))
            params.put("reply_theme", replyTheme);
        if (!TextUtils.isEmpty(replyUser))
            params.put("reply_user", replyUser);
        return apiService.postComment(params);
    }

    public Observable<BaseResponse<List<CommentItem>>> getComments(String feedId, int page, int limit) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("circle_id", feedId);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        return apiService.getOneComments(map);
    }

    /**
     * Defaults the page size to 10.
     */
    public Observable<BaseResponse<List<CommentItem>>> getComments(String feedId, int page) {
        return getComments(feedId, page, 10);
    }
}
