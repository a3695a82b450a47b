package com.jalnelix.sdk.core.api;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

import org.robolectric.shadows.ShadowLooper;

import platform.PlatformServer;
import platform.SdkSetting;

/** A caller of the SDK's API under Robolectric: the platform stand-in started, the SDK pointed at it and initialised. */
final class Sdk {
    private Sdk() {
    }

    /**
     * Each call starts the server again from the data file, so the caller must stop it (the tests
     * do so in tearDown).
     */
    static IJalnelixAPIManager start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SdkSetting.pointAt(app, PlatformServer.start("stubs/server/data/platform.json", 1883));
        JalnelixSDKManager.initSDK(app);
        return JalnelixSDKManager.getJalnelixAPIManager();
    }

    /** Login as a caller does (nation code, phone, open id), then the API is ready. */
    static IJalnelixAPIManager login(String phone) throws Exception {
        IJalnelixAPIManager api = start();
        // The open id is left empty.
        Sdk.<String>call(cb -> api.initUserInfo("86", phone, "", cb));
        return api;
    }

    /**
     * T only ties the result type to the caller; the callback is passed raw.
     */
    interface Call<T> {
        void run(JalnelixAPICallBack callback) throws Exception;
    }

    /** Runs one call and waits for its callback (main looper idled); a failure is thrown. */
    static <T> T call(Call<T> call) throws Exception {
        // Slot 1 marks the end (TRUE or the failure). Slot 0 holds the result on its own, since a
        // result may itself be null.
        Object[] answer = new Object[2];
        call.run(new JalnelixAPICallBack<T>() {
            @Override
            public void onResponse(T t) {
                answer[0] = t;
                answer[1] = Boolean.TRUE;
            }

            @Override
            public void onFailure(CustomerThrowable t) {
                answer[1] = t;
            }
        });
        // Idles the main looper so callbacks posted there can run, for up to ten seconds.
        for (long end = System.currentTimeMillis() + 10000; answer[1] == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (answer[1] instanceof CustomerThrowable) {
            throw (CustomerThrowable) answer[1];
        }
        if (answer[1] == null) {
            throw new AssertionError("no callback");
        }
        // An unchecked cast to the T the caller named; a wrong T fails only where the result is
        // used.
        return (T) answer[0];
    }
}
