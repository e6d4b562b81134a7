/*
 * Turns an interface into a Retrofit proxy bound to a base URL, building a new Retrofit on each
 * call.
 */
package com.quanenix.play.newnetwork.api;

import com.quanenix.play.newnetwork.factory.RetrofitFactory;

import retrofit2.Retrofit;

public class ServiceFactory {
    public static <T> T create(Class<T> service, String baseUrl) {
        Retrofit retrofit = RetrofitFactory.createRetrofitBuilder(baseUrl).build();
        return retrofit.create(service);
    }
}
