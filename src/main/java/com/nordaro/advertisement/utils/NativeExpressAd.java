/*
 * Requests one template ad for a given ad-slot code as soon as it is constructed, and shows the
 * rendered view inside the supplied container. The constructor calls load. load converts the rpx
 * width and height to dp, builds an AdSlot, and loads through the manager that TTAdManagerHolder
 * hands back. The first ad returned is kept in mTTAd, given its listeners, then rendered. The
 * container is the shared state: a load error or a dislike choice empties it, and a render success
 * replaces its contents with the ad view. destroy releases the kept ad if one has loaded.
 */
package com.nordaro.advertisement.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nordaro.advertisement.config.TTAdManagerHolder;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;

import java.util.List;

public class NativeExpressAd {
    /**
     * Last ad loaded; stays null until onNativeExpressAdLoad receives a non-empty list, which is
     * why destroy checks it.
     */
    private TTNativeExpressAd mTTAd;
    private String code;
    private FrameLayout mExpressContainer;
    private Context context;
    private float width;
    private float height;

    /**
     * Loading starts inside the constructor, so context must be ready on entry. It must also be an
     * Activity, because bindAdListener casts it to one for the dislike dialog.
     */
    public NativeExpressAd(FrameLayout mExpressContainer,
                           Context context,
                           String code,
                           float width,
                           float height) {
        this.mExpressContainer = mExpressContainer;
        this.context = context;
        this.code = code;
        this.width = width;
        this.height = height;
        load();
    }

    public void load(){
        // Sizes arrive in rpx, where 750 rpx spans the screen width. For example, 750 rpx on a
        // 1080 px wide screen with density 3 becomes 360 dp.
        float mWidth = UIUtils.rpxTodp(context,width) ;
        float mHeight = UIUtils.rpxTodp(context,height) ;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code) //广告位id

                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(mWidth, mHeight) //期望模板广告view的size,单位dp
                .build();
        // The native loader is created from whatever manager this callback receives, and a fresh
        // listener is attached on each load call.
        TTAdManagerHolder.load(context, (TTAdManager ttAdManager) ->
                ttAdManager.createAdNative(context).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    // Any ad shown earlier is removed too, so a failed reload leaves the container
                    // empty.
                    @Override public void onError(int code, String message) {
                        mExpressContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty result leaves mTTAd and the container as they were.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        // Only the first ad is used, matching the single ad requested in the slot.
                        mTTAd = ads.get(0);
                        // Listeners are attached before render() so onRenderSuccess is in place to
                        // receive the finished view.
                        bindAdListener(mTTAd);
                        mTTAd.render(); // 调用render方法开始渲染广告
                    }
                }));
    }

    /**
     * 绑定ExpressView回调监听
     * @param ad : 广告对象
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {}
            @Override public void onAdShow(View view, int type) {}
            @Override public void onRenderFail(View view, String msg, int code) {}
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first keeps exactly one ad view in the container when load runs again.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, (Activity) context);
        //可选，下载监听设置
        if(ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            // Only download-type ads get the download listener; every other interaction type stops
            // here.
            return;
        }
        // Each download callback is empty, so download progress has no effect on the container.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {}

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {}
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {}
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {}
            @Override
            public void onInstalled(String fileName, String appName) {}
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {}
        });
    }

    /**
     * 设置广告的不喜欢回调，选择后移除广告
     */
    private void bindDislike(TTNativeExpressAd ad, Activity activity){
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value,boolean enforce) {
                // Any dislike choice removes the view, whatever position or value is picked; the
                // ad object itself stays in mTTAd until destroy.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }
    /**
     * 释放资源
     */
    @UniJSMethod
    public void destroy(){
        // Lets destroy be called safely before any ad has loaded.
        if(mTTAd != null){
            mTTAd.destroy();
        }
    }
}
