/*
 * Serves the current user's identifiers on request. The open id and user id come from the SIP
 * section of the login info held by SipInfoManager. The token and sign key come from the token
 * data held by TokenManager. Each getter returns null when its source has no data.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.core.IJalnelixUserAPI;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.TokenInfoData;

/**
 * 返回用户信息
 */
public class JalneLixUserInfoAPIImpl implements IJalnelixUserAPI {

    /**
     * 获取openId 在当前 App 唯一标识
     */
    @Override
    public String getOpenId() {
        SipInfoManager sipInfoManager = SipInfoManager.getInstance();
        LoginInfo loginInfo = sipInfoManager.getLoginInfo();
        // Null when no login has been stored.
        if (loginInfo != null) {
            LoginInfo.SipInfoData sipInfoData = loginInfo.getSdkInfo();
            return sipInfoData.getOpenId();
        }
        return null;
    }

    /**
     * 获取用户的 令牌
     */
    @Override
    public String getToken() {
        TokenInfoData tokenInfo = TokenManager.getInstance().getToken();
        // Null when TokenManager holds no token.
        if (tokenInfo != null) {
            return tokenInfo.getToken();
        }
        return null;
    }

    /**
     * SIGN 密钥
     */
    @Override
    public String getSignKey() {
        TokenInfoData tokenInfo = TokenManager.getInstance().getToken();
        // Uses the same token record as getToken, so both are null together when no token is
        // stored.
        if (tokenInfo != null) {
            return tokenInfo.getSignKey();
        }
        return null;
    }

    @Override
    public String getUserId() {
        SipInfoManager sipInfoManager = SipInfoManager.getInstance();
        LoginInfo loginInfo = sipInfoManager.getLoginInfo();
        LoginInfo.SipInfoData sdkInfo = loginInfo.getSdkInfo();
        // Null when the login info has no SIP section.
        if (sdkInfo != null) {
            return sdkInfo.getUserId();
        }
        return null;
    }
}
