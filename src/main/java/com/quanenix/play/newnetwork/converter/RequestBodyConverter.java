/*
 * Serializes a request value to JSON with a Gson TypeAdapter. It writes through a UTF-8 writer
 * into an in-memory Okio buffer, then wraps the finished bytes as an application/json RequestBody.
 */
package com.quanenix.play.newnetwork.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    /**
     * Declares UTF-8 in the content type to match the charset the writer encodes with.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // Built through gson.newJsonWriter, so that Gson's settings, such as null handling and
        // HTML escaping, shape the output.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes chars still held by the OutputStreamWriter into the buffer; reading the
        // bytes before this could lose the end of the JSON.
        jsonWriter.close();
        // readByteString drains the buffer into an immutable ByteString, so the body holds its own
        // bytes.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
