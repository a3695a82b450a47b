/*
 * Builds a JSON string describing the app and device from SystemParm values: app version, system
 * version, model, ROM type, device GUID and device type. The system version, model and GUID pass
 * through filterNoPrint first, so those fields hold only printable ASCII.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.systemrom.SystemParm;

import org.json.JSONObject;

/**
 * 设备与系统信息
 */

public class SystemUtil {

    public static String getJalnelixSystem() {
        JSONObject jsonObject = new JSONObject();
        Utils.putJsonValue(jsonObject, "appVer", SystemParm.instance().getVersionName());
        Utils.putJsonValue(jsonObject, "sysVer", filterNoPrint(SystemParm.instance().getSystemVersion()));
        Utils.putJsonValue(jsonObject, "sysModule", filterNoPrint(SystemParm.instance().getSystemModelNum()));
        Utils.putJsonValue(jsonObject, "sysType", SystemParm.instance().getRomFactory().getValue());
        Utils.putJsonValue(jsonObject, "deviceGuid", filterNoPrint(SystemParm.instance().getGuId()));
        Utils.putJsonValue(jsonObject, "device_type", SystemParm.instance().getDeviceType());
        return jsonObject.toString();
    }


    /**
     * 过滤不可见的ASCII字符 （ASCII 码： 0~31及127(共33个)是控制字符或通信专用字符 ） & 汉字
     */
    public static String filterNoPrint(String str) {
        if (str == null) return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char t = str.charAt(i);
            // Keeps only codes 32 to 126, so control characters, DEL and every non-ASCII
            // character, Chinese text included, are dropped; e.g. "A\tB中" becomes "AB". Null input
            // gives "".
            if (t > 31 && t < 127) {
                sb.append(t);
            }
        }
        return sb.toString();
    }
}
