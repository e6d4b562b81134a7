/*
 * Holds the shared OkHttpClient that BaseRequest sends through. getClient creates it lazily under
 * the class lock from createClientBuilder. That builder sets a 10 MiB response cache in the app
 * cache directory, short timeouts, connection reuse, and the parameter and cookie interceptors.
 */
package com.quanenix.play.net;

import android.util.Log;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.newnetwork.interceptor.ParamsInterceptor;
import com.sylera.ishow.network.CookieInterceptor;

import java.io.File;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClient {
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        // The lock makes concurrent first calls build only one client, so they share one cache and
        // one connection pool.
        synchronized (HttpClient.class) {
            if (client == null) {
                client = createClientBuilder().build();
            }
            return client;
        }
    }

    public static OkHttpClient.Builder createClientBuilder() {
        // built but not attached to the client
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    // Decodes percent-encoded log text; if decoding throws, for example on a stray
                    // %, the raw line is logged instead.
                    Log.i("OKHttp-----", URLDecoder.decode(message, "utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("OKHttp-----", message);
                }
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);

        //cash path
        File cacheDir = QuaneNixApplication.getInstance().getApplicationContext().getCacheDir();

        //cash size (bytes)
        int cacheSize = 10 * 1024 * 1024;

        //产生cash
        Cache cache = new Cache(cacheDir, cacheSize);

        // Up to 5 idle connections are kept for 45 s; connecting fails after 5 s, reads and writes
        // after 10 s. ParamsInterceptor runs once per call, while CookieInterceptor, as a network
        // interceptor, runs for each network request and not for responses served from the cache.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 45, TimeUnit.SECONDS))
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(new ParamsInterceptor())
                .addNetworkInterceptor(new CookieInterceptor());

        return builder;
    }
}
