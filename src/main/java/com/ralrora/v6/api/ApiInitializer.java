package com.ralrora.v6.api;

import android.app.Application;
import android.text.TextUtils;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.net.logging.LoggingInterceptor;
import com.ralrora.v6.R;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.utils.HttpLogInterceptor;
import com.ralrora.v6.api.utils.SignUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets up the session and the network layer once, when the application starts.
 */
public final class ApiInitializer {

    /** The setting that points the app at its server; the string resource api_base_url when unset. */
    public static final String BASE_URL_PROPERTY = "v6.baseUrl";

    private ApiInitializer() {
    }

    public static void init(Application app, boolean debug) {
        LoginSession.getInstance().init(app);

        String baseUrl = System.getProperty(BASE_URL_PROPERTY, app.getString(R.string.api_base_url));
        // The setting also wins over a service's own @BaseUrl, so no request leaves for another host.
        if (debug) {
            NetworkManager.init(baseUrl, true, ApiInitializer::authorize, new LoggingInterceptor(new HttpLogInterceptor()));
        } else {
            NetworkManager.init(baseUrl, true, ApiInitializer::authorize);
        }
    }

    /**
     * Adds the session to every request: the api_token query parameter (read per request, it
     * changes with login and logout) and the sign, login-type and vip-id headers.
     */
    static Response authorize(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        LoginSession session = LoginSession.getInstance();
        String token = session.getApiToken();
        boolean isLogin = !TextUtils.isEmpty(token);
        HttpUrl url = request.url();
        String query = url.encodedQuery();
        String api = url.encodedPath() + (query == null ? "" : "?" + query);
        if (isLogin) {
            url = url.newBuilder().addQueryParameter("api_token", token).build();
        }
        return chain.proceed(request.newBuilder()
                .url(url)
                .header("sign", SignUtils.sign(request.method(), api, token, isLogin))
                .header("login-type", session.getLoginType())
                .header("vip-id", session.getVipId())
                .build());
    }
}
