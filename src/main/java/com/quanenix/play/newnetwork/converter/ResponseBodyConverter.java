/*
 * Parses each response body twice with Gson. The first parse reads it as a bare BasicResponse to
 * check its code. The second parses it into the type Retrofit asked for. A non-zero code is thrown
 * as ServerResponseException with the code and info; otherwise the typed object is returned.
 */
package com.quanenix.play.newnetwork.converter;

import com.google.gson.Gson;
import com.quanenix.play.newnetwork.exception.ServerResponseException;
import com.quanenix.play.newnetwork.response.BasicResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    @Override
    public T convert(ResponseBody value) throws IOException {
        return fromResponseBody(value);
    }

    private final Gson gson;
    private Type type;

    ResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public T fromResponseBody(ResponseBody responseBody) throws IOException {
        // string() reads the whole body into memory once so both parses can use the text, since
        // the stream cannot be read again.
        String data = responseBody.string();
        try {
            // 非0的code视为服务端错误
            BasicResponse basicResponse = gson.fromJson(data, BasicResponse.class);
            // Example: {"code":3,"info":"x"} throws ServerResponseException(3, "x") and the typed
            // parse never runs; with code 0 the same text is parsed again as the target type.
            if (basicResponse.getCode() != 0)
                throw new ServerResponseException(basicResponse.getCode(), basicResponse.getInfo());
            else {
                return gson.fromJson(data, type);
            }
        } finally {
            // Closes the body on every path, including the exception for a non-zero code and any
            // Gson parse failure.
            responseBody.close();
        }
    }
}
