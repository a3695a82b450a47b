/*
 * Incoming-call wait screen that shows the caller's avatar and offers accept and reject. The
 * avatar URL comes from the hosting activity's intent and is downloaded through the SDK. The
 * download is wrapped in an RxJava Flowable that subscribes on the computation scheduler and
 * delivers the scaled bitmap to the ImageView on the main thread. Accepting runs a pre-call check
 * before answering; rejecting hangs up if ready and finishes. The download's subscription is kept
 * so onDestroy can cancel it.
 */
package com.nordaro.doordusdk.video;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.IJalnelixMediaApi;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.ms.jalneLixSDK.R;
import com.nordaro.doordusdk.JalneLixSDKUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

/**
 * 呼入等待
 */
public class IncomingWaitFragment extends DemoBaseFragment {
    private ImageView mIvAvarta;

    @Override
    public int getContentLayoutId() {
        return R.layout.huhu_wait_call_activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("hqm", "------HuHuTonWaitFragment-------");
        mIvAvarta = view.findViewById(R.id.iv_avatar);
        // Read from the intent rather than CallActivity.sIncomeAvatar; a missing extra gives null.
        String avaterUrl = getActivity().getIntent().getStringExtra("avatar_url");
        // Failures while starting the download are swallowed, and the image is left unchanged.
        try {
            loadImage(avaterUrl);
        } catch (Exception e) {
        }
        View viewById = view.findViewById(R.id.huhu_accept_call);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerCall();
            }
        });
        View viewById2 = view.findViewById(R.id.huhu_hangup_call);
        viewById2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaApi.isReady()) {
                    mMediaApi.hangup();
                }
                // Rejecting finishes the activity even when not ready; CallActivity's onDestroy
                // hangs up as well.
                getActivity().finish();
            }
        });

    }

    void loadImage(final String url) {
        // Bridges the callback API into a Flowable: success emits one 150x150 bitmap and
        // completes, and failure signals the error.
        Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final FlowableEmitter<Bitmap> e) throws Exception {

                JalneLixSDKUtil.getJalnelixAPIManager().downloadImage(url, new JalnelixAPICallBack<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        // Scaled with filtering to a fixed 150 by 150, ignoring the source aspect
                        // ratio.
                        Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                        e.onNext(bitmapNew);
                        e.onComplete();
                    }

                    @Override
                    public void onFailure(CustomerThrowable customerThrowable) {
                        e.onError(customerThrowable);
                        e.onComplete();

                    }
                });

            }
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Bitmap>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests the single bitmap the source emits; under ERROR backpressure,
                        // an emission beyond the requested count would become an error.
                        s.request(1);
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(Bitmap drawable) {
                        // observeOn delivers this on the main thread, so the view can be updated
                        // here.
                        mIvAvarta.setImageBitmap(drawable);
                    }

                    // Download errors are dropped, and the image is left unchanged.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Set in onSubscribe and cancelled in onDestroy, so a late bitmap is not delivered after the
     * fragment is gone.
     */
    Subscription mSubscription;

    /**
     * Answers only when the API is ready: any earlier pre-call is cancelled, then preCall gets
     * 5000 as its timeout, and answerCall runs only from onProceed. Failure and timeout just show
     * a toast and leave this screen up, so accept can be pressed again.
     */
    void answerCall() {
        Log.d("音视频调试", mMediaApi.isReady() + "");
        if (mMediaApi.isReady()) {
            mMediaApi.cancelPreCall();
            showLoading();
            mMediaApi.preCall(getActivity().getApplicationContext(), new IJalnelixMediaApi.OnPreCallListener() {
                @Override
                public void onProceed() {
                    hideLoading();
                    // If the engine then reports Answered, CallActivity swaps in a video fragment.
                    mMediaApi.answerCall();
                }

                @Override
                public void onFailure() {
                    Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
                    hideLoading();
                }

                @Override
                public void onTimeout() {
                    Log.d("音视频调试", "超时");
                    Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
                    hideLoading();
                }
            }, 5000);
        }
    }

    public void showLoading() {
    }


    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }
}
