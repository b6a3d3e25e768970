/*
 * Declares the Retrofit calls for the yay service, each returning an RxJava Observable of the
 * server's BaseResponse envelope. The calls fall into two groups. The browse calls (banners,
 * products, skill lists, details, comments, server skills and member info) pass only ids and
 * paging. The account and order calls carry the uid and token returned in loginYay's data, so
 * loginYay has to succeed before them. The order calls cover listing, reading, cancelling,
 * refunding, finishing, commenting and system messages, all keyed by order_id or by list type and
 * paging.
 */
package com.ralrora.v6.api.endpoints;

import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.yay.YAYBannerBean;
import com.ralrora.v6.api.bean.yay.YAYCreamCommentBean;
import com.ralrora.v6.api.bean.yay.YAYCreamDetailBean;
import com.ralrora.v6.api.bean.yay.YAYLoginInfoBean;
import com.ralrora.v6.api.bean.yay.YAYMemberBean;
import com.ralrora.v6.api.bean.yay.YAYOrderBean;
import com.ralrora.v6.api.bean.yay.YAYPageResponse;
import com.ralrora.v6.api.bean.yay.YAYProductBean;
import com.ralrora.v6.api.bean.yay.YAYServiceProviderSkillBean;
import com.ralrora.v6.api.bean.yay.YAYSystemMessageBean;
import com.ralrora.v6.api.bean.yay.YAYUserInfoBean;
import com.ralrora.v6.api.item.YayCreamItem;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Path convention: every method is {@code POST yay/<methodName>} relative to the base URL, form encoded,
 * one field per parameter (names in the annotations) or the map's entries; a method without parameters
 * posts an empty body. JSON: the envelope {@code {"code":0,"message":"ok","data":...,"count":n}}
 * ({@link com.ralrora.v6.api.bean.BaseResponse}); code 0 ok, 1 error with a readable message, 401 unknown
 * api_token (the app logs out). uid/token come from loginYay ("visitor" for a guest). List items of {@link YayCreamItem} are plain YAYCreamBean objects; {@link YAYPageResponse} sits inside data as {page, count, data:[...]}.
 */
public interface YayApi {

    /** data {_id, token}. */
    @FormUrlEncoded
    @POST("yay/loginYay")
    Observable<BaseResponse<YAYLoginInfoBean>> loginYay(@Field("mobile") String mobile, @Field("v6_id") String v6Id,
                                                        @Field("sex") int sex, @Field("avatar") String avatar,
                                                        @Field("nickname") String nickname);

    /**
     * limit is the only field sent; the banners arrive as a plain list in data, not wrapped in a
     * page object.
     */
    @FormUrlEncoded
    @POST("yay/getYayBanners")
    Observable<BaseResponse<List<YAYBannerBean>>> getYayBanners(@Field("limit") int limit);

    @POST("yay/getProducts")
    Observable<BaseResponse<List<YAYProductBean>>> getProducts();

    /** filter "recommend" or "new". */
    @FormUrlEncoded
    @POST("yay/getSkillList")
    Observable<BaseResponse<List<YayCreamItem>>> getSkillList(@Field("product_id") String productId,
                                                              @Field("filter") String filter,
                                                              @Field("page") int page, @Field("limit") int limit);

    /**
     * uid is sent without a token, so a guest's uid from loginYay can be used here as well as a
     * member's.
     */
    @FormUrlEncoded
    @POST("yay/getSkillDetail")
    Observable<BaseResponse<YAYCreamDetailBean>> getSkillDetail(@Field("skill_id") String skillId,
                                                                @Field("uid") String uid);

    /**
     * Comments are paged by page and limit as a bare list in data; the total, if any, is in the
     * envelope's count rather than in a YAYPageResponse.
     */
    @FormUrlEncoded
    @POST("yay/getSkillComments")
    Observable<BaseResponse<List<YAYCreamCommentBean>>> getSkillComments(@Field("skill_id") String skillId,
                                                                         @Field("page") int page,
                                                                         @Field("limit") int limit);

    /** data required: {_id, serve_num, skill_num, skill_list}. */
    @FormUrlEncoded
    @POST("yay/getServerSkills")
    Observable<BaseResponse<YAYServiceProviderSkillBean>> getServerSkills(@Field("v6_id") String v6Id);

    /** member_ids is a JSON array text. */
    @FormUrlEncoded
    @POST("yay/getServeNums")
    Observable<BaseResponse<List<YAYServiceProviderSkillBean>>> getServeNums(@Field("member_ids") String memberIds);

    /**
     * Looks a member up by the v6_id passed to loginYay, not by the yay uid it returned.
     */
    @FormUrlEncoded
    @POST("yay/getMemberInfoByV6Id")
    Observable<BaseResponse<YAYUserInfoBean>> getMemberInfoByV6Id(@Field("v6_id") String v6Id);

    /**
     * Needs both uid and token; type is sent as given, and the ranking comes back as a plain list
     * of members.
     */
    @FormUrlEncoded
    @POST("yay/getRankList")
    Observable<BaseResponse<List<YAYMemberBean>>> getRankList(@Field("uid") String uid, @Field("token") String token,
                                                              @Field("type") String type);

    /** type "all", "wait_pay", "in_progress" or "finish". */
    @FormUrlEncoded
    @POST("yay/getOrderList")
    Observable<BaseResponse<YAYPageResponse<YAYOrderBean>>> getOrderList(@Field("uid") String uid,
                                                                         @Field("token") String token,
                                                                         @Field("type") String type,
                                                                         @Field("page") int page,
                                                                         @Field("limit") int limit);

    /**
     * Returns a single order in data rather than a page, so it suits refreshing one order after a
     * state change.
     */
    @FormUrlEncoded
    @POST("yay/getOrder")
    Observable<BaseResponse<YAYOrderBean>> getOrder(@Field("uid") String uid, @Field("token") String token,
                                                    @Field("order_id") String orderId);

    /**
     * data is a bare String. reason is posted as free text alongside the order_id.
     */
    @FormUrlEncoded
    @POST("yay/cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Field("uid") String uid, @Field("token") String token,
                                                 @Field("order_id") String orderId, @Field("reason") String reason);

    /**
     * The fields match cancelOrder exactly and only the path differs, so swapping the two methods
     * would send the request to the other endpoint.
     */
    @FormUrlEncoded
    @POST("yay/refundOrder")
    Observable<BaseResponse<String>> refundOrder(@Field("uid") String uid, @Field("token") String token,
                                                 @Field("order_id") String orderId, @Field("reason") String reason);

    /**
     * Unlike cancel and refund, finishing takes no reason field, only the order_id and the
     * credentials.
     */
    @FormUrlEncoded
    @POST("yay/finishOrder")
    Observable<BaseResponse<String>> finishOrder(@Field("uid") String uid, @Field("token") String token,
                                                 @Field("order_id") String orderId);

    /** order_id, score, content?, anonymous, tags[i]. */
    @FormUrlEncoded
    @POST("yay/postYayComment")
    Observable<BaseResponse<String>> postYayComment(@Field("uid") String uid, @Field("token") String token,
                                                    @FieldMap Map<String, Object> params);

    /** type "system"; one message per order event. */
    @FormUrlEncoded
    @POST("yay/getSystemMessages")
    Observable<BaseResponse<List<YAYSystemMessageBean>>> getSystemMessages(@Field("uid") String uid,
                                                                           @Field("token") String token,
                                                                           @Field("type") String type,
                                                                           @Field("page") int page,
                                                                           @Field("limit") int limit);
}
