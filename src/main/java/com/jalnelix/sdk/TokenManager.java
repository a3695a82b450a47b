/*
 * Keeps one token object cached in memory and persists it as JSON in private SharedPreferences,
 * together with the save time in milliseconds stored as a string. isTokenValid checks that the
 * time elapsed since that save, plus a 2-second margin, is below the token's expiresIn seconds.
 * Reads go to the cache first and fall back to the stored JSON.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;

public class TokenManager {

    /**
     * Margin in seconds added to the elapsed time, so a token counts as expired 2 s early.
     */
    public static final int DIFF_TIME = 2;

    private static final String SP_JALNELIX_TOKENT = "sp_jalnelix_token";
    private static final String SP_TOKENT_NAME = "sp_jalnelix_token_name";
    private static final String SP_JALNELIX_START_TIME = "sp_jalnelix_start_time";
    private static TokenManager sTokenManager;


    private SharedPreferences mSharedPreferences;
    private Gson mGson;


    private TokenInfoData mCurentTokenInfoData;


    /**
     * Built on first use from the application context held by the SDK manager.
     */
    public static TokenManager getInstance() {
        if (sTokenManager == null) {
            synchronized (TokenManager.class) {
                sTokenManager = new TokenManager(JalnelixSDKManager.getApp());
            }
        }
        return sTokenManager;
    }


    private TokenManager(Context context) {

        mGson = Utils.getGSON();
        mSharedPreferences = context.getSharedPreferences(SP_TOKENT_NAME, Context.MODE_PRIVATE);
    }


    /**
     * commit writes synchronously. The start time is when the token was saved here, not when it
     * was issued.
     */
    public synchronized void saveToken(TokenInfoData data) {

        mCurentTokenInfoData = data;
        String json = mGson.toJson(data, TokenInfoData.class);
        mSharedPreferences.edit()
                .putString(SP_JALNELIX_TOKENT, json)
                .putString(SP_JALNELIX_START_TIME, "" + System.currentTimeMillis())
                .commit();
    }


    /**
     * Loads from preferences only while the cache is null, and returns null when nothing is
     * stored.
     */
    public synchronized TokenInfoData getToken() {
        if (mCurentTokenInfoData == null) {
            String json = mSharedPreferences.getString(SP_JALNELIX_TOKENT, "");
            if (!TextUtils.isEmpty(json)) {
                mCurentTokenInfoData = mGson.fromJson(json, TokenInfoData.class);
            }
        }

        return mCurentTokenInfoData;
    }

    /**
     * Removes only the token; the saved start time stays and is still returned by
     * getTokenStartTime.
     */
    public void clearToken() {
        mCurentTokenInfoData = null;
        if (mSharedPreferences.contains(SP_JALNELIX_TOKENT)) {
            mSharedPreferences
                    .edit()
                    .remove(SP_JALNELIX_TOKENT)
                    .commit();
        }
    }


    /**
     * Returns 0 when no token has ever been saved.
     */
    public long getTokenStartTime() {
        long lastTokenGetTime = Long.valueOf(mSharedPreferences.getString(SP_JALNELIX_START_TIME, "0"));
        return lastTokenGetTime;
    }


    /**
     * Example: saved at T with expiresIn "3600" gives valid while now − T + 2000 < 3,600,000, that
     * is until 3598 s after saving. A non-numeric expiresIn throws, which is caught, and the
     * result is false.
     */
    public boolean isTokenValid() {
        TokenInfoData tokenInfoData = TokenManager.getInstance().getToken();
        if (tokenInfoData == null) {
            DLog.d("token == null");
            return false;
        }

        boolean tokenIsOpen = false;
        try {
            long time = System.currentTimeMillis();
            long lastTokenGetTime = TokenManager.getInstance().getTokenStartTime();

            time = DIFF_TIME * 1000 + time - lastTokenGetTime;
            long expireTime = Long.valueOf(TokenManager.getInstance().getToken().getExpiresIn());
            tokenIsOpen = time < 1000 * expireTime;
            DLog.d("token isValid " + tokenIsOpen);
        } catch (Exception e) {
            tokenIsOpen = false;
            e.printStackTrace();
        }

        return tokenIsOpen;
    }
}
