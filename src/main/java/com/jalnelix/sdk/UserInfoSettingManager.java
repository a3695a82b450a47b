/*
 * Persists the user's nation code, phone and open id, plus the topic set, in one private
 * SharedPreferences file. Access goes through a double-checked singleton built from
 * JalnelixSDKManager's app context. A getter reads preferences only while its cached field is
 * empty, then keeps returning that cached value. Topics are stored as an unordered string set.
 * clear() empties the caches and removes the stored keys.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Desc: 用户信息设置管理器
 */

public class UserInfoSettingManager {

  /**
   * Preference file name and keys; renaming any of them leaves previously stored values
   * unreachable.
   */
  private static final String SP_USERINFO_SETTTING_NAME = "sp_userinfo_setting_name";
  private static final String SP_NATION_CODE_KEY = "sp_nation_code_key";
  private static final String SP_PHONE_KEY = "sp_phone_key";
  private static final String SP_OPEN_ID_KEY = "sp_open_id_key";
  private static final String SP_TOPIC_KEY = "sp_topic_key";

  /**
   * volatile is needed for the double-checked locking in getInstance(), so other threads never see
   * a half-built instance.
   */
  private static volatile UserInfoSettingManager sUserInfoSettingManager;
  private SharedPreferences mSharedPreferences;
  private Context mContext;

  private String mNationCode;
  private String mPhone;
  private String mOpenId;

  private UserInfoSettingManager(Context context) {
    mContext = context;
    mSharedPreferences = context.getSharedPreferences(SP_USERINFO_SETTTING_NAME, Context.MODE_PRIVATE);
  }

  public static UserInfoSettingManager getInstance() {
    if (null == sUserInfoSettingManager) {
      synchronized (UserInfoSettingManager.class) {
        if (null == sUserInfoSettingManager) {
          // Needs JalnelixSDKManager.getApp() to return a Context by the first call, otherwise the
          // constructor fails.
          sUserInfoSettingManager = new UserInfoSettingManager(JalnelixSDKManager.getApp());
        }
      }
    }
    return sUserInfoSettingManager;
  }

  public void saveUserInfo(String nationCode, String phoneStr, String openId) {
    // One edit writes all three keys together; apply() commits to disk asynchronously.
    mSharedPreferences.edit()
        .putString(SP_NATION_CODE_KEY, nationCode)
        .putString(SP_PHONE_KEY, phoneStr)
        .putString(SP_OPEN_ID_KEY, openId)
        .apply();
  }

  public String getNationCode() {
    if (TextUtils.isEmpty(mNationCode)) {
      // The default is the empty string, so an unset value stays empty and is re-read on every
      // call.
      mNationCode = mSharedPreferences.getString(SP_NATION_CODE_KEY, "");
    }
    return mNationCode;
  }

  public String getPhone() {
    if (TextUtils.isEmpty(mPhone)) {
      mPhone = mSharedPreferences.getString(SP_PHONE_KEY, "");
    }
    return mPhone;
  }

  public String getOpenId() {
    if (TextUtils.isEmpty(mOpenId)) {
      mOpenId = mSharedPreferences.getString(SP_OPEN_ID_KEY, "");
    }
    return mOpenId;
  }

  public boolean hasUserInfoSetting() {
    // True with an open id alone, or with both nation code and phone.
    return !TextUtils.isEmpty(getOpenId()) || (!TextUtils.isEmpty(getNationCode()) && !TextUtils.isEmpty(getPhone()));
  }

  public UserInfoSettingManager saveTopics(List<String> topics) {
    // The HashSet drops order and duplicates, e.g. [b,a,b] is stored as {a,b}; topics must be
    // non-null.
    Set<String> set = new HashSet<>(topics);
    mSharedPreferences
        .edit()
        .putStringSet(SP_TOPIC_KEY, set)
        .apply();
    return this;
  }

  public List<String> getTopics() {
    // Copied into a new list each call, so callers can change it without touching the stored set;
    // its order is unspecified.
    Set<String> set = mSharedPreferences.getStringSet(SP_TOPIC_KEY, new HashSet<String>());
    return new ArrayList<>(set);
  }

  public void clear() {
    mOpenId = null;
    mPhone = null;
    mNationCode = null;
    // All removals go into one editor; commit() writes synchronously, so the data is gone from
    // disk when clear() returns.
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    if (mSharedPreferences.contains(SP_TOPIC_KEY)) {
      editor.remove(SP_TOPIC_KEY);
    }
    if (mSharedPreferences.contains(SP_NATION_CODE_KEY)) {
      editor.remove(SP_NATION_CODE_KEY);
    }
    if (mSharedPreferences.contains(SP_PHONE_KEY)) {
      editor.remove(SP_PHONE_KEY);
    }
    if (mSharedPreferences.contains(SP_OPEN_ID_KEY)) {
      editor.remove(SP_OPEN_ID_KEY);
    }
    editor.commit();
  }
}
