package com.ralrora.v6.api.endpoints;

import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.LoginInfoBean;
import com.ralrora.v6.api.bean.ThirdPartyAccountBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Path convention: every method is {@code POST account/<methodName>} relative to the base URL, form encoded,
 * one field per parameter (names in the annotations) or the map's entries; a method without parameters
 * posts an empty body. JSON: the envelope {@code {"code":0,"message":"ok","data":...,"count":n}}
 * ({@link com.ralrora.v6.api.bean.BaseResponse}); code 0 ok, 1 error with a readable message, 401 unknown
 * api_token (the app logs out). Not enveloped: {@link LoginInfoBean} (code/message at the top level).
 */
public interface AccountApi {

    /** type 2 = SMS login; a new user gets is_set_pwd 0. */
    @FormUrlEncoded
    @POST("account/loginByDynamicCode")
    Observable<LoginInfoBean> loginByDynamicCode(@Field("mobile") String mobile, @Field("code") int code,
                                                 @Field("type") int type);

    /** Code 0 without data; 422 when a password is already set. */
    @FormUrlEncoded
    @POST("account/setPassword")
    Observable<BaseResponse<String>> setPassword(@Field("password") String password,
                                                 @Field("password_confirmation") String passwordConfirmation);

    /** Code 0 when old_password is the stored password (then replaced), 1 with message otherwise. */
    @FormUrlEncoded
    @POST("account/modifyPassword")
    Observable<BaseResponse<String>> modifyPassword(@Field("old_password") String oldPassword,
                                                    @Field("password") String password);

    /** Code 0 without data. */
    @FormUrlEncoded
    @POST("account/bindOpenId")
    Observable<BaseResponse<String>> bindOpenId(@Field("open_id") String openId, @Field("open_type") String openType,
                                                @Field("nickname") String nickname);

    /** Code 0 without data. */
    @FormUrlEncoded
    @POST("account/unbindOpenId")
    Observable<BaseResponse<String>> unbindOpenId(@Field("open_type") String openType);

    /** [{open_type, nickname}]. */
    @POST("account/getThirdPartyAccounts")
    Observable<BaseResponse<List<ThirdPartyAccountBean>>> getThirdPartyAccounts();
}
