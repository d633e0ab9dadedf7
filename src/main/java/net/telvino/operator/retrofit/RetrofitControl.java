package net.telvino.operator.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL. The base URL always comes from a setting the caller reads (club
 * server, error reports, results relay), never from this class. JSON is written by Gson with only
 * the fields marked {@code @Expose}; calls return RxJava 2 types.
 */
public class RetrofitControl {

    static final long TIMEOUT_SECONDS = 30;

    private static final Map<String, Retrofit> retrofits = new HashMap<>();
    /**
     * One client for all Retrofits, so they share its timeouts and connection pool.
     */
    private static OkHttpClient client;

    private RetrofitControl() {
    }

    public static Gson getGson() {
        // A new Gson on every call. Fields without @Expose are neither written nor read.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    /**
     * A base URL without a trailing slash gets one, since Retrofit requires it.
     */
    public static synchronized Retrofit getRetrofit(String baseUrl) {
        // A null baseUrl throws NullPointerException here.
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * Not synchronized itself. It is only called from getRetrofit, which holds the class lock.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
