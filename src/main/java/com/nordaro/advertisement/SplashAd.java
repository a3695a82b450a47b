/*
 * Uni component that shows a splash ad inside its own FrameLayout host view. Setting the data prop
 * can parse JSON with userId and channel into a mediation segment and initialize the SDK with it,
 * then load requests a splash ad sized to the window through TTAdManagerHolder. When the ad
 * renders it is placed into the host view; a load failure, a render failure and an ad close all
 * fire onSplashAdClose to the JS side, and a successful render also fires onSplashLoadSuccess.
 */
package com.nordaro.advertisement;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.nordaro.advertisement.config.TTAdManagerHolder;
import com.nordaro.advertisement.utils.UIUtils;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

import java.util.Map;

public class SplashAd extends UniComponent<FrameLayout> {
    FrameLayout mSplashContainer;
    private Context context;
    public SplashAd(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        return new FrameLayout(context);
    }

    @UniComponentProp(name = "data")
    public void setData(String data) {
        // The context is captured only here, so load depends on this prop having been set first.
        context = mUniSDKInstance.getContext();
        MediationConfigUserInfoForSegment segment = null;
        // With null or empty data no segment is built and init is skipped here, but load still
        // initializes the SDK with a null segment; since init runs only once, a segment takes
        // effect only if this is the first initialization.
        if (data != null && !data.isEmpty()) {
            Map<String, Object> map = (Map<String, Object>) JSON.parse(data);
            segment = new MediationConfigUserInfoForSegment();
            // Values go through String.valueOf, so a numeric userId such as 42 becomes "42";
            // missing or null keys leave that field unset.
            if (map.get("userId") != null) {
                segment.setUserId(String.valueOf(map.get("userId")));
            }
            if (map.get("channel") != null) {
                segment.setChannel(String.valueOf(map.get("channel")));
            }
            TTAdManagerHolder.init(context, segment);
        }
        load();
    }
    public void load(){
        mSplashContainer = getHostView();
        DisplayMetrics displayMetrics =  UIUtils.getWindowDisplay(context);
        // The slot asks for an image the size of the whole window in pixels, as reported by
        // UIUtils.getWindowDisplay.
        TTAdManagerHolder.load(context,(ttAdManager -> ttAdManager.createAdNative(context).loadSplashAd(new AdSlot.Builder()
                .setCodeId("890797528")
                .setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                .build(), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                fireEvent("onSplashAdClose");
            }
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                showSplashAd(ad);
                fireEvent("onSplashLoadSuccess");
            }
            @Override
            public void onSplashRenderFail(CSJSplashAd  csjSplashAd, CSJAdError csjAdError) {
                fireEvent("onSplashAdClose");
            }
        }, 3500)));
    }
    public void showSplashAd(CSJSplashAd ad) {
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                fireEvent("onSplashAdClose");
            }
        });

        //获取开屏广告的View
        View splashView = ad.getSplashView();
        // The splash view is detached from any earlier parent first, because adding a view that
        // already has a parent throws IllegalStateException.
        ViewParent viewParent = splashView.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) viewParent;
            p.removeView(splashView);
        }

        // Clearing the container keeps only one splash view in it if an ad is shown again.
        mSplashContainer.removeAllViews();
        //把SplashView 添加到ViewGroup中
        mSplashContainer.addView(splashView);
    }


    @UniJSMethod()
    public void isLoad(){
    }
}
