/*
 * Creates Retrofit service implementations and caches one per interface. It keeps one Retrofit per
 * base URL and one shared OkHttp client, built lazily from the interceptors given to init.
 * createService resolves the base URL, gets or builds the Retrofit for it, then creates and stores
 * the service. init clears the client and both caches: services created afterwards use the new
 * settings, while references already held keep the old ones.
 */
package com.ralrora.core.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrora.v6.api.ResponseHolderTypeAdapterFactory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services (Gson converter, RxJava 2 call adapter) over one OkHttp client and
 * keeps one instance per interface. The base URL comes from {@link #init} (the app's setting). An
 * interface annotated with retrofit2.http.BaseUrl uses that URL unless init asked to override it.
 */
public class NetworkManager {
    /**
     * The annotation is matched by class name, so this class needs no compile-time reference to
     * its type.
     */
    private static final String BASE_URL_ANNOTATION = "retrofit2.http.BaseUrl";
    private static volatile NetworkManager instance;

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new ResponseHolderTypeAdapterFactory())
            .create();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private String baseUrl;
    private boolean overrideAnnotatedBaseUrl;
    private OkHttpClient client;

    public static NetworkManager getInstance() {
        // This is double-checked locking; because instance is volatile, other threads see the new
        // object fully constructed.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the base URL and the interceptors of every later service; services made before are
     * dropped.
     */
    public static synchronized void init(String baseUrl, boolean overrideAnnotatedBaseUrl, Interceptor... interceptors) {
        NetworkManager manager = getInstance();
        manager.baseUrl = baseUrl;
        manager.overrideAnnotatedBaseUrl = overrideAnnotatedBaseUrl;
        // Replaces any interceptors from an earlier init. Because client is set to null, the
        // client is rebuilt from the new list on next use.
        manager.interceptors.clear();
        manager.interceptors.addAll(Arrays.asList(interceptors));
        manager.client = null;
        manager.retrofits.clear();
        manager.services.clear();
    }

    public Gson getGson() {
        return gson;
    }

    @SuppressWarnings("unchecked")
    public <T> T createService(Class<T> service) {
        // The fast path reads the concurrent map without a lock. The second check inside
        // synchronized stops two threads from creating the same service twice.
        Object created = services.get(service);
        if (created == null) {
            synchronized (this) {
                created = services.get(service);
                if (created == null) {
                    // If resolving the URL or building Retrofit throws, nothing is cached and a
                    // later call tries again.
                    created = retrofitFor(baseUrlOf(service)).create(service);
                    services.put(service, created);
                }
            }
        }
        return (T) created;
    }

    public <T> T create(Class<T> service) {
        return createService(service);
    }

    private Retrofit retrofitFor(String url) {
        // Retrofits are keyed by the URL string, so interfaces that share a base URL share one
        // Retrofit. Retrofit's builder requires the URL to end in "/", and throws otherwise.
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient client() {
        if (client == null) {
            // Timeouts are 15 seconds to connect and 30 seconds for each read and write.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }

    private String baseUrlOf(Class<?> service) {
        // The annotation is used unless init both asked for the override and supplied a URL. With
        // the override on but baseUrl null, it still falls back to the annotation.
        if (!overrideAnnotatedBaseUrl || baseUrl == null) {
            for (Annotation annotation : service.getAnnotations()) {
                if (BASE_URL_ANNOTATION.equals(annotation.annotationType().getName())) {
                    try {
                        // Reads the annotation's value() by reflection; a reflection failure is
                        // rethrown as an IllegalStateException.
                        return (String) annotation.annotationType().getMethod("value").invoke(annotation);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // This is reached when no annotation gave a URL or the override applies. Without init, the
        // call fails here with a clear message instead of later inside Retrofit.
        if (baseUrl == null) {
            throw new IllegalStateException("NetworkManager.init was not called");
        }
        return baseUrl;
    }
}
