/*
 * Generic envelope for a cloud web API reply: a numeric result code, message text, a memo and a
 * payload of type T. Every field is public and also has a getter and setter, and toString prints
 * all four for logging.
 */
package com.jalnelix.sdk.model2;

/**
 * cloud web API response object
 */

public class DDHttpResponse<T> {

    private static final int HTTP_OK = 0;

    public int    code;
    public String msg;
    public String memo;
    public T      object;

    @Override
    public String toString() {
        return "DDHttpResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", memo='" + memo + '\'' +
                ", object=" + object +
                '}';
    }

    public int getCode() {
        return code;
    }

    public String getMemo() {
        return memo;
    }

    public String getMsg() {
        return msg;
    }

    public T getObject() {
        return object;
    }

    /**
     * Success means code equals 0, not an HTTP status such as 200, so a code of 200 gives false.
     * The payload is not examined, so a successful reply may still hold a null object.
     */
    public boolean isSuccess() {
        return code == HTTP_OK;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
