package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

/**
 * Stand-in for the ad SDK's full-screen video ad: showing it puts its placeholder over the
 * Activity's page; tapping the placeholder is the person skipping and closing it.
 */
public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final View view;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> {
            detach();
            if (listener != null) {
                listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        detach();
        // Shown over the caller's page here, while the SDK plays it in its own Activity.
        activity.addContentView(view, view.getLayoutParams());
        if (listener != null) {
            listener.onAdShow();
        }
    }

    /** Releasing the ad takes its placeholder off the page. */
    public MediationFullScreenManager getMediationManager() {
        return this::detach;
    }

    private void detach() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
