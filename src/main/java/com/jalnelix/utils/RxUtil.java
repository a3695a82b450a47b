/*
 * Collects RxJava 2 transformers meant for compose(): one moves a stream onto background threads
 * and back to the Android main thread, and three unwrap DDHttpResponse envelopes into their
 * payload, a PageList, or the fixed text "success". The three unwrapping ones share one rule: a
 * null envelope or one whose isSuccess() is false becomes an ApiException error. On success, two
 * of them wrap the value in a one-item stream built by createData or createDataObservable. Each
 * transformer implements both the Flowable and Observable interfaces, so one instance serves
 * either stream type.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.core.exception.ApiException;
import com.jalnelix.sdk.model2.DDHttpResponse;
import com.jalnelix.sdk.model2.DDResponseList;
import com.jalnelix.sdk.modelv2.PageList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxUtil {
    /**
     * 统一线程处理 Flowable / Observable
     */
    public static <T> SchedulerTransform rxSchedulerHelper() {
        return new SchedulerTransform<>();
    }

    /**
     * For streams of paged responses; each success is emitted as the PageList<T> built by
     * DDResponseList.toPageList().
     */
    public static <T> PageListHandlerNetResultTransformer<T> handlerNetResultPageList(){
        return new PageListHandlerNetResultTransformer<T>();
    }

    /**
     * For streams of DDHttpResponse<T>; each successful response's getObject() value is emitted,
     * and each failure becomes an ApiException error.
     */
    public static <T> HandlerNetResultTransformer<T> handlerNetResult(){
        return new HandlerNetResultTransformer<>();
    }

    /**
     * For calls where only success matters; the response payload is ignored.
     */
    public static SuccessStringTransformer handlerNetReturnSuccessString(){
        return new SuccessStringTransformer();
    }

    /**
     * Emits the single value and then completes; BUFFER keeps the item even if the subscriber has
     * not requested one yet. RxJava 2 emitters refuse null, so a null value arrives downstream as
     * a NullPointerException through onError instead of as an item.
     */
    private static <T> Flowable<T> createData(final T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    private static <T> Observable<T> createDataObservable(final T t) {
        // Observable counterpart of createData; Observable has no backpressure, so no strategy is
        // passed.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    public static class SchedulerTransform<T> implements FlowableTransformer<T, T>,ObservableTransformer<T,T> {

        /**
         * Package-private, so code outside this package gets instances only through the static
         * factory methods above.
         */
        SchedulerTransform() {}

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            // subscribeOn(io) runs the subscription and upstream work, such as the network call,
            // on the IO pool. unsubscribeOn(io) keeps disposal off the main thread.
            // observeOn(mainThread) delivers items and errors on the Android main thread, so
            // operators composed after this transformer also run there.
            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // Same thread plan as the Flowable overload above.
            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


    public static class HandlerNetResultTransformer<T> implements FlowableTransformer<DDHttpResponse<T>, T>,ObservableTransformer<DDHttpResponse<T>, T> {

        HandlerNetResultTransformer() {}

        @Override
        public Publisher<T> apply(Flowable<DDHttpResponse<T>> upstream) {
            // flatMap turns each envelope into a stream of at most one item. An error from any one
            // of them ends the whole result stream, so later responses are not processed.
            return upstream.flatMap(new Function<DDHttpResponse<T>, Flowable<T>>() {
                @Override
                public Flowable<T> apply(DDHttpResponse<T> response) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            // getObject() is the payload; if it is null, downstream receives an
                            // error, as described at createData.
                            return createData(response.getObject());
                        } else {
                            // The server's message and code travel inside ApiException, so
                            // subscribers can react to specific codes.
                            return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
                        }
                    }
                    // A null envelope carries no code, so only a fixed message is used.
                    return Flowable.error(new ApiException("服务器返回error"));
                }
            });
        }

        @Override
        public ObservableSource<T> apply(Observable<DDHttpResponse<T>> upstream) {
            // Same rules as the Flowable overload, built on createDataObservable.
            return upstream.flatMap(new Function<DDHttpResponse<T>, ObservableSource<T>>() {
                @Override
                public ObservableSource<T> apply(DDHttpResponse<T> response) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            return createDataObservable(response.getObject());
                        } else {
                            return Observable.error(new ApiException(response.getMsg(), response.getCode()));
                        }
                    }
                    return Observable.error(new ApiException("服务器返回error"));
                }
            });
        }
    }

    public static class PageListHandlerNetResultTransformer<T> implements FlowableTransformer<DDHttpResponse<DDResponseList<T>>, PageList<T>>,ObservableTransformer<DDHttpResponse<DDResponseList<T>>, PageList<T>> {

        PageListHandlerNetResultTransformer() {}

        @Override
        public Publisher<PageList<T>> apply(Flowable<DDHttpResponse<DDResponseList<T>>> upstream) {
            return upstream.flatMap(new Function<DDHttpResponse<DDResponseList<T>>, Flowable<PageList<T>>>() {
                @Override
                public Flowable<PageList<T>> apply(DDHttpResponse<DDResponseList<T>> response) {
                    if (response != null) {
                        // A successful response with a null payload also takes this error branch
                        // and uses the message and code of the response itself.
                        if (response.isSuccess() && response.getObject() != null) {
                            return createData(response.getObject().toPageList());
                        } else {
                            return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
                        }
                    }
                    return Flowable.error(new ApiException("服务器返回error"));
                }
            });
        }

        @Override
        public ObservableSource<PageList<T>> apply(Observable<DDHttpResponse<DDResponseList<T>>> upstream) {
            return upstream.flatMap(new Function<DDHttpResponse<DDResponseList<T>>, ObservableSource<PageList<T>>>() {
                @Override
                public ObservableSource<PageList<T>> apply(DDHttpResponse<DDResponseList<T>> response) {
                    // Same checks as the Flowable overload: a null envelope, failure or null
                    // payload gives an error, else one PageList.
                    if (response != null) {
                        if (response.isSuccess() && response.getObject() != null) {
                            return createDataObservable(response.getObject().toPageList());
                        } else {
                            return Observable.error(new ApiException(response.getMsg(), response.getCode()));
                        }
                    }
                    return Observable.error(new ApiException("服务器返回error"));
                }
            });
        }
    }

    /**
     * Declared over the raw DDHttpResponse type, so it accepts responses of any payload type; only
     * isSuccess() is consulted.
     */
    public static class SuccessStringTransformer implements FlowableTransformer<DDHttpResponse,String >,ObservableTransformer<DDHttpResponse, String> {

        SuccessStringTransformer() {}

        @Override
        public Publisher<String> apply(Flowable<DDHttpResponse> upstream) {
            return upstream.flatMap(new Function<DDHttpResponse, Flowable<String>>() {
                @Override
                public Flowable<String> apply(DDHttpResponse response) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            // The fixed text is never null, so Flowable.just is used directly
                            // instead of createData.
                            return Flowable.just("success");
                        } else {
                            return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
                        }
                    }
                    return Flowable.error(new ApiException("服务器返回error"));
                }
            });
        }

        @Override
        public ObservableSource<String> apply(Observable<DDHttpResponse> upstream) {
            return upstream.flatMap(new Function<DDHttpResponse, Observable<String>>() {
                @Override
                public Observable<String> apply(DDHttpResponse response) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            return Observable.just("success");
                        } else {
                            return Observable.error(new ApiException(response.getMsg(), response.getCode()));
                        }
                    }
                    return Observable.error(new ApiException("服务器返回error"));
                }
            });
        }
    }


}
