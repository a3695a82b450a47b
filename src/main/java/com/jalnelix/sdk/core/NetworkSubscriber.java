/*
 * A subscriber whose start, item and error callbacks are empty; only completion does anything, and
 * it just passes to CommonSubscriber.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

public class NetworkSubscriber<T> extends CommonSubscriber<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(T object) {
    }

    @Override
    public void onError(CustomerThrowable e) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

}
