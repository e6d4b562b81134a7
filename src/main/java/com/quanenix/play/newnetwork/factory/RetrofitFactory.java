/*
 * Builds a Retrofit.Builder with the shared OkHttp client from HttpClient, a Gson converter and an
 * RxJava 2 call adapter, so service calls return Observables; callers only add the base URL's
 * services and call build().
 */
package com.quanenix.play.newnetwork.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanenix.play.net.HttpClient;
import com.quanenix.play.newnetwork.converter.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 描述	     用来创建Retrofit.Builder的工厂类
 */

public class RetrofitFactory {

    public static OkHttpClient     getHttpClient(){
        return HttpClient.getClient();
    }

    public static Retrofit.Builder createRetrofitBuilder(final String apiHost){
        // Dates are read and written in this pattern, and serializeNulls keeps null fields in
        // outgoing JSON instead of leaving them out.
        Gson    gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create();
        OkHttpClient client = getHttpClient();
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(apiHost);
    }
}
