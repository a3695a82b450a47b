/*
 * Adapts a string callback to any result type. A successful response of type T is dropped and the
 * wrapped callback gets the literal "success", while failures pass through unchanged. A null
 * wrapped callback turns both methods into no-ops.
 */
package com.jalnelix.sdk.core.mapper;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

public class SuccessStringCallback<T> implements JalnelixAPICallBack<T> {
    private final JalnelixAPICallBack<String> mCallBack;

    public SuccessStringCallback(JalnelixAPICallBack<String> callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void onResponse(T response) {
        if (mCallBack != null) {
            mCallBack.onResponse("success");
        }
    }

    @Override
    public void onFailure(CustomerThrowable error) {
        if (mCallBack != null) {
            mCallBack.onFailure(error);
        }
    }
}
