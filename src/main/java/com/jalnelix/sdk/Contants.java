package com.jalnelix.sdk;

import com.jalnelix.sdk.core.JalnelixSDKManager;

/**
 * SDK-wide constants: server environment names, intent extra keys and broadcast actions.
 */
public class Contants {
    // SDK服务器地址：
    // FORMAL_SERVICE-正式环境
    public static final String FORMAL_SERVICE = "FORMAL_SERVICE";
    // BETA_SERVICE-内测环境
    public static final String BETA_SERVICE = "BETA_SERVICE";
    // TEST_SERVICE-测试环境
    public static final String TEST_SERVICE = "TEST_SERVICE";

    public static final String INTENT_KEY_PHONE = "intent_key_phone";
    public static final String INTENT_KEY_NATIONCODE = "intent_key_nationcode";
    public static final String INTENT_KEY_DEPID = "intent_key_depid";
    /**
     * Broadcast action used to deliver push callbacks back to the host app. Receivers must
     * register with this exact string.
     */
    public final static String CALLBACK_TO_RECEIVER = "com.doordusdk.mobile.push";
    public final static String INTENT_KEY_ACTION = "intent_key_action";
    public final static String ACTION_CALLSTATE = "com.jalnelix.call.state";


    /**
     * 获得包名
     */

    public static String getPackageName() {
        // Requires JalnelixSDKManager to have been initialised with an Application first, otherwise
        // getApp() cannot supply a context.
        return JalnelixSDKManager.getApp().getPackageName();
    }
}
