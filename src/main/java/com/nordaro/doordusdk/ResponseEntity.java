/*
 * Carries one operation's outcome to a Callback: a success flag, a code string derived from it, a
 * message and optional data. It logs the message when built, at debug level for success and at
 * error level for failure.
 */
package com.nordaro.doordusdk;

import android.util.Log;

public class ResponseEntity<T> {
    private final String TAG = "JalneLixSDK";
    //是否成功标志
    private final boolean flag;
    //返回码
    private final String code;
    //提示信息
    private final String msg;
    //对象信息
    private T data;

    public ResponseEntity(boolean flag, String msg, T data) {
        this.flag = flag;
        this.code = flag ? "succeed" : "fail";
        this.msg = msg;
        this.data = data;
        if (flag) {
            Log.d(TAG, msg);
        } else {
            Log.e(TAG, msg);
        }
    }

    /**
     * Leaves data null, for results that have nothing to return.
     */
    public ResponseEntity(boolean flag, String msg) {
        this.flag = flag;
        this.code = flag ? "succeed" : "fail";
        this.msg = msg;
        if (flag) {
            Log.d(TAG, msg);
        } else {
            Log.e(TAG, msg);
        }
    }

    public T getData() {
        return data;
    }

    public boolean getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
