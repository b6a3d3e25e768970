package com.ralrora.v6.api.endpoints;

import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.CouponBean;
import com.ralrora.v6.api.bean.PaymentInfoBean;
import com.ralrora.v6.api.bean.TopUpBean;
import com.ralrora.v6.api.bean.yay.YayOrderResponseBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Path convention: every method is {@code POST recharge/<methodName>} relative to the base URL, form encoded,
 * one field per parameter (names in the annotations) or the map's entries; a method without parameters
 * posts an empty body. JSON: the envelope {@code {"code":0,"message":"ok","data":...,"count":n}}
 * ({@link com.ralrora.v6.api.bean.BaseResponse}); code 0 ok, 1 error with a readable message, 401 unknown
 * api_token (the app logs out). Amounts are cents. Not enveloped: {@link PaymentInfoBean}, {@link YayOrderResponseBean}; code 60001 on submitOrder/payOrder means payment needed (need_pay). A payment is never marked paid by the app.
 */
public interface RechargeApi {

    /** data: amounts in cents; top-level discount, discount_max_value. */
    @FormUrlEncoded
    @POST("recharge/getVAmountPackages")
    Observable<BaseResponse<List<String>>> getVAmountPackages(@Field("type") String type);

    @FormUrlEncoded
    @POST("recharge/getVipPackages")
    Observable<BaseResponse<List<TopUpBean>>> getVipPackages(@Field("type") String type);

    /** pay_type 1 Alipay / 2 WeChat; purpose 1 top-up, 3 order. */
    @FormUrlEncoded
    @POST("recharge/createVAmountRecharge")
    Observable<PaymentInfoBean> createVAmountRecharge(@Field("vip_id") String vipId, @Field("product_id") String productId,
                                                      @Field("pay_type") int payType, @Field("params") String params,
                                                      @Field("platform") int platform, @Field("purpose") int purpose);

    @FormUrlEncoded
    @POST("recharge/createVipRecharge")
    Observable<PaymentInfoBean> createVipRecharge(@Field("vip_id") String vipId, @Field("product_id") String productId,
                                                  @Field("pay_type") int payType, @Field("params") String params,
                                                  @Field("platform") int platform);

    /** The caller's coupons; can_use 1 where min_cost <= amount. */
    @FormUrlEncoded
    @POST("recharge/getCanUseCoupons")
    Observable<BaseResponse<List<CouponBean>>> getCanUseCoupons(@Field("type") String type, @Field("amount") String amount,
                                                                @Field("limit") int limit, @Field("page") int page);

    /** v6_id, skill_id, begin_time, num, desc?, coupon_no?. */
    @FormUrlEncoded
    @POST("recharge/submitOrder")
    Observable<YayOrderResponseBean> submitOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("recharge/payOrder")
    Observable<YayOrderResponseBean> payOrder(@Field("order_id") String orderId);
}
