/*
 * Holds one push token with its submission state, an expiry time and a push type, as a mutable
 * record. Identity is token plus push type: equals and hashCode ignore the submission state and
 * expiry, so a record keeps the same identity while setSubmitStats moves it through states.
 */
package com.nordaro.doordusdk.xpush.config;

import com.jalnelix.sdk.systemrom.RomFactory;

/**
 * xpushClient, 逻辑流程依赖数据类
 */
public class TokenConfig {

    private SubmitStats mSubmitStats;//token提交状态
    private String mToken;//推送token
    private XPushType mXPushType;//推送方式
    private long mExpiredTime;//token到期时间

    /**
     * A new record starts in SubmitStats.NONE, and its expiry stays 0 until setExpiredTime is
     * called.
     */
    public TokenConfig(String token, XPushType xPushType) {
        mToken = token;
        this.mXPushType = xPushType;
        mSubmitStats = SubmitStats.NONE;
    }


    /**
     * Takes the submission state from the caller instead of defaulting it to NONE.
     */
    public TokenConfig(String token, RomFactory notificationType, SubmitStats submitStats) {
        this.mToken = token;
        this.mSubmitStats = submitStats;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TokenConfig that = (TokenConfig) o;

        // mToken is dereferenced directly, so this side must hold a non-null token.
        if (!mToken.equals(that.mToken)) return false;
        // The push type is matched by reference, so two records are equal only when they hold the
        // same XPushType object, such as one of the shared constants.
        return mXPushType == that.getXPushType();
    }

    @Override
    public int hashCode() {
        // Combines the token and push-type hashes with the usual multiplier of 31, so both fields
        // must be non-null to hash.
        int result = mToken.hashCode();
        result = 31 * result + mXPushType.hashCode();
        return result;
    }

    public long getExpiredTime() {
        return mExpiredTime;
    }

    public SubmitStats getSubmitStats() {
        return mSubmitStats;
    }

    public String getToken() {
        return mToken;
    }

    public XPushType getXPushType() {
        return mXPushType;
    }

    public void setExpiredTime(long expiredTime) {
        mExpiredTime = expiredTime;
    }

    public void setSubmitStats(SubmitStats submitStats) {
        this.mSubmitStats = submitStats;
    }

    public void setToken(String token) {
        this.mToken = token;
    }
}
