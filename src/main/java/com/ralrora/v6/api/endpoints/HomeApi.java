package com.ralrora.v6.api.endpoints;

import com.ralrora.v6.api.bean.AttentionUserBean;
import com.ralrora.v6.api.bean.BannerBean;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.InformationBean;
import com.ralrora.v6.api.bean.InvitationUserBean;
import com.ralrora.v6.api.bean.LoginInfoBean;
import com.ralrora.v6.api.bean.MilitaryTeamDataBean;
import com.ralrora.v6.api.bean.NoticeBean;
import com.ralrora.v6.api.bean.SeasonShareBean;
import com.ralrora.v6.api.bean.TagBean;
import com.ralrora.v6.api.bean.TopicBaseBean;
import com.ralrora.v6.api.bean.TopicBean;
import com.ralrora.v6.api.bean.UserBean;
import com.ralrora.v6.api.bean.UserVipLevelBean;
import com.ralrora.v6.api.bean.V6AmountResponse;
import com.ralrora.v6.api.item.CommentItem;
import com.ralrora.v6.api.item.FeedItem;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Main app endpoints. Path convention (all five endpoint interfaces): every method is
 * {@code POST <api>/<methodName>} relative to the base URL (here {@code home/...}), form encoded, one
 * field per parameter (names in the annotations) or the map's entries; a method without parameters
 * posts an empty body. The one overload, {@code getFeeds(type, page, limit)}, posts to
 * {@code home/getFeedsByType}.
 * JSON: the envelope {@code {"code":0,"message":"ok","data":...,"count":n}} ({@link BaseResponse});
 * code 0 ok, 1 error with a readable message, 401 unknown api_token (the app logs out), 422 see the
 * methods. Paged lists take 1-based {@code page} and {@code limit} and answer {@code data:[]} past the
 * end. Not enveloped: {@link LoginInfoBean}, {@link UserVipLevelBean}, {@link V6AmountResponse}; they
 * carry code/message at the top level. List items of {@link FeedItem}/{@link CommentItem} are plain
 * {@link FeedInfoBean}/{@link CommentBean} objects. The caller is the owner of the query parameter
 * {@code api_token}.
 */
public interface HomeApi {

    /** Fields unique_id, access_token, avatar, nickname, sex; HTTP 422 "user name illegal" on a bad nickname. */
    @FormUrlEncoded
    @POST("home/loginQq")
    Observable<LoginInfoBean> loginQq(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/loginWx")
    Observable<LoginInfoBean> loginWx(@FieldMap Map<String, String> params);

    /** type "login-dynamic-code" or "bind-phone"; answers code 0 without data, 422 when asked again too soon. */
    @FormUrlEncoded
    @POST("home/sendVerifyCode")
    Observable<BaseResponse<String>> sendVerifyCode(@Field("mobile") String mobile, @Field("type") String type);

    @FormUrlEncoded
    @POST("home/bindPhone")
    Observable<BaseResponse<String>> bindPhone(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("home/changePhone")
    Observable<BaseResponse<String>> changePhone(@Field("mobile") String mobile, @Field("code") String code,
                                                 @Field("old_mobile") String oldMobile);

    @FormUrlEncoded
    @POST("home/bindGameNick")
    Observable<BaseResponse<String>> bindGameNick(@Field("game_nick") String gameNick);

    /** Top-level version, downloadUrl, is_force_update. */
    @FormUrlEncoded
    @POST("home/checkAndroidVersion")
    Observable<BaseResponse<String>> checkAndroidVersion(@Field("version") String version);

    @FormUrlEncoded
    @POST("home/getUserInfo")
    Observable<BaseResponse<UserBean>> getUserInfo(@Field("member_id") String memberId);

    @FormUrlEncoded
    @POST("home/getBaseAppUser")
    Observable<BaseResponse<UserBean>> getBaseAppUser(@Field("member_id") String memberId);

    /** nickname, sex, city_name, self_desc of the caller; code 1 with message on an empty or taken nickname. */
    @FormUrlEncoded
    @POST("home/updateUserInfo")
    Observable<BaseResponse<String>> updateUserInfo(@FieldMap Map<String, String> fields);

    /** Toggles the follow; code 0 with message and no data. */
    @FormUrlEncoded
    @POST("home/followUser")
    Observable<BaseResponse<String>> followUser(@Field("member_id") String memberId);

    /** page, limit, member_id (absent: the caller). */
    @FormUrlEncoded
    @POST("home/getFansList")
    Observable<BaseResponse<List<AttentionUserBean>>> getFansList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/getAttentionList")
    Observable<BaseResponse<List<AttentionUserBean>>> getAttentionList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/getRecommendVips")
    Observable<BaseResponse<List<UserBean>>> getRecommendVips(@Field("seed") int seed);

    @POST("home/getRecommendFollows")
    Observable<BaseResponse<List<UserBean>>> getRecommendFollows();

    @FormUrlEncoded
    @POST("home/searchNick")
    Observable<BaseResponse<List<UserBean>>> searchNick(@Field("nickname") String nickname);

    @POST("home/getInviteNum")
    Observable<BaseResponse<List<InvitationUserBean>>> getInviteNum();

    /** data is [] on success. */
    @FormUrlEncoded
    @POST("home/bindInvite")
    Observable<BaseResponse<List<Object>>> bindInvite(@Field("invite_code") String inviteCode);

    @POST("home/getVipInterests")
    Observable<UserVipLevelBean> getVipInterests();

    /** type 1..7; code 0 without data. */
    @FormUrlEncoded
    @POST("home/report")
    Observable<BaseResponse<String>> report(@Field("target_id") String targetId, @Field("type") int type,
                                            @Field("reason") String reason);

    /** code 0 with message; 1 on empty content. */
    @FormUrlEncoded
    @POST("home/feedback")
    Observable<BaseResponse<String>> feedback(@Field("content") String content);

    @FormUrlEncoded
    @POST("home/getFeeds")
    Observable<BaseResponse<List<FeedItem>>> getFeeds(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getFeedsByType")
    Observable<BaseResponse<List<FeedInfoBean>>> getFeeds(@Field("type") int type, @Field("page") int page,
                                                          @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getLatestFeeds")
    Observable<BaseResponse<List<FeedItem>>> getLatestFeeds(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getChoicenessCircles")
    Observable<BaseResponse<List<FeedItem>>> getChoicenessCircles(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getUserCirclePage")
    Observable<BaseResponse<List<FeedItem>>> getUserCirclePage(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getUserCircles")
    Observable<BaseResponse<List<FeedItem>>> getUserCircles(@Field("page") int page, @Field("limit") int limit,
                                                            @Field("circle_video_game") String game);

    @FormUrlEncoded
    @POST("home/getRecentCircles")
    Observable<BaseResponse<List<FeedItem>>> getRecentCircles(@Field("page") int page, @Field("limit") int limit);

    /** Circles whose content holds #topic_name#. */
    @FormUrlEncoded
    @POST("home/getTopicCircles")
    Observable<BaseResponse<List<FeedItem>>> getTopicCircles(@Field("topic_name") String topicName,
                                                             @Field("page") int page, @Field("limit") int limit);

    /** That member's circles, newest first. */
    @FormUrlEncoded
    @POST("home/getMemberCircles")
    Observable<BaseResponse<List<FeedItem>>> getMemberCircles(@Field("member_id") String memberId,
                                                              @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getMemberVideos")
    Observable<BaseResponse<List<FeedInfoBean>>> getMemberVideos(@Field("member_id") String memberId,
                                                                 @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getRandomVideos")
    Observable<BaseResponse<List<FeedInfoBean>>> getRandomVideos(@Field("page") int page, @Field("limit") int limit,
                                                                 @Field("circle_id") String circleId);

    /** page, type, circle_video_game?, circle_video_label?; data is a list of lists (one per day). */
    @FormUrlEncoded
    @POST("home/getPublishVideos")
    Observable<BaseResponse<List<List<FeedInfoBean>>>> getPublishVideos(@FieldMap Map<String, String> params);

    /** page, limit, circle_video_game?, circle_video_label?. */
    @FormUrlEncoded
    @POST("home/getChoicenessVideos")
    Observable<BaseResponse<List<FeedInfoBean>>> getChoicenessVideos(@FieldMap Map<String, String> params);

    /** data is the share URL of the circle (required). */
    @FormUrlEncoded
    @POST("home/getCircleMessage")
    Observable<BaseResponse<String>> getCircleMessage(@Field("circle_id") String circleId);

    /** circle_content?, circle_picture + circle_picture_size or circle_video (JSON text), circle_video_label, circle_video_game, video_status. */
    @FormUrlEncoded
    @POST("home/publishCircle")
    Observable<BaseResponse<String>> publishCircle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("home/retransmitCircle")
    Observable<BaseResponse<FeedInfoBean>> retransmitCircle(@Field("circle_id") String circleId,
                                                            @Field("circle_content") String content);

    /** data is the deleted id (required). */
    @FormUrlEncoded
    @POST("home/deleteCircle")
    Observable<BaseResponse<String>> deleteCircle(@Field("circle_id") String circleId);

    @FormUrlEncoded
    @POST("home/praiseCircle")
    Observable<BaseResponse<String>> praiseCircle(@Field("circle_id") String circleId);

    @FormUrlEncoded
    @POST("home/praiseComment")
    Observable<BaseResponse<String>> praiseComment(@Field("comment_id") String commentId);

    /** Toggles the collect of a circle or an information item. */
    @FormUrlEncoded
    @POST("home/collectCircle")
    Observable<BaseResponse<String>> collectCircle(@Field("circle_id") String circleId);

    @FormUrlEncoded
    @POST("home/addRetransmission")
    Observable<BaseResponse<String>> addRetransmission(@Field("circle_id") String circleId);

    /** data is an upload key accepted by POST upload. */
    @FormUrlEncoded
    @POST("home/getUploadSignature")
    Observable<BaseResponse<String>> getUploadSignature(@Field("type") String type);

    @POST("home/getLabels")
    Observable<BaseResponse<List<TagBean>>> getLabels();

    @POST("home/getGameLabels")
    Observable<BaseResponse<List<TagBean>>> getGameLabels();

    /** circle_id, page, limit. */
    @FormUrlEncoded
    @POST("home/getOneComments")
    Observable<BaseResponse<List<CommentItem>>> getOneComments(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/getReplies")
    Observable<BaseResponse<List<CommentBean>>> getReplies(@Field("comment_id") String commentId,
                                                           @Field("page") int page, @Field("limit") int limit);

    /** circle_id (top level) or reply_theme (parent comment), comment_content, reply_user?; data is the comment. */
    @FormUrlEncoded
    @POST("home/postComment")
    Observable<BaseResponse<CommentBean>> postComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/getCommentMessages")
    Observable<BaseResponse<List<CommentBean>>> getCommentMessages(@Field("page") int page, @Field("limit") int limit);

    /** Comments and circles that mention the caller (@nickname), newest first. */
    @FormUrlEncoded
    @POST("home/getMentionMessages")
    Observable<BaseResponse<List<CommentBean>>> getMentionMessages(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getPraiseMessages")
    Observable<BaseResponse<List<CommentBean>>> getPraiseMessages(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getPublishComments")
    Observable<BaseResponse<List<CommentBean>>> getPublishComments(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("home/getNotices")
    Observable<BaseResponse<List<NoticeBean>>> getNotices(@Field("page") int page, @Field("limit") int limit);

    /** data is {"data":[topics],"count":n}. */
    @POST("home/getHotTopic")
    Observable<BaseResponse<TopicBaseBean>> getHotTopic();

    @FormUrlEncoded
    @POST("home/getTopicMessage")
    Observable<BaseResponse<TopicBean>> getTopicMessage(@Field("topic_name") String topicName);

    /** Toggles the topic follow; data "1" or "0". */
    @FormUrlEncoded
    @POST("home/addTopic")
    Observable<BaseResponse<String>> addTopic(@Field("topic_id") String topicId);

    @FormUrlEncoded
    @POST("home/getInformation")
    Observable<BaseResponse<InformationBean>> getInformation(@Field("information_id") String informationId);

    @FormUrlEncoded
    @POST("home/getHotInformation")
    Observable<BaseResponse<List<InformationBean>>> getHotInformation(@Field("information_id") String informationId,
                                                                      @Field("limit") int limit);

    @POST("home/getBanners")
    Observable<BaseResponse<List<BannerBean>>> getBanners();

    @FormUrlEncoded
    @POST("home/getTeamData")
    Observable<BaseResponse<MilitaryTeamDataBean>> getTeamData(@Field("match_id") String matchId,
                                                               @Field("rank") String rank,
                                                               @Field("player_name") String playerName);

    /** The same request as getTeamData. */
    @FormUrlEncoded
    @POST("home/getTeamData2")
    Observable<BaseResponse<MilitaryTeamDataBean>> getTeamData2(@Field("match_id") String matchId,
                                                                @Field("rank") String rank,
                                                                @Field("player_name") String playerName);

    /** server, seasonName, member_id?, game_nick?. */
    @FormUrlEncoded
    @POST("home/getSeasonShares")
    Observable<BaseResponse<SeasonShareBean>> getSeasonShares(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/getVAmount")
    Observable<V6AmountResponse> getVAmount(@Field("vip_id") String vipId);

    @FormUrlEncoded
    @POST("home/complainOrder")
    Observable<BaseResponse<String>> complainOrder(@Field("vip_id") String vipId, @Field("order_id") String orderId,
                                                   @Field("reason") String reason);

    /** type "cancel", "refund" or "order_complain". */
    @FormUrlEncoded
    @POST("home/getComplainReasons")
    Observable<BaseResponse<List<String>>> getComplainReasons(@Field("type") String type,
                                                              @Field("vip_id") String vipId);
}
