/*
 * Periodically checks the SDK access token and asks JalnelixAPIManager to fetch a new one when
 * TokenManager reports it invalid. start replaces any running timer with an RxJava interval on the
 * io scheduler, and stop disposes that interval through the static Disposable.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.TokenManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TokenCheckTimer {

    private static final String TAG = "TokenCheckTimer";
    private static TokenCheckTimer sTokenCheckTimer;

    /**
     * 定时刷新accessToke的句柄
     */
    private static Disposable mDisposable;

    private TokenCheckTimer() {
    }

    public static TokenCheckTimer getInstance() {
        if (sTokenCheckTimer == null) {
            synchronized (TokenCheckTimer.class) {
                if (sTokenCheckTimer == null) {
                    sTokenCheckTimer = new TokenCheckTimer();
                }
            }
        }
        return sTokenCheckTimer;
    }


    /**
     * Both the first tick and the period are expiration minus 2 seconds. For example, 3600 checks
     * at 3598 s, 7196 s and so on. Calling stop first means a restart replaces the previous
     * interval rather than adding a second one.
     */
    public void start(long expiration) {
        stop();
        DLog.i(TAG, "====token 检查定时器启动======");

        Observable.interval(expiration - 2, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // With no token there is nothing to refresh; this tick is skipped and the
                        // timer keeps running.
                        if (TokenManager.getInstance().getToken() == null) {
                            return;
                        }
                        if (!TokenManager.getInstance().isTokenValid()) {
                            //刷新accessToken
                            ((JalnelixAPIManager) JalnelixSDKManager.getJalnelixAPIManager()).getAccessToke(new JalnelixAPICallBack<String>() {
                                @Override
                                public void onResponse(String s) {

                                }

                                @Override
                                public void onFailure(CustomerThrowable e) {
                                    DLog.e(TAG,"refreshAccessToke error. code:"+e.getCode());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error terminates the interval; checks resume only after start is
                        // called again.
                        DLog.e(throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                });

    }

    public void stop(){
        // Does nothing when no timer has started or the current one is already disposed.
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
            DLog.i(TAG, "====token 检查定时器取消======");
        }
    }



}
