/*
 * Plugs Gson into Retrofit for both directions. Response bodies go to ResponseBodyConverter, which
 * turns a non-zero server code into an exception. Request bodies go to RequestBodyConverter as
 * UTF-8 JSON. Every converter it hands out shares the single Gson fixed at creation.
 */
package com.quanenix.play.newnetwork.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        // Failing at construction makes a null Gson show up at setup rather than deep inside a
        // later network call.
        if (gson == null)
            throw new NullPointerException("gson==null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody,?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for every type and ignores annotations, so a converter factory
        // registered after this one never gets response bodies.
        return new ResponseBodyConverter<>(gson, type);
    }


    @Override
    public Converter<?,RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up when Retrofit builds the converter, so each request reuses it
        // instead of asking Gson again.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }
}
