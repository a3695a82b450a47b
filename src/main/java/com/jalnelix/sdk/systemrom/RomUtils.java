/*
 * Each maker check reads either a Build field, lowercased, or a system property read by
 * reflection, and the checks do not depend on one another. isSupportOppoPush instead asks the
 * package manager whether one of the OPPO push packages is installed.
 */
package com.jalnelix.sdk.systemrom;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells the phone maker's system from android.os.Build and the system properties each maker sets.
 */
public class RomUtils {
    /**
     * Either package counts; isSupportOppoPush tries them in this order and stops at the first one
     * installed.
     */
    private static final String[] OPPO_PUSH_PACKAGES = {"com.coloros.mcs", "com.heytap.mcs"};

    public static boolean isMiui() {
        // An empty property and a failed reflective read, which gives null, both count as not
        // MIUI.
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        return contains(Build.DISPLAY, "flyme");
    }

    public static boolean isHuawei() {
        // Honor phones count as Huawei through the brand check.
        return contains(Build.MANUFACTURER, "huawei") || contains(Build.BRAND, "huawei")
                || contains(Build.BRAND, "honor");
    }

    public static boolean isVivo() {
        // True when the vivo OS property is set or the manufacturer name contains vivo in any
        // case.
        return !TextUtils.isEmpty(getProp("ro.vivo.os.version")) || contains(Build.MANUFACTURER, "vivo");
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom")) || contains(Build.MANUFACTURER, "oppo");
    }

    /**
     * Whether the OPPO push service (ColorOS / HeyTap) is installed on this phone.
     */
    public static boolean isSupportOppoPush(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : OPPO_PUSH_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    private static boolean contains(String value, String flag) {
        // Lowercases with Locale.US so the match does not depend on the phone's language, for
        // example MANUFACTURER "HUAWEI" matches "huawei"; a null Build field gives false.
        return value != null && value.toLowerCase(Locale.US).contains(flag);
    }

    private static String getProp(String name) {
        try {
            // SystemProperties is hidden from apps, so it is reached by reflection; any failure,
            // such as the class or method being blocked, returns null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
