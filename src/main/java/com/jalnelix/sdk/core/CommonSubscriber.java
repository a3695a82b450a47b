/*
 * Base RxJava Observer for API calls. It keeps the Disposable so cancel can stop the stream. It
 * resets ApiProxyImpl.sRetryTokenCount on subscribe and on completion. It also turns any raw
 * Throwable into a CustomerThrowable for subclasses, which implement onStart and the
 * CustomerThrowable overload of onError.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;
import com.jalnelix.sdk.core.net.proxy.ApiProxyImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonSubscriber<T> implements Observer<T> {

	private static final String TAG = CommonSubscriber.class.getSimpleName();

	private Disposable mSubscription;

	/**
	 * 取消订阅
	 */
	public void cancel(){
		// Before onSubscribe has run there is nothing to dispose, so this does nothing.
		if (mSubscription != null){
			mSubscription.dispose();
		}
	}

	/**
	 * 订阅开始时调用
	 */
	@Override
	public void onSubscribe(Disposable s){
		this.mSubscription = s;
		// The shared retry counter starts at zero for each new subscription.
		ApiProxyImpl.sRetryTokenCount = 0;
		onStart();
	}

	/**
	 * 网络错误处理
	 */
	@Override
	public final void onError(Throwable e){
		if (e != null && e.getMessage() != null) {
			DLog.v(TAG, e.getMessage());
		}else{
			DLog.v(TAG, "Throwable  || Message == Null");
		}

		String msg = "";
		if (e.getCause() != null) {
			msg = e.getCause().getMessage();
		}
		DLog.e(TAG, "--> " + msg);
		// ExceptionHandler maps the raw error to a CustomerThrowable, which goes to the subclass's
		// abstract onError overload.
		onError(ExceptionHandler.handleException(e));
		// Calling onComplete after an error makes the counter reset happen on the error path too.
		onComplete();
	}

	@Override
	public void onComplete(){
		ApiProxyImpl.sRetryTokenCount = 0;
	}

	/**
	 * 订阅开始 初始化
	 */
	public abstract void onStart();

	/**
	 * 出现异常处理
	 */
	public abstract void onError(CustomerThrowable throwable);
}
