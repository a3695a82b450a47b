/*
 * Static holder that initializes the ad SDK once and caches its manager for every caller. load
 * runs init with no segment, then either hands back the cached manager at once or starts the SDK
 * and delivers the manager asynchronously on success. init must come before start, which returns
 * without doing anything while the SDK is uninitialized.
 */
package com.nordaro.advertisement.config;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public class TTAdManagerHolder {
    private static boolean sInit;
    private static TTAdManager adManager;
    private static final String TAG = "TTAdManagerHolder";

    /**
     * On the first call the callback fires later from the start callback; if start fails, it is
     * never called.
     */
    public static void load(Context context, TTAdManagerCallBack callBack){
        init(context,null);
        if(adManager != null){
            callBack.success(adManager);
        } else {
            start(context, callBack);
        }
    }

    public static void init(Context context, MediationConfigUserInfoForSegment segment) {
        // The flag makes only the first init count, so a segment passed on a later call is
        // ignored.
        if(sInit){
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("益生活")
                .debug(false)
                .useMediation(true)
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(segment)
                        .build())
                .build());
        Log.e(TAG,"SDK初始化成功");
        sInit = true;
    }

    public static void start(Context context, final TTAdManagerCallBack callBack){
        if(!sInit){
            return;
        }
        //必须在TTAdSdk.init方法调用后才能调用
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.e(TAG,"SDK加载成功");
                // Caching the manager here lets later load calls skip start and answer
                // immediately.
                adManager = TTAdSdk.getAdManager();
                if(callBack != null){
                    callBack.success(adManager);
                }
            }
            @Override
            public void fail(int code, String msg) {
                Log.e(TAG,"SDK加载失败："+code+msg);
            }
        });

    }

    public interface TTAdManagerCallBack{
        void success(TTAdManager adManager);
    }
}
