/*
 * Exposes a JS-callable method that loads and shows a full-screen video ad through the mediation
 * SDK. openDoor gets the SDK manager from TTAdManagerHolder.load, requests the ad with fixed slot
 * settings, and once the ad is cached binds an interaction listener and shows it on the current
 * context. The loaded ad is kept in a field so that destroy, triggered when the ad closes, can
 * release its mediation resources.
 */
package com.nordaro.advertisement;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.nordaro.advertisement.config.TTAdManagerHolder;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class AdModel extends UniModule {
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private Context context;

    @UniJSMethod()
    public void openDoor() {
        // The context is kept in a field because the nested callbacks read it later; it is cast to
        // Activity when showing, so the module instance's context must be an Activity.
        context = mUniSDKInstance.getContext();
        // 开门广告
        TTAdManagerHolder.load(context, new TTAdManagerHolder.TTAdManagerCallBack() {
            @Override
            public void success(TTAdManager ttAdManager) {
                ttAdManager.createAdNative(context).loadFullScreenVideoAd(
                        new AdSlot.Builder()
                                .setCodeId("964582313")
                                .setOrientation(1)
                                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build())
                                .build(),
                        new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                            }

                            @Override
                            public void onFullScreenVideoCached() {

                            }

                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                // Showing happens here rather than on load, so the ad is displayed
                                // only after its video is cached; the listener is bound first so
                                // that closing the ad releases its resources.
                                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                                bindAdListener(mTTFullScreenVideoAd);
                                mTTFullScreenVideoAd.showFullScreenVideoAd((Activity) context);
                            }
                        }
                );
            }
        });
    }
    /**
     * Releases the mediation manager of the most recently stored ad; a null ad or null manager is
     * skipped, so calling this before any ad has loaded does nothing.
     */
    protected void destroy() {
        //释放聚合广告资源
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }
    private void bindAdListener(TTFullScreenVideoAd mTTFullScreenVideoAd) {
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                //广告关闭
                destroy();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }
}
