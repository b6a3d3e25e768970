/*
 * Sends the three after-sale actions on an order (cancel, refund, complain) to the backend and
 * fetches the reason lists shown for them. Cancel and refund go through YayApi with the Yay user
 * id and token. Complaints and all reason lists go through HomeApi with the VIP id. Both services
 * are built once from the same NetworkManager in the constructor. Credentials are read from the
 * LoginSession singleton on every call, so each request carries whoever is logged in when it is
 * built.
 */
package com.ralrora.v6.api.repository.yay;

import android.support.annotation.IntDef;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OrderOperateRepository {

    private YayApi orderApi;
    private HomeApi paymentApi;

    public OrderOperateRepository(NetworkManager navigationToNetwork) {
        this.orderApi = navigationToNetwork.createService(YayApi.class);
        this.paymentApi = navigationToNetwork.createService(HomeApi.class);
    }

    /**
     * REFUND and CANCEL are matched explicitly. Every other value goes to a complaint, including
     * COMPLAIN and any unchecked int outside the annotation's values.
     */
    public Observable<BaseResponse<String>> operate(@OrderOperateType int type, String id, String reason) {
        if (type == OrderOperateType.REFUND) {
            return refundOrder(id, reason);
        } else if (type == OrderOperateType.CANCEL) {
            return cancelOrder(id, reason);
        } else {
            return complainOrder(id, reason);
        }
    }

    public Observable<BaseResponse<String>> cancelOrder(String id, String reason) {
        return orderApi.cancelOrder(
                LoginSession.getInstance().getYayUserId(),
                LoginSession.getInstance().getYayToken(),
                id, reason);
    }

    public Observable<BaseResponse<String>> refundOrder(String id, String reason) {
        return orderApi.refundOrder(
                LoginSession.getInstance().getYayUserId(),
                LoginSession.getInstance().getYayToken(),
                id, reason);
    }


    public Observable<BaseResponse<String>> complainOrder(String id, String reason) {
        return paymentApi.complainOrder(LoginSession.getInstance().getVipId(), id, reason);
    }

    /**
     * 获取退款、取消订单原因
     */
    public Observable<BaseResponse<List<String>>> fetchOperateReasons(@OrderOperateType int type) {
        // The cancel key is the starting value, so CANCEL and any unknown type both ask for cancel
        // reasons. For example, 2 (REFUND) maps to "refund" and 3 (COMPLAIN) maps to
        // "order_complain". Every kind is fetched through getComplainReasons.
        String typeText = "cancel";
        if (OrderOperateType.COMPLAIN == type) {
            typeText = "order_complain";
        } else if (OrderOperateType.REFUND == type) {
            typeText = "refund";
        }
        return paymentApi.getComplainReasons(typeText,
                LoginSession.getInstance().getVipId());
    }


    /**
     * IntDef with source retention lets lint flag plain ints passed where these three codes are
     * expected. At runtime they are ordinary ints, and nothing checks them.
     */
    @IntDef({OrderOperateType.CANCEL, OrderOperateType.REFUND,
            OrderOperateType.COMPLAIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderOperateType {
        /**
         * 取消
         */
        int CANCEL = 1;
        /**
         * 退款
         */
        int REFUND = 2;

        /**
         * 投诉
         */
        int COMPLAIN = 3;
    }
}
