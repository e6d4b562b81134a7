/*
 * Holds the process-wide OkHttpClient used by BaseRequest.send. init builds the configured client
 * with the cookie jar, cookie interceptor and timeouts. getClient falls back to a bare default
 * client if init has not run, so init must be called before the first request to get that setup.
 */
package com.sylera.ishow.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class HttpClientHolder {
    private static OkHttpClient client;
    private static final Object lock = new Object();

    public static OkHttpClient getClient() {
    	synchronized (lock) {
			if(client==null){
				client = new OkHttpClient();
			}
			return client;
		}
    }

    public static void init(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(false);

        // Timeouts are 30 seconds each, the pool keeps at most 5 idle connections for 25 seconds,
        // and failed connections are not retried.
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(context)) //设置cookiejar
                .addInterceptor(new CookieInterceptor())
                .hostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hsotname, SSLSession sslSession) {
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hsotname, sslSession);
					}
				})
                .connectionPool(new ConnectionPool(5,25,TimeUnit.SECONDS))
                .build();

        client = builder.build();

    }
}
