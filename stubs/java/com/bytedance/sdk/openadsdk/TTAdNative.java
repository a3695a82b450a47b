package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad loader. A load answers on the main thread through its listener:
 * with ads whose view is a placeholder (a grey block with the word "AD", sized as the slot asks),
 * or with the listener's error while {@link TTAdSdk#serviceUnreachable} is on.
 */
public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    private static final int NETWORK_ERROR = -2;
    private static final String UNREACHABLE = "ad service unreachable";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        // timeoutMs is ignored here, while the SDK fails a load that runs past it.
        main.post(() -> {
            if (TTAdSdk.serviceUnreachable) {
                listener.onSplashLoadFail(new CSJAdError(NETWORK_ERROR, UNREACHABLE));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(placeholder(slot.imageWidth, slot.imageHeight));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    /** The slot's size is in dp; the placeholders are sized in pixels of this screen. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            if (TTAdSdk.serviceUnreachable) {
                listener.onError(NETWORK_ERROR, UNREACHABLE);
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(placeholder(Math.round(slot.expressWidth * density),
                        Math.round(slot.expressHeight * density)), slot.expressWidth, slot.expressHeight));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** The video is cached right after it loads; the placeholder fills the page. */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (TTAdSdk.serviceUnreachable) {
                listener.onError(NETWORK_ERROR, UNREACHABLE);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(
                    placeholder(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onFullScreenVideoAdLoad(ad);
            main.post(() -> listener.onFullScreenVideoCached(ad));
        });
    }

    private TextView placeholder(int width, int height) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}
