/*
 * Acts as a dynamic proxy handler around an API object, so that each call returns an Observable
 * that handles the token first. The very first call across all handlers starts by fetching an
 * access token; later calls start from a placeholder item. The real method is then invoked
 * reflectively on an io thread. Right after a successful refresh, any argument annotated
 * @Query("token") or @Field("token") is first overwritten with the stored token. A
 * TokenInvalidException from the call triggers another refresh and a resubscription. Refreshes are
 * capped by a static counter shared by every instance and guarded by LOCK.
 */
package com.jalnelix.sdk.core.net.proxy;

import android.text.TextUtils;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.TokenManager;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.TokenCheckTimer;
import com.jalnelix.sdk.core.exception.ApiException;
import com.jalnelix.sdk.core.exception.ExceptionHandler;
import com.jalnelix.sdk.core.exception.TokenInvalidException;
import com.jalnelix.sdk.core.net.HttpManager;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit2.http.Field;
import retrofit2.http.Query;

@Deprecated
public class ProxyHandler implements InvocationHandler {

    private static final String TAG = "Token_Proxy";
    /**
     * Caps refresh attempts at 3. The counter values 0, 1 and 2 each build a token request; at 3
     * every later call gets an ApiException instead.
     */
    private static final int REFRESH_TOKEN_VALID_TIME = 3;
    private static final String TOKEN = "token";
    private HttpManager mHttpManager;
    private Object mProxyObject;
    private static final Object LOCK = new Object();
    /**
     * Set in the refresh's doOnNext and cleared by updateMethodToken. It is per instance, so only
     * calls through the handler that did the refresh get their arguments rewritten.
     */
    private boolean mIsTokenNeedRefresh;
    /**
     * Static and public, so only the first invoke in the whole process starts with a token fetch.
     * Nothing in this class sets it back to true.
     */
    public static boolean sFirstRequestApi = true;
    /**
     * Counts refresh observables built, not successful refreshes. Nothing in this class resets it.
     */
    public static int sRetryTokenCount = 0;

    public ProxyHandler(Object proxyObject, HttpManager httpManager) {
        mProxyObject = proxyObject;
        mHttpManager = httpManager;
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        Observable<?> observable;
        // The flag is read and cleared outside LOCK.
        if (sFirstRequestApi) {
            sFirstRequestApi = false;
            observable = refreshTokenWhenTokenInvalid();
        } else
            observable = Observable.just("Token_Proxy");
        return observable.observeOn(Schedulers.io()).flatMap(new Function<Object, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Object tokenInfoData) throws Exception {
                try {
                    try {
                        if (mIsTokenNeedRefresh) {
                            updateMethodToken(method, args);
                        }
                        // args is the array passed to invoke and is changed in place. A retry
                        // therefore reuses the already rewritten token. If the reflective call
                        // fails, null is returned, which RxJava's flatMap turns into an error that
                        // is not a TokenInvalidException.
                        return (ObservableSource<?>) method.invoke(mProxyObject, args);
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> errorObservable) throws Exception {
                return errorObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        // An item emitted by the returned observable makes retryWhen resubscribe
                        // the whole chain, including the starting observable. An error emitted by
                        // it, such as the ApiException after the cap, ends the chain with that
                        // error.
                        if (throwable instanceof TokenInvalidException) {
                            return refreshTokenWhenTokenInvalid();
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
            }
        });
    }

    private Observable<?> refreshTokenWhenTokenInvalid() {
        synchronized (LOCK) {
            // The lock only guards the check, the increment and the building of the observable;
            // the network call runs later, on subscribe. For example, the fourth attempt sees the
            // count at 3 and falls through to the ApiException.
            if (sRetryTokenCount < REFRESH_TOKEN_VALID_TIME) {
                //超出3次不允许刷新
                sRetryTokenCount++;
                return mHttpManager.getApi().getAccessToken(
                        JalnelixSDKManager.getAppId(),
                        JalnelixSDKManager.getAppSecret(),
                        Contants.getPackageName())
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handlerNetResult())
                        .doOnNext(new Consumer<TokenInfoData>() {
                            @Override
                            public void accept(TokenInfoData refreshTokenData) throws Exception {
                                // The token is saved only when getExpiresIn() is positive, and that
                                // expiry is passed to the timer.
                                if (null != refreshTokenData && refreshTokenData.getExpiresIn() > 0) {
                                    mIsTokenNeedRefresh = true;
                                    TokenManager tm = TokenManager.getInstance();
                                    tm.saveToken(refreshTokenData);
                                    //开始token刷新计时
                                    TokenCheckTimer.getInstance().start(refreshTokenData.getExpiresIn());
                                    DLog.d(TAG, refreshTokenData.toString());
                                }
                            }
                        });
            }
        }
        return Observable.error(new ApiException("服务器异常！", ExceptionHandler.ERROR.UNKNOWN));
    }

    private void updateMethodToken(Method method, Object[] args) {
        // Rewriting is skipped while the stored token is empty, and in that case the flag stays
        // set for the next call.
        if (mIsTokenNeedRefresh && !TextUtils.isEmpty(TokenManager.getInstance().getToken().getToken())) {
            Annotation[][] annotations = method.getParameterAnnotations();
            // The length check means a method with no parameters, where args may be null, never
            // indexes args.
            if (annotations != null && annotations.length > 0) {
                for (int i = 0; i < annotations.length; i++) {
                    for (Annotation annotation : annotations[i]) {
                        if (annotation instanceof Query) {
                            String value = ((Query) annotation).value();
                            if (TOKEN.equals(value)) {
                                // The index i of the parameter annotations matches args[i]. For
                                // m(@Query("token") String t, @Query("id") String id) only args[0]
                                // is replaced.
                                args[i] = TokenManager.getInstance().getToken().getToken();
                            }
                        } else if (annotation instanceof Field) {
                            String value = ((Field) annotation).value();
                            if (TOKEN.equals(value)) {
                                args[i] = TokenManager.getInstance().getToken().getToken();
                            }
                        }
                    }
                }
            }
            // Cleared only after a non-empty token was written, so one refresh rewrites a single
            // later call on this handler.
            mIsTokenNeedRefresh = false;
        }
    }
}
