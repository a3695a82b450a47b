/*
 * Static helpers used across the app: log wrappers over DLog, lenient number parsing, reads from
 * org.json objects and arrays, manifest meta-data lookup, string and date formatting, in-app
 * broadcasts and a shared Gson. Most helpers catch the parse or JSON exception, print its stack
 * trace and return a default such as null, 0, false or a caller-supplied value. Callers must
 * therefore read such defaults as "absent or unreadable", not as real data.
 */
package com.jalnelix.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.jalnelix.log.DLog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * 共享的Gson实例
     */
    private static final Gson GSON = new Gson();
    // 日志
    public static void e(String tag, String content) {
        // Each of the four log helpers only forwards the tag and text to DLog at the matching
        // level.
        DLog.e(tag, content);
    }

    public static void i(String tag, String content) {
        DLog.i(tag, content);
    }

    public static void d(String tag, String content) {
        DLog.d(tag, content);
    }

    public static void w(String tag, String content) {
        DLog.w(tag, content);
    }

    public static float asFloat(String val, float defValue) {
        // Null or empty returns defValue before any parsing. Float.parseFloat trims surrounding
        // whitespace, so " 2.5" gives 2.5f, while "2,5" fails and also returns defValue.
        if (val == null || val.isEmpty()) {
            return defValue;
        }
        try {
            return Float.parseFloat(val);
        }catch (NumberFormatException e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public static int asInt(String val, int defValue) {
        // isDigitsOnly rejects signs, spaces and decimal points, so "-3" or "3.0" return defValue
        // without parsing. An empty string passes that check, but parseInt then throws, as it does
        // for a digits-only value past Integer.MAX_VALUE such as "3000000000"; both cases fall
        // through to defValue.
        if (val == null || !TextUtils.isDigitsOnly(val)) {
            return defValue;
        }
        try {
            return Integer.parseInt(val);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public static double asDouble(String val, double defValue) {
        if (val == null || val.isEmpty()) {
            return defValue;
        }
        try {
            // Same rules as asFloat, with double precision.
            return Double.parseDouble(val);
        }catch (NumberFormatException e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public static JSONObject toJSON(String jsonStr) {
        // Returns null rather than an empty object for null, empty or malformed text, so callers
        // must null-check.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONObject(jsonStr);
        }catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getString(JSONObject json, String key) {
        if (json == null || key == null) {
            return null;
        }
        // Checking has() first keeps an absent key from being reported as an exception. A present
        // non-string value is converted by getString, e.g. 5 becomes "5".
        if (!json.has(key)) {
            return null;
        }
        try {
            return json.getString(key);
        }catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static double getDouble(JSONObject json, String key) {
        if (json == null || key == null) {
            return 0.0d;
        }
        // An absent key and a value that cannot be read as a number both give 0.0, so a stored 0
        // cannot be told apart from missing data.
        if (!json.has(key)) {
            return 0.0d;
        }
        try {
            return json.getDouble(key);
        }catch (JSONException e) {
            e.printStackTrace();
            return 0.0d;
        }
    }
    public static int getInt(JSONObject json, String key) {
        if (json == null || key == null) {
            return 0;
        }
        if (!json.has(key)) {
            return 0;
        }
        try {
            // org.json coerces numbers and numeric strings and truncates fractions, so a stored
            // 3.9 yields 3.
            return json.getInt(key);
        }catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Object getObject(JSONObject json, String key) {
        if (json == null || key == null || !json.has(key)) {
            return null;
        }
        try {
            // May return a JSONObject, JSONArray, String, Number, Boolean or JSONObject.NULL;
            // getJSONObject below builds on this.
            return json.get(key);
        }catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        Object v = getObject(json, key);
        // instanceof is false for null, so a missing key and a value of another type both give
        // null.
        if (v instanceof JSONObject) {
            return (JSONObject) v;
        } else {
            return null;
        }
    }

    /**
     * Reads an application meta-data entry from the manifest as text, trying three ways in turn:
     * the generic value via String.valueOf, then getInt, then getFloat. Each later try runs only
     * if the earlier ones left an empty result, and a 0 from getInt or getFloat counts as not set.
     * The result is never null: a missing key, a missing meta-data bundle or any caught exception
     * ends as "". Example: an integer entry 42 is already found by the first try as "42".
     */
    public static String getConfigString(Context context, String key) {
        String result = "";
        try {
            Object configValue = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.get(key);
            // A missing key yields null here and logs a hint; a value of any other type becomes
            // its string form.
            result = configValue == null ? null : String.valueOf(configValue);
            if(result == null){
                Utils.i("UICOMMON", "please set config value for "+key+" in manifest.xml first");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(result)){
            int value = 0;
            try {
                value = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA).metaData.getInt(key);
                if(value == 0){
                    Utils.i("UICOMMON", "please set config value for "+key+" in manifest.xml first");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A configured 0 cannot be told apart from an absent value, so it becomes "".
            if(value == 0){
                result = "";
            }else{
                result = value+"";
            }
        }

        if(TextUtils.isEmpty(result)){
            float value = 0f;
            try {
                value = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA).metaData.getFloat(key);
                if(value == 0f){
                    Utils.i("UICOMMON", "please set config value for "+key+" in manifest.xml first");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(value == 0f){
                result = "";
            }else{
                // Uses Java's float-to-text form, e.g. 1.5f becomes "1.5".
                result = value+"";
            }
        }

        return result;
    }

    public static int getJsonInt(JSONObject json, String key) {
        // Unlike getInt, there is no has() check: a missing key throws, is caught along with any
        // other exception, and leaves 0.
        int value = 0;
        if(json == null){
            return 0;
        }
        try {
            value = json.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }
    public static boolean getJsonBoolean(JSONObject json, String key) {
        // A missing key, or a value org.json cannot read as a boolean, leaves false.
        boolean value = false;
        try {
            value = json.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
    public static long getJsonLong(JSONObject json, String key) {
        // A missing key, or a value that is not a number, leaves 0.
        long value = 0l;
        try {
            value = json.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
    public static String getJsonString(JSONObject json, String key) {
        // Null for a null object, a missing key or a value that cannot be read.
        String value = null;
        if(json == null){
            return null;
        }
        try {
            value = json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static String getJsonArrayString(JSONArray json, int index) {
        // An out-of-range index or an unreadable element leaves null.
        String value = null;
        try {
            value = json.getString(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
    public static String getJsonString(JSONObject json, String key,String dafaultString) {
        // Returns dafaultString whenever the read throws, e.g. for an absent key; a value that is
        // present is returned even when it is empty.
        String value = null;
        try {
            value = json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(null!=value){
            return value;
        }
        return dafaultString;
    }
    public static void putJsonValue(JSONObject json,String key,Object value){
        try {
            // In org.json, a null value removes the key instead of storing it. Errors such as a
            // NaN number are printed, and the key is left unset.
            json.put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static JSONObject getJSONObject(String src) {
        JSONObject json = null;
        try {
            // Like toJSON, a parse failure gives null; empty text fails to parse, so it also ends
            // as null.
            json = new JSONObject(src);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static float getJsonFloat(JSONObject json, String key) {
        float value = 0;
        try {
            // The double is narrowed to float, so digits beyond float precision are lost; a
            // missing key leaves 0.
            value = (float) json.getDouble(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        JSONArray value = null;
        if(json == null){
            return null;
        }
        try {
            // Null when the key is missing or holds a value that is not an array.
            value = json.getJSONArray(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
    public static JSONObject getJsonObject(JSONArray array,int index){
        JSONObject json=null;
        try {
            // The size check only skips null or empty arrays. An out-of-range index makes get
            // throw JSONException, which is caught and leaves null. The element is cast directly,
            // so it must be a JSONObject.
            if(array != null && array.length() > 0){
                json= (JSONObject) array.get(index);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }


    public static List<Integer> JSONArrayToList(JSONArray array){
        List<Integer> list = new ArrayList<Integer>();

        try {
            for(int i=0 ; i<array.length() ;i++){

                // Each element is cast straight to Integer, so the array must hold int values;
                // values stored as Long or Double do not pass the cast.
                list.add((Integer) array.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    public static List<String> StringToArray(String strs ,String splitKey){
        List<String> list = new ArrayList<String>();

        // splitKey is a regular expression, so characters such as "." or "|" must be escaped.
        // String.split drops trailing empty parts, e.g. "a,b,," split on "," gives [a, b].
        String[] pictureStrs = strs.split(splitKey);
        for(String uri : pictureStrs){

            list.add(uri);
        }

        return list;
    }

    /**
     * @param timeMillis 以秒为单位的时间戳
     * @param formatString 如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String dateFormat(long timeMillis,String formatString){
        //"yyyy-MM-dd HH:mm:ss"
        Date date = new Date(timeMillis*1000);
        // The Date above was given seconds times 1000, because Date expects milliseconds, e.g. 1
        // becomes 1000 ms. A new SimpleDateFormat is built per call and uses the default locale
        // and time zone.
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        return format.format(date);
    }

    public static String convertToQuotedString(String source){
        int len;
        // Wraps a non-empty string in double quotes unless it already starts and ends with one:
        // abc becomes "abc", and "abc" with quotes is returned unchanged. A lone quote character
        // counts as both ends, so it stays as it is; null or empty input returns "".
        if (!TextUtils.isEmpty(source) && (len=(source.length()-1)) >= 0
                && (source.charAt(0)!='"' || source.charAt(len)!='"')) {
            StringBuilder buff = new StringBuilder(source.length()+len+3);
            buff.append('"');
            buff.append(source);
            buff.append('"');
            return buff.toString();
        }
        return TextUtils.isEmpty(source) ? "" : source;
    }
    /**
     * 发送应用内广播
     */
    public static void sendBroadcast(Context context, Intent intent) {
        // Setting both the category and the package to this app's package name limits matching to
        // receivers in this app whose filter includes that category.
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());

        final ComponentName componentName;
        if (intent.getComponent() != null) {
            // if the component is ever made non-null
            componentName = intent.getComponent();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // otherwise find an eligible broadcast receiver
            componentName = queryIntentBroadcastReceiver(context, intent);
        } else {
            // no explicit component before Android O
            componentName = null;
        }

        // Both branches send the same way; they differ only in whether an explicit component was
        // attached first.
        if (componentName != null) {
            intent.setComponent(componentName);

            context.sendBroadcast(intent);
        } else {
            context.sendBroadcast(intent);
        }
    }

    private static ComponentName queryIntentBroadcastReceiver(Context context, Intent intent) {
        ComponentName componentName;
        // Takes the first receiver whose resolvePackageName equals this app's package. Returns
        // null when none matches or when building the ComponentName throws.
        final List<ResolveInfo> matches = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        final String packageName = context.getPackageName();
        for (ResolveInfo info : matches) {
            if (packageName.equals( info.resolvePackageName)) {
                try {
                    componentName = new ComponentName(context,
                            info.activityInfo.name);
                    return componentName;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return null;
    }

    public static Gson getGSON() {
        // Hands out the shared instance itself, not a new one.
        return GSON;
    }

}
