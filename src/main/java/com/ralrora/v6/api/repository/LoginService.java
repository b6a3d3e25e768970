/*
 * Logs a user in with platform credentials or an SMS code, then runs every login response through
 * one shared mapper. The mapper saves the login info into LoginSession. When the account has a
 * mobile number, it also logs into the Yay service and saves that token before emitting the
 * original response. login stores avatar, sex and nickname in fields that the mapper later reads,
 * so those fields hold whatever the most recent login call set; loginBySms leaves them as they
 * are.
 */
package com.ralrora.v6.api.repository;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.LoginInfoBean;
import com.ralrora.v6.api.bean.yay.YAYLoginInfoBean;
import com.ralrora.v6.api.endpoints.AccountApi;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.endpoints.YayApi;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginService {

    private HomeApi apiService;
    private YayApi mobileAuthService;
    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private NetworkManager client;
    private AccountApi smsService;
    private LoginSession session;
    private String avatar;
    private int sex;
    private String nickname;

    public LoginService(NetworkManager client, LoginSession session) {
        this.client = client;
        this.apiService = client.createService(HomeApi.class);
        this.mobileAuthService = client.createService(YayApi.class);
        // The SMS service is built from the global NetworkManager rather than from the client
        // passed in.
        this.smsService = NetworkManager.getInstance().createService(AccountApi.class);
        this.session = session;
    }

    // Saves the login info; with a bound mobile number it also logs into the Yay service before emitting
    private Function<LoginInfoBean, ObservableSource<BaseResponse<LoginInfoBean>>> loginMapper =
            new Function<LoginInfoBean, ObservableSource<BaseResponse<LoginInfoBean>>>() {
                @Override
                public ObservableSource<BaseResponse<LoginInfoBean>> apply(LoginInfoBean data) {
                    // The profile values come from the fields rather than from data, so they must
                    // be set before this mapper runs.
                    session.saveLoginInfo(data, avatar, nickname, sex);
                    // The response is rebuilt from the bean's own code and message, so callers get
                    // the login result whether or not the Yay step runs.
                    final BaseResponse<LoginInfoBean> result = new BaseResponse<>();
                    result.code = data.code;
                    result.message = data.message;
                    result.data = data;
                    if (!TextUtils.isEmpty(data.mobile)) {
                        return mobileAuthService.loginYay(data.mobile, data.vipId, sex, avatar, nickname)
                                .flatMap((Function<BaseResponse<YAYLoginInfoBean>, ObservableSource<BaseResponse<LoginInfoBean>>>) yayResponse -> combine(result, yayResponse))
                                .onErrorReturnItem(result);
                    } else {
                        return Observable.just(result);
                    }
                }

                // Emits the main response unchanged. The Yay token and id are saved only when the
                // Yay code is 0, and they go through the LoginSession singleton rather than the
                // session field.
                private ObservableSource combine(BaseResponse response, BaseResponse yayResponse) {
                    if (yayResponse.code == 0) {
                        LoginSession.getInstance().saveYayToken(
                                ((YAYLoginInfoBean) yayResponse.data).token,
                                ((YAYLoginInfoBean) yayResponse.data).id
                        );
                    }
                    return Observable.just(response);
                }
            };

    public Observable<BaseResponse<LoginInfoBean>> login(@LoginType int type, String paramA,String paramB,
                                                  String avatar, String nickname, int sex) {
        // These are set before the request is built so that loginMapper can read them when the
        // response arrives.
        this.avatar = avatar;
        this.sex = sex;
        this.nickname = nickname;
        // Type 1 goes to registerWithPlatform, which calls loginWx; every other value goes to
        // loginWithPlatform, which calls loginQq. Both send the same five keys.
        if (type == 1) {
            return registerWithPlatform(paramA, paramB, avatar, nickname, sex);
        } else {
            return loginWithPlatform(paramA, paramB, avatar, nickname, sex);
        }
    }

    private Observable<BaseResponse<LoginInfoBean>> loginWithPlatform(String uniqueId, String accessToken, String avatar, String nickname, int sex) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("unique_id", uniqueId);
        params.put("access_token", accessToken);
        params.put("avatar", avatar);
        params.put("nickname", nickname);
        params.put("sex", String.valueOf(sex));

        return apiService.loginQq(params)
                .flatMap(loginMapper);
    }

    private Observable<BaseResponse<LoginInfoBean>> registerWithPlatform(String uniqueId,
                                                                  String accessToken,
                                                                  String avatar,
                                                                  String nickname,
                                                                  int sex) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("unique_id", uniqueId);
        params.put("access_token", accessToken);
        params.put("avatar", avatar);
        params.put("nickname", nickname);
        params.put("sex", String.valueOf(sex));
        return apiService.loginWx(params)
                .flatMap(loginMapper);
    }

    public Observable<BaseResponse<LoginInfoBean>> loginBySms(String mobile, int code) {
        // The code is sent as an int, together with a fixed 2 as the third argument.
        return smsService.loginByDynamicCode(mobile, code, 2)
                .flatMap(loginMapper);
    }

    /**
     * A source-only marker on login's type parameter; it carries no values or checks at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {

    }
}
