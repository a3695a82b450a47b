/*
 * Turns an HTTP response body into a DDHttpResponse. It reads the whole body as UTF-8 text and
 * looks at the first generic argument of the declared type to choose a path. A String argument is
 * parsed by hand. Any other argument goes through the Gson adapter. If that parse throws, the
 * "object" member is replaced with an empty JSON array or object and the parse runs once more.
 * After parsing, the response code is checked: 40426 raises TokenInvalidException. The body is
 * closed in a finally block on both the normal path and the throwing path.
 */
package com.jalnelix.sdk.core.net.converter;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.core.exception.TokenInvalidException;
import com.jalnelix.sdk.model2.DDHttpResponse;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    static final String TAG = "Jalnelix";

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    /**
     * Builds the String-typed response field by field instead of using Gson. Text that
     * Utils.toJSON cannot turn into an object gets code 1000 and fixed message texts rather than
     * an exception.
     */
    private DDHttpResponse<String> parseToStringResponse(String jsonStr) {
        JSONObject msgObj = Utils.toJSON(jsonStr);
        DDHttpResponse<String> response = new DDHttpResponse<>();
        if (msgObj == null) {
            //服务端返回非json错误说明是异常情况
            response.code = 1000;
            response.msg = "服务端返回值异常";
            response.memo = "服务端返回值异常";
            return response;
        }
        response.code = Utils.getJsonInt(msgObj, "code");
        response.msg = Utils.getString(msgObj, "msg");
        response.memo = Utils.getString(msgObj, "memo");
        //String直接转成String
        response.object = String.valueOf(Utils.getObject(msgObj, "object"));
        return response;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        String responseStr = new String(value.bytes(), "utf-8");
        DDHttpResponse<?> response = null;
        // For a declared type DDHttpResponse<String> this is String.class. For a type that is not
        // parameterized it is null, which then fails both instanceof checks.
        Type type = getResponseParamType();
        boolean isStringType = type instanceof Class
                && String.class.isAssignableFrom((Class<?>) type);
        if (isStringType) {
            //返回值泛型为String时单独解析
            response = parseToStringResponse(responseStr);
        } else {
            try {
                response = (DDHttpResponse<?>) adapter.fromJson(responseStr);
            } catch (Throwable throwable) {
                DLog.e(TAG, "convert: Throwable " + throwable.getMessage());
                Object defaultValue = null;
                // This only matches when the type argument is a plain Class assignable to List. A
                // parameterized argument such as List<Foo> is not a Class, so it falls back to an
                // empty JSONObject.
                boolean isArrayType = type instanceof Class
                        && List.class.isAssignableFrom((Class<?>) type);
                if (isArrayType) {
                    defaultValue = new JSONArray();
                } else {
                    defaultValue = new JSONObject();
                }
                // If the text is not a JSON object, the JSONException is swallowed. The second
                // fromJson then runs on the unchanged text, and any error it throws leaves
                // convert.
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    //将模型中的字段类型固定，避免gson解析异常。
                    jsonObject.remove("object");
                    jsonObject.putOpt("object", defaultValue);
                    responseStr = jsonObject.toString();
                } catch (JSONException jsonException) {
                    //捕获异常，降级使用原始数据
                }
                response = (DDHttpResponse<?>) adapter.fromJson(responseStr);
            }
        }
        try {
            switch (response.getCode()) {
                case 40426:
                    //token is invalid
                    throw new TokenInvalidException();
                default:
                    break;
            }
        } finally {
            // The close runs in finally, so the body is released even when TokenInvalidException
            // propagates.
            value.close();
        }
        return response;
    }

    //获取Type对应的泛型参数类型
    private Type getResponseParamType() {
        if (type != null && type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) this.type;
            Type[] types = parameterizedType.getActualTypeArguments();
            if (types != null && types.length != 0) {
                return types[0];
            }
        }
        return null;
    }
}
