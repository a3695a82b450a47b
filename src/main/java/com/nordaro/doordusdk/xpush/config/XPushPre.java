/*
 * Saves push tokens per vendor, plus a logout-request flag, in a private SharedPreferences file
 * named XPush_config. One instance is created on first use and kept. saveToken and getToken pick
 * the vendor key from the ROM family that SystemParm reports, while the vendor-specific methods
 * read or write their own key directly. Token writes use apply, and the logout flag is written
 * with commit.
 */
package com.nordaro.doordusdk.xpush.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnelix.sdk.systemrom.RomFactory;
import com.jalnelix.sdk.systemrom.SystemParm;

/**
 * XPush 配置的本地存储
 */
public class XPushPre {

    private SharedPreferences sharedPreferences;
    private static XPushPre mXPushPre;
    /**
     * This is the Context from the first instance() call, kept for as long as the singleton lives.
     */
    private Context context;

    //xpush token
    private static final String HUAWEI_TOKEN_KEY = "huawei_token";
    private static final String XIAOMI_TOKEN_KEY = "xiaomi_token";
    private static final String MEIZU_TOKEN_KEY = "meizu_token";
    // 请求注销状态是否成功的key
    private static final String REQUEST_LOGOUT_KEY = "request_logout_succ";


    private XPushPre(Context c) {
        context = c;
        sharedPreferences = c.getSharedPreferences("XPush_config", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls ignore their argument and return the
     * existing instance.
     */
    public static XPushPre instance(Context c) {
        if (mXPushPre == null) {
            mXPushPre = new XPushPre(c);
        }
        return mXPushPre;
    }

    /**
     * 保存推送token
     *
     * @param mToken
     */
    public void saveToken(String mToken) {
        // On any ROM other than the three listed, nothing is saved.
        RomFactory romFactory = SystemParm.instance().getRomFactory();
        if (romFactory == RomFactory.HUAWEI) {
            saveHuaWeiToken(mToken);
        } else if (romFactory == RomFactory.MIUI) {
            saveXiaoMiToken(mToken);
        } else if (romFactory == RomFactory.MEIZU) {
            saveXiaoMiToken(mToken);
        }
    }


    /**
     * 获取手机的Token
     *
     * @return
     */
    public String getToken() {
        // Returns null on any ROM other than Huawei and Xiaomi, and also when no token has been
        // stored for that ROM.
        String phoneToken = null;
        RomFactory romFactory = SystemParm.instance().getRomFactory();
        if (romFactory == RomFactory.HUAWEI) {
            phoneToken = getHuaWeiToken();
        } else if (romFactory == RomFactory.MIUI) {
            phoneToken = getXiaoMiToken();
        }
        return phoneToken;
    }

    /**
     * 请求退出登录失败
     */
    public void requestLogoutFailer() {
        // commit writes synchronously and blocks the caller until the write finishes, unlike the
        // apply calls used for tokens.
        sharedPreferences.edit().putBoolean(REQUEST_LOGOUT_KEY, false).commit();
    }

    /**
     * 获取退出请求受否成功
     *
     * @return
     */
    public boolean getRequestLogout() {
        // A missing key reads as false, so after clearRequestLogoutStatus this returns the same
        // value as after requestLogoutFailer.
        boolean isSucc = sharedPreferences.getBoolean(REQUEST_LOGOUT_KEY, false); //是否已经退出成功
        return isSucc;
    }

    /**
     * 请求注销登录成功
     */
    public void requestLogoutSucc() {
        sharedPreferences.edit().putBoolean(REQUEST_LOGOUT_KEY, true).commit();
    }

    /**
     * 清除请求退出登录状态
     */
    public void clearRequestLogoutStatus() {
        // Removes the key instead of storing false; reads still return false because of the
        // default.
        sharedPreferences.edit().remove(REQUEST_LOGOUT_KEY).commit();
    }

    /**
     * 保存华为推送token
     */
    public void saveHuaWeiToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(HUAWEI_TOKEN_KEY, token);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get in the same process sees the new token.
        editor.apply();
    }

    /**
     * 保存小米推送token
     */
    public void saveXiaoMiToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XIAOMI_TOKEN_KEY, token);
        editor.apply();
    }

    /**
     * 保存魅族推送的token
     *
     * @param token
     */
    public void saveMeiZuToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MEIZU_TOKEN_KEY, token);
        editor.apply();
    }

    /**
     * 获取小米推送的token
     *
     * @return
     */
    public String getXiaoMiToken() {
        // Returns null when no Xiaomi token has been stored.
        return sharedPreferences.getString(XIAOMI_TOKEN_KEY, null);
    }

    /**
     * 获取华为推送的token
     *
     * @return
     */
    public String getHuaWeiToken() {
        return sharedPreferences.getString(HUAWEI_TOKEN_KEY, null);
    }

    /**
     * 获取魅族的推送token
     * @return
     */
    public String getMeiZuToken() {
        return sharedPreferences.getString(MEIZU_TOKEN_KEY, null);
    }
}
