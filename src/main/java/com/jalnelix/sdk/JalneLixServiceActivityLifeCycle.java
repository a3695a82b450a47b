/*
 * Counts started activities and drives the SIP service timer from that count. Each activity start
 * starts the timer, and when stops bring the count to zero the timer is stopped unless a call is
 * in progress.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixSDKManager;

public class JalneLixServiceActivityLifeCycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Started but not yet stopped activities; isForegroundRunning is true while it is above zero.
     */
    private int count;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        count++;
        // Runs on every start, not only the first, so a second activity start requests the timer
        // again.
        notifyAppOnBackground(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        count--;
        // If stops outnumber starts, for example because the callbacks were registered after an
        // activity had already started, the count is clamped back to 0 rather than left negative.
        if (count < 0) {
            count = 0;
        }
        if (count == 0) {
            notifyAppOnBackground(false);
        }
    }

    private void notifyAppOnBackground(boolean isOnBackground) {
        // Does nothing until the phone service is ready and the auto run loop is enabled; counting
        // goes on regardless.
        if (!JalneLixPhoneService.isReady() || !JalnelixSDKManager.isAutoRunLoop()) {
            return;
        }
        ServiceInternal serviceInternal = JalneLixSipRuntime.getServiceInternal();

        if (isOnBackground) {
            serviceInternal.startTimer();
        } else {
            Log.d("JalneLix", "running background");
            if (!serviceInternal.InCalling()) {
                serviceInternal.stopTimer();
            } else {
                Log.e("JalneLix", "running background inCalling");
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public boolean isForegroundRunning() {
        return count > 0;
    }
}
