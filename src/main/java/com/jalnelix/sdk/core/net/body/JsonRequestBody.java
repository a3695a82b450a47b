/*
 * Wraps a JSON string as an OkHttp request body. The constructor encodes the string to UTF-8 bytes
 * once, and contentLength and writeTo both read that same array. The declared length therefore
 * matches the bytes written, and the body can be written again on a retry.
 */
package com.jalnelix.sdk.core.net.body;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class JsonRequestBody extends RequestBody {
    private static final String STRING_JSON = "application/json;charset=UTF-8";
    private String jsonString;
    private byte[] data;

    public JsonRequestBody(String jsonString) {
        this.jsonString = jsonString;
        // A null string throws NullPointerException here, so the object is never built without its
        // bytes.
        data = jsonString.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(STRING_JSON);
    }

    @Override
    public long contentLength() throws IOException {
        // Counts bytes, not characters: the string "é" is one char but two UTF-8 bytes, so this
        // returns 2.
        return data.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(data, 0, data.length);
    }

    public String getContent() {
        return jsonString;
    }
}
