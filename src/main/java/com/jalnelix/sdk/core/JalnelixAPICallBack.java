/*
 * Callback for an asynchronous call: onResponse receives the result, onFailure a
 * CustomerThrowable.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

public interface JalnelixAPICallBack<T> {

    public void onResponse(T resultModel);

    public void onFailure(CustomerThrowable customerThrowable);

}
