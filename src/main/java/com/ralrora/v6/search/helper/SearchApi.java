/*
 * Declares the form-encoded POST endpoints used for search, each returning an RxJava Observable of
 * the parsed body. searchPosts and searchFeedInfo post to the same path but parse the reply into
 * different wrapper types; searchHot sends a single hot field, while the others send every entry
 * of the given map as a form field.
 */
package com.ralrora.v6.search.helper;

import android.util.ArrayMap;

import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.search.model.v6.V6BaseEntity;
import com.ralrora.v6.search.model.v6.V6HotBean;
import com.ralrora.v6.search.model.v6.V6SearchBean;
import com.ralrora.v6.search.model.v6.V6UserBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.BaseUrl;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@BaseUrl("https://search-api.example")
public interface SearchApi {

    @FormUrlEncoded
    @POST("/home-page/search")
    public Observable<V6BaseEntity<ArrayList<V6SearchBean>>> searchPosts(@FieldMap ArrayMap<String, Object> map);

    @FormUrlEncoded
    @POST("/home-page/hotspot-search")
    public Observable<V6BaseEntity<ArrayList<V6HotBean>>> searchHot(@Field("hot") String hot);

    @FormUrlEncoded
    @POST("/vip-query/nick-search")
    public Observable<V6BaseEntity<ArrayList<V6UserBean>>> searchNicknames(@FieldMap ArrayMap<String, Object> map);

    /**
     * Same path as searchPosts; only the response type it is parsed into differs.
     */
    @FormUrlEncoded
    @POST("/home-page/search")
    Observable<BaseResponse<List<FeedInfoBean>>> searchFeedInfo(@FieldMap ArrayMap<String, Object> queryMap);
}
