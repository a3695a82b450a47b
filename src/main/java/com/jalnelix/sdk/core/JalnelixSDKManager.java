/*
 * Holds the SDK's single instance and its process-wide settings in static fields. One of the
 * initSDK overloads creates the instance once, from the application context, under double-checked
 * locking. The constructor sets up camera checks, SystemParm, the API implementations, an optional
 * log extractor and activity lifecycle tracking. The API getters throw until initialization has
 * run. The timeout, notification and flag setters only write static fields, can be called at any
 * time and leave 0, null or true when unset. Other code reads these values through the static
 * getters.
 */
package com.jalnelix.sdk.core;

import android.app.Application;
import android.content.Context;

import com.jalnelix.log.DLog;
import com.jalnelix.log.LogExtractor;
import com.jalnelix.sdk.JalneLixServiceActivityLifeCycle;
import com.jalnelix.sdk.JalneLixUserInfoAPIImpl;
import com.jalnelix.sdk.core.mapper.JalneLixAPIManagerConvertAdapter;
import com.jalnelix.sdk.model.ForegroundNotificationStyle;
import com.jalnelix.sdk.systemrom.SystemParm;

import org.webrtc.videoengine.CameraController;

public class JalnelixSDKManager  {

    /**
     * volatile makes the instance fully visible to threads that skip the lock in internalInitSDK.
     */
    private static volatile JalnelixSDKManager sSdkInitialize;
    private static String sAppId;
    private static String sAppSecret;
    private static String sServiceEnv;
    private static Context sAppCtx;
    private static ForegroundNotificationStyle sNotificationStyle;
    private static boolean sIsAutoRunLoop = true;
    private static boolean sIsAutoCreateSip = true;
    private static int sConnectTimeout;
    private static int sReadTimeout;
    private static int sWriteTimeout;

    private IJalnelixAPIManagerV2 mJalneLixApi;
    private IJalnelixUserAPI mJalnelixUserAPI;
    private JalneLixServiceActivityLifeCycle mLifeCycle;

    /**
     * 构造器
     *
     * @param context Context
     */
    private JalnelixSDKManager(Context context){
        super();
        // Keeps the application context, which lives as long as the process, instead of the
        // caller's context.
        sAppCtx = context.getApplicationContext();

        CameraController.checkCameraDevice(context);
        // SystemParm must be initialized here before internalInitSDK reads the app ID and secret
        // from it.
        SystemParm.instance().init(context);

        mJalneLixApi = new JalnelixAPIManager();
        mJalnelixUserAPI = new JalneLixUserInfoAPIImpl();
        // DLog.isDebug is read only at construction, so setDebug(true) must come before initSDK
        // for the log extractor to start.
        if (DLog.isDebug) {
            LogExtractor.initLogExtractor();
        }
        // The lifecycle callbacks are registered only when the application context is an
        // Application; otherwise getLifeCycle returns null.
        if (sAppCtx instanceof Application) {
            mLifeCycle = new JalneLixServiceActivityLifeCycle();
            ((Application) sAppCtx).registerActivityLifecycleCallbacks(mLifeCycle);
        }
    }

    public static void initSDK(Context ctx){
        internalInitSDK(ctx, false);
    }

    private static void internalInitSDK(Context ctx, boolean isInit){
        // The check outside the lock skips locking once the instance exists; the check inside
        // stops two threads from both constructing it.
        if(sSdkInitialize == null) {
            synchronized(JalnelixSDKManager.class) {
                if(sSdkInitialize == null){
                    sSdkInitialize = new JalnelixSDKManager(ctx);
                    // isInit is false only for the one-argument initSDK, which takes its
                    // credentials from SystemParm; the other overloads set them beforehand and
                    // must not have them overwritten.
                    if (!isInit) {
                        sAppId = SystemParm.instance().getJalneLixAppID();
                        sAppSecret = SystemParm.instance().getJalneLixSecretkey();
                    }
                }
            }
        }
    }

    public static void initSDK(Context ctx, String appId, String appSecret) {
        // Once the SDK is initialized, later calls ignore the given credentials.
        if(sSdkInitialize == null){
            sAppId = appId;
            sAppSecret = appSecret;
            internalInitSDK(ctx, true);
        }
    }

    public static void initSDK(Context ctx, String appId, String appSecret, String env) {
        if(sSdkInitialize == null){
            // The service environment is set only by this overload, so getServiceEnv returns null
            // after the other two.
            sServiceEnv = env;
            sAppId = appId;
            sAppSecret = appSecret;
            internalInitSDK(ctx, true);
        }
    }

    public static void setDebug(boolean isDebug) {
        DLog.isDebug = isDebug;
    }

    public static void setTimeout(int connectTimeout, int readTimeout, int writeTimeout) {
        sConnectTimeout = connectTimeout;
        sReadTimeout = readTimeout;
        sWriteTimeout = writeTimeout;
    }

    public static void setForegroundNotificationStyle(ForegroundNotificationStyle foregroundNotificationStyle) {
        sNotificationStyle = foregroundNotificationStyle;
    }

    public static void setAutoRunLoop(boolean autoRunLoop) {
        sIsAutoRunLoop = autoRunLoop;
    }

    public static void setAutoCreateVideoEngine(boolean autoCreateSip) {
        sIsAutoCreateSip = autoCreateSip;
    }

    public static Context getApp(){
        // Checks the stored context rather than the instance; the constructor sets both.
        checkSDKInitialize(sAppCtx);

        return sAppCtx;
    }

    /**
     * 获取API实现类
     *
     * @return IJalnelixAPIManager
     */
    public static IJalnelixAPIManager getJalnelixAPIManager(){
        checkSDKInitialize(sSdkInitialize);

        // Returns a new adapter on each call, all wrapping the same V2 instance.
        return new JalneLixAPIManagerConvertAdapter(sSdkInitialize.mJalneLixApi);
    }

    public static IJalnelixAPIManagerV2 getJalnelixAPIManagerV2(){
        checkSDKInitialize(sSdkInitialize);

        return sSdkInitialize.mJalneLixApi;
    }

    /**
     * 获取用户API实现类
     *
     * @return IJalnelixUserAPI
     */
    public static IJalnelixUserAPI getJalneLixUserAPI(){
        checkSDKInitialize(sSdkInitialize);

        return sSdkInitialize.mJalnelixUserAPI;
    }

    private static void checkSDKInitialize(Object obj) {
        if (obj == null) {
            // Thrown by getApp and the API getters when called before initSDK.
            throw new RuntimeException("SDK Application not initial yet");
        }
    }

    public static JalneLixServiceActivityLifeCycle getLifeCycle(){
        // Unlike the other getters, this returns null instead of throwing before initialization.
        return sSdkInitialize == null ? null : sSdkInitialize.mLifeCycle;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static String getAppSecret() {
        return sAppSecret;
    }

    public static int getConnectTimeout() {
        return sConnectTimeout;
    }

    public static ForegroundNotificationStyle getNotificationStyle() {
        return sNotificationStyle;
    }

    public static int getReadTimeout() {
        return sReadTimeout;
    }

    public static String getServiceEnv() {
        return sServiceEnv;
    }

    public static int getWriteTimeout() {
        return sWriteTimeout;
    }

    public static boolean isAutoCreateSip() {
        return sIsAutoCreateSip;
    }

    public static boolean isAutoRunLoop() {
        return sIsAutoRunLoop;
    }
}
