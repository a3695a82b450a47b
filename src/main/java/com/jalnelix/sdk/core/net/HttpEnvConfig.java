/*
 * Picks the base URL for the SDK's HTTP calls. Given a host string it stores it as is; given a
 * Context it reads an environment name from JalnelixSDKManager.getServiceEnv(), or from the config
 * key KEY_ENV when that is empty. It then maps BETA_SERVICE, FORMAL_SERVICE or TEST_SERVICE to a
 * built-in host, or takes an http or https value itself as the URL.
 */
package com.jalnelix.sdk.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.utils.Utils;

public class HttpEnvConfig {
    /**
     * 测试环境
     */
    private static final String HOST_BETA = "https://ssl.beta.sdk-vendor.example:8009/";
    /**
     * 正式环境
     */
    private static final String HOST_RELEASE = "https://api.sdk-vendor.example";

    private static final String HOST_TEST = "http://10.0.94.90:8092/";
    
    private static final String KEY_ENV = "JALNELIX_SERVICE";
    public String host;
    /**
     * The given host is kept verbatim, with no environment lookup and no release fallback, so a
     * null argument leaves host null.
     */
    public HttpEnvConfig(String host) {
        this.host = host;
    }
    public HttpEnvConfig(Context context) {
        if (this.host == null || this.host.isEmpty()) {
            String formalService;
            if (TextUtils.isEmpty(JalnelixSDKManager.getServiceEnv())) {
                formalService = Utils.getConfigString(context, KEY_ENV);
            } else {
                formalService = JalnelixSDKManager.getServiceEnv();
            }
            if (formalService != null) {
                // Names compare case-insensitively, so "beta_service" also picks the beta host.
                if (formalService.equalsIgnoreCase("BETA_SERVICE")) {
                    this.host = HOST_BETA;
                } else if (formalService.equalsIgnoreCase("FORMAL_SERVICE")) {
                    this.host = HOST_RELEASE;
                } else if (formalService.equalsIgnoreCase("TEST_SERVICE")) {
                    this.host = HOST_TEST;
                } else if (formalService.startsWith("http://") || formalService.startsWith("https://")) {
                    // A base URL (written like HOST_RELEASE) names the platform server itself, e.g. one on this machine.
                    this.host = formalService;
                }
            }
            // A null name, an unknown one such as "STAGE", or an empty string all end on the
            // release host.
            if (TextUtils.isEmpty(this.host)) {
                this.host = HOST_RELEASE;
            }
        }
    }
}
