package com.valsaza.voip.sipenginev2;

import android.content.Context;
import android.util.Log;

import com.valsaza.voip.sipenginev2.impl.SipEngineImpl;

/**
 * Loads the native SIP/media library and creates engines over it. CreateSipEngine returns null,
 * rather than throwing, when the library or the native engine can't be had.
 */
public class SipEngineFactory {

    private static final String TAG = "SipEngineFactory";

    private static SipEngineFactory sInstance;

    /**
     * Synchronized so that concurrent first calls share one factory.
     */
    public static synchronized SipEngineFactory instance() {
        if (sInstance == null) {
            sInstance = new SipEngineFactory();
        }
        return sInstance;
    }

    private SipEngineFactory() {
    }

    public SipEngine CreateSipEngine(Context context) {
        try {
            // A repeat load after a successful one does nothing, so every CreateSipEngine call may
            // repeat it.
            System.loadLibrary("sipengine");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "load sipengine failed: " + e.getMessage());
            return null;
        }
        // The native engine keeps the application context for its audio and camera devices.
        long ptr = CreateNativeSipEngine(context.getApplicationContext());
        // A zero handle means the native engine could not be created.
        if (ptr != 0) {
            return new SipEngineImpl(ptr);
        }
        return null;
    }

    private native long CreateNativeSipEngine(Context context);
}
