/*
 * Upload result callback: subclasses must handle success, failure and error; onComplete does
 * nothing unless overridden.
 */
package com.jalnelix.oss.callback;

import com.jalnelix.sdk.modelv2.ResultInfo;

public abstract class RspCallBack {
    public abstract void onSucc(ResultInfo resultInfo);

    public abstract void onFailure(ResultInfo resultInfo);

    public abstract void onError(String msg,int code);

    public void onComplete(int complete){

    }
}
