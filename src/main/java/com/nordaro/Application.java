/*
 * Application class built on the DCloud base application; each override only forwards to the
 * superclass, so startup, configuration changes, service starts and context creation behave
 * exactly as in the base class.
 */
package com.nordaro;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextParams;
import android.content.Intent;
import android.content.res.Configuration;

import io.dcloud.application.DCloudApplication;

/**
 * Each override passes its argument straight through and returns the superclass result unchanged.
 */
public class Application extends DCloudApplication{


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }

    @Override
    public Context createContext(ContextParams contextParams) {
        return super.createContext(contextParams);
    }
}
