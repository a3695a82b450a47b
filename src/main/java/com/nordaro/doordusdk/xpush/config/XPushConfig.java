/*
 * Collects constant strings for push setup. The Meizu entries are used by XPush.stopXpush as the
 * names it looks up through Utils.getConfigString.
 */
package com.nordaro.doordusdk.xpush.config;

/**
 * XPush 配置常量
 */
public class XPushConfig {

    /**
     * 从开发者平台上获取的APPID对应的APPSECRET
     */
    public static final String APP_SECRET="APP_SECRET_PLACEHOLDER";

    public static final String HUAWEI_APP_ID = "HUAWEI_APP_ID_PLACEHOLDER";

    /**
     * 魅族APP_ID
     */
    public static final String MEIZU_APP_ID = "com.meizu.cloud.pushsdk.appid";
    /**
     * 魅族APP_KEY
     */
    public static final String MEIZU_APP_KEY = "com.meizu.cloud.pushsdk.appkey";

    /**
     * 小米APP_ID
     */
    public static final String MIUI_APP_ID = "com.xiaomi.mipush.sdk.appid";

    /**
     * 小米APP_KEY
     */
    public static final String MIUI_APP_KEY = "com.xiaomi.mipush.sdk.appkey";
}
