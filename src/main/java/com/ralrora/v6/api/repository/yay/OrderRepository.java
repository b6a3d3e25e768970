/*
 * Loads paged order lists and single orders for the logged-in Yay user, and posts order updates.
 * Every call goes through YayApi with the user id and token read from LoginSession at call time.
 * List paging is handled by one Paginator owned by this repository, so the refresh and load-more
 * calls for the same list must use the same instance.
 */
package com.ralrora.v6.api.repository.yay;

import android.util.ArrayMap;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.yay.YAYOrderBean;
import com.ralrora.v6.api.bean.yay.YAYPageResponse;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.utils.Paginator;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class OrderRepository {

    private YayApi orderApi;
    /**
     * Holds the next page number across calls. It does not record the order type, so switching
     * type without a refresh carries on from the previous list's page.
     */
    private Paginator paginator;

    public OrderRepository(NetworkManager manager) {
        paginator = new Paginator();
        orderApi = manager.createService(YayApi.class);
    }

    public Observable<BaseResponse<YAYPageResponse<YAYOrderBean>>> fetchOrders(String type, int pageSize, boolean loadMore) {
        String token = LoginSession.getInstance().getYayToken();
        String uid = LoginSession.getInstance().getYayUserId();
        if (loadMore) {
            // The page number is read when this request is built, but Paginator only advances it
            // after a non-empty response arrives. Two load-more calls issued before the first
            // response returns therefore ask for the same page.
            return paginator.paginateYayPage(orderApi.getOrderList(uid, token,
                    type, paginator.getPage(), pageSize));
        } else {
            paginator.reset();
            return paginator.loadFirstYayPage(orderApi.getOrderList(uid, token,
                    type, 1, pageSize));
        }
    }

    public Observable<BaseResponse<YAYOrderBean>> fetchOrder(String orderId) {
        return orderApi.getOrder(LoginSession.getInstance().getYayUserId(),
                LoginSession.getInstance().getYayToken(), orderId
        );
    }

    public Observable<BaseResponse<String>> sendOrderUpdate(ArrayMap<String, Object> data) {
        String uid = LoginSession.getInstance().getYayUserId();
        String token = LoginSession.getInstance().getYayToken();
        return orderApi.postYayComment(uid, token, data);
    }

    public Observable<BaseResponse<String>> deleteOrder(String id) {
        String uid = LoginSession.getInstance().getYayUserId();
        String token = LoginSession.getInstance().getYayToken();
        return orderApi.finishOrder(uid, token, id);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderType {
    }

}
