package com.jalnelix.sdk.core.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory that reads every response with GsonResponseBodyConverter. Request
 * bodies are RequestBody already, so Retrofit's built-in converter writes them.
 */
public final class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit asks once per service method, not per call, so the adapter lookup happens when
        // the method is first built.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The converter gets the declared type along with the adapter.
        return new GsonResponseBodyConverter<>(gson, adapter, type);
    }
}
