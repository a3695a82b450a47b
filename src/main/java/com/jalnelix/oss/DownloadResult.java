/*
 * Holds the outcome of an image download: a status code, a message and the decoded Bitmap, each of
 * which can still be changed after construction.
 */
package com.jalnelix.oss;

import android.graphics.Bitmap;

public class DownloadResult {
    /**
     * Code that marks success; codes are strings, so compare with getCode() using equals rather
     * than ==.
     */
    public static final String SUCCESS_CODE = "00";

    private String mCode;
    private String mMsg;
    private Bitmap mBitmap;

    public DownloadResult(String code, String msg, Bitmap bitmap){
        mCode = code;
        mMsg = msg;
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }
}
